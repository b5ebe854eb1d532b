/*
 * Drives MainActivity through Robolectric against the test server from AppTest, checking the
 * recommend feed's paging, preview playback, text expansion, detail buttons, collect and follow
 * toggles, and the daily sign-in dialog. Every test opens the screen with open(), which builds the
 * activity and waits until page 0 is resumed. The property getters re-read the fragment tree on
 * each access, so they see pages created after swipes and after the activity is rebuilt. Pages are
 * found by each RecommendDetailFragment's "position" argument, not by their order in the fragment
 * manager. Tests that need a user call signIn() and seed server.store tables before open(), so the
 * first load already sees that data.
 */
package com.ralrelix.ralrelix.feed

import android.app.Dialog
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoPagerAdapter
import app.config.UserInfoManager
import app.player.VideoPlayer
import app.recommend.detail.RecommendDetailFragment
import app.recommend.detail.RecommendFragment
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.KeChengActivity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import com.ralrelix.ralrelix.m_ui.ShangChengActivity
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.int
import server.with
import storage.AppPreferences
import java.time.LocalDate

/** The recommend feed tab (MainActivity's first), its items, and the daily sign-in it offers. */
class FeedTest : AppTest() {
    /**
     * Set by open(); a test may destroy the activity and call open() again, which replaces it with
     * a fresh one.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * single() fails the test if the feed fragment is missing or present twice.
     */
    private val feed get() = main.supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
    private val pager get() = feed.requireView().findViewById<ViewPager2>(R.id.view_pager)
    /**
     * Titles of the items the pager adapter holds right now; the list grows when the next batch
     * arrives, from 6 to 8 in the first test.
     */
    private val names get() = (pager.adapter as VideoPagerAdapter).videoList.map { it.name }
    /**
     * The signed-in user id is read as a number because the server tables store user_id as an int.
     */
    private val userId get() = UserInfoManager.getUserId().toInt()

    /** Opens the main screen (on the feed tab) and waits for the first page. */
    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting for page 0 to be resumed, and not just for items, means page(0) later finds an
        // attached fragment with a view.
        settle { names.isNotEmpty() && page(0).isResumed }
    }

    /** Closes the main screen, so that the pages' players are released. */
    @After
    fun close() {
        // Guarded because reading a lateinit property before open() has set it throws.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /**
     * first() throws when no fragment has been created for that position yet, so callers swipe or
     * wait before asking for a page.
     */
    private fun page(position: Int) = feed.childFragmentManager.fragments.filterIsInstance<RecommendDetailFragment>()
        .first { it.requireArguments().getInt("position") == position }

    /**
     * Reads the private player field by reflection; the cast fails the test if the field is null.
     */
    private fun player(position: Int) = RecommendDetailFragment::class.java.getDeclaredField("player")
        .apply { isAccessible = true }.get(page(position)) as VideoPlayer

    private fun <T : View> view(position: Int, id: Int): T = page(position).requireView().findViewById(id)

    private fun text(position: Int, id: Int) = view<TextView>(position, id).text.toString()

    /** Swipes page by page to a position, as a finger does. */
    private fun swipeTo(position: Int) {
        // Moves forward only. Going from item 0 to item 2 sets 1 and waits, then sets 2 and waits,
        // so each page in between is created and resumed as in a real swipe.
        while (pager.currentItem != position) {
            val next = pager.currentItem + 1
            pager.setCurrentItem(next, true)
            // Waits for the scroll to go idle and for the new page to be resumed, so the next step
            // starts from a settled pager.
            settle { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && page(next).isResumed }
        }
    }

    /**
     * Reads an int the app saved in MMKV, or 0 when the key is absent.
     */
    private fun stored(key: String) = AppPreferences.mmkv().decodeInt(key, 0)

    @Test
    fun feedLoadsBatchesRemembersTheItemAndLoadsMoreAtTheEnd() {
        open()
        assertEquals(listOf("山城少年", "替身新娘", "手機攝影入門", "積分商城", "保溫杯", "閃婚總裁"), names)
        swipeTo(2)
        // At pager position 2 the stored recommend_id is 3, not the index 2.
        assertEquals(3, stored("recommend_id"))
        // The last page (an ad) brings the next batch: after the fifth item and after that ad.
        swipeTo(5)
        assertEquals(5, stored("recommend_id"))
        assertEquals(7, stored("ads_id"))
        // The next batch arrives asynchronously, so the test waits for 8 items before checking the
        // two new titles at positions 6 and 7.
        settle { names.size == 8 }
        assertEquals(listOf("重生之商界女王", "帆布包"), names.drop(6))

        // Opened again, the feed goes on after the item it was left at.
        controller.pause().stop().destroy()
        // After the rebuild the feed holds only the two later titles, so the values stored above
        // decide where the next open starts.
        open()
        assertEquals(listOf("重生之商界女王", "帆布包"), names)
    }

    @Test
    fun visiblePagePlaysItsPreviewAndATapToggles() {
        open()
        swipeTo(1)
        // Playback is awaited because it starts only once the page is current; the expected media
        // URI is built from the test server's base URL.
        settle { player(1).isPlaying }
        assertEquals(server.baseUrl + "media/101.wav", player(1).currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(View.GONE, view<View>(1, R.id.iv_play).visibility)
        view<View>(1, R.id.video_container).performClick()
        // The first tap clears playWhenReady at once and shows the play icon, so no wait is
        // needed; the second tap resumes asynchronously and is awaited.
        assertFalse(player(1).playWhenReady)
        assertEquals(View.VISIBLE, view<View>(1, R.id.iv_play).visibility)
        view<View>(1, R.id.video_container).performClick()
        settle { player(1).isPlaying }
        // Another tab: the feed is out of sight, its page pauses.
        main.selectTab(1)
        // Switching tabs clears playWhenReady without any tap, and the play icon comes back.
        settle { !player(1).playWhenReady }
        assertEquals(View.VISIBLE, view<View>(1, R.id.iv_play).visibility)
    }

    @Test
    fun titleAndDescriptionExpandAndCollapse() {
        open()
        assertEquals("山城少年", text(0, R.id.tv_title))
        val collapsed = view<TextView>(0, R.id.tv_description)
        assertEquals("阿遠背起行囊走出村口。\n一個山村少年進城謀生的故事。 展開", collapsed.text.toString())
        // The collapsed text ends in a two-character toggle word. Exactly one colour span must
        // exist, and it must start at length - 2, so it covers only that word.
        val span = (collapsed.text as Spanned).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single() }
        assertEquals(collapsed.text.length - 2, (collapsed.text as Spanned).getSpanStart(span))
        // A tap hides the collapsed view and fills the expanded title and description, which end
        // in a different toggle word; tapping the expanded description swaps back.
        collapsed.performClick()
        assertEquals(View.GONE, collapsed.visibility)
        assertEquals("山城少年", text(0, R.id.tv_title_expanded))
        assertEquals("阿遠背起行囊走出村口。\n一個山村少年進城謀生的故事。 收起", text(0, R.id.tv_description_expanded))
        view<View>(0, R.id.tv_description_expanded).performClick()
        assertEquals(View.VISIBLE, collapsed.visibility)
        assertEquals(View.GONE, view<View>(0, R.id.tv_title_expanded).visibility)
    }

    @Test
    fun detailButtonRecordsTheClickAndOpensWhatTheItemPointsTo() {
        open()
        // Swipes to the item, taps its detail button and returns the intent that was started; !!
        // fails the test if nothing was started.
        fun openItem(position: Int) = run {
            swipeTo(position)
            view<View>(position, R.id.detail_button).performClick()
            nextStarted(main)!!
        }
        assertEquals("查看合集", text(0, R.id.tv_detail_title))
        assertEquals(1, openItem(0).also { assertEquals(MNovelDetailActivity::class.java.name, it.component!!.className) }.getIntExtra("novel_id", 0))
        assertEquals(1, openItem(1).also { assertEquals(MVideoPlayerActivity::class.java.name, it.component!!.className) }.getIntExtra("video_id", 0))
        assertEquals("全5集", text(1, R.id.tv_detail_title))
        swipeTo(2)
        // The course intent's id, title and coins extras are checked next, so the test first waits
        // for the private courseDetail field to be filled.
        settle { RecommendDetailFragment::class.java.getDeclaredField("courseDetail").apply { isAccessible = true }.get(page(2)) != null }
        val course = openItem(2)
        assertEquals(KeChengActivity::class.java.name, course.component!!.className)
        assertEquals(1, course.getIntExtra("id", 0))
        assertEquals("手機攝影入門", course.getStringExtra("title"))
        assertEquals("300", course.getStringExtra("coins"))
        val shop = openItem(3)
        assertEquals(ShangChengActivity::class.java.name, shop.component!!.className)
        // The shop entry at 3 opens the shop with no shop_id, while the item at 4 passes shop_id
        // 1.
        assertFalse(shop.hasExtra("shop_id"))
        val item = openItem(4)
        assertEquals("立即兌換", text(4, R.id.tv_detail_title))
        assertEquals(ShangChengActivity::class.java.name, item.component!!.className)
        assertEquals(1, item.getIntExtra("shop_id", 0))
        // An ad shows its own label on the button.
        assertEquals(3, openItem(5).getIntExtra("video_id", 0))
        assertEquals("立即觀看", text(5, R.id.tv_detail_title))
        // Six taps give six click rows. Their recommend_id values are sorted to 0, 1, 1, 1, 1, 3
        // so the check does not depend on the order in which the requests arrive.
        settle { server.store.table("recommend_clicks").size == 6 }
        assertEquals(listOf(0, 1, 1, 1, 1, 3), server.store.table("recommend_clicks").map { it.int("recommend_id") }.sorted())
    }

    @Test
    fun novelItemShowsItsShelfStateAndCollectsAndUncollects() {
        signIn()
        val shelf = server.store.table("shelf")
        // Seeded before open(), so page 0 first shows the collected state.
        shelf.add(JsonObject().with("user_id" to userId, "book_id" to 1, "chapter_id" to 101))
        open()
        settle { text(0, R.id.tv_collect) == "已收藏" }
        view<View>(0, R.id.ll_collect).performClick()
        settle { text(0, R.id.tv_collect) == "收藏" }
        // Uncollecting removes every shelf row of this user, not only the one for book 1.
        assertTrue(shelf.none { it.int("user_id") == userId })
        view<View>(0, R.id.ll_collect).performClick()
        settle { text(0, R.id.tv_collect) == "已收藏" }
        // Sent with the chapter the book's details gave.
        assertEquals(101, shelf.single { it.int("user_id") == userId && it.int("book_id") == 1 }.int("chapter_id"))
    }

    @Test
    fun seriesItemShowsItsFollowStateAndFollowsAndUnfollows() {
        signIn()
        val follows = server.store.table("video_follows")
        follows.add(JsonObject().with("user_id" to userId, "video_id" to 1))
        open()
        swipeTo(1)
        settle { text(1, R.id.tv_collect) == "已收藏" }
        view<View>(1, R.id.ll_collect).performClick()
        settle { text(1, R.id.tv_collect) == "收藏" }
        assertTrue(follows.none { it.int("user_id") == userId })
        // The follow state is also kept in MMKV under the user id followed by zhuiju and the video
        // id. Each default is the opposite of the expected value, so a missing key fails the
        // check.
        assertFalse(AppPreferences.mmkv().decodeBool("${userId}zhuiju1", true))
        view<View>(1, R.id.ll_collect).performClick()
        settle { text(1, R.id.tv_collect) == "已收藏" }
        assertTrue(follows.any { it.int("user_id") == userId && it.int("video_id") == 1 })
        assertTrue(AppPreferences.mmkv().decodeBool("${userId}zhuiju1", false))
    }

    private fun signDialog(): Dialog {
        // Requiring btn_sign inside the latest showing dialog keeps an earlier loading dialog from
        // being taken for the sign-in dialog.
        settle { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.btn_sign) != null } }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Reads the children of ll_days in order; a child that is not a TextView makes the cast fail.
     */
    private fun days(dialog: Dialog) = dialog.findViewById<LinearLayout>(R.id.ll_days).let { days ->
        (0 until days.childCount).map { (days.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Adds a sign-in row for the signed-in user with the given date, the given day number and 10
     * coins.
     */
    private fun signedIn(date: LocalDate, day: Int) = server.store.table("sign_ins")
        .add(JsonObject().with("user_id" to userId, "date" to date.toString(), "day" to day, "coins" to 10))

    @Test
    fun dailySignInListsTheDaysAndGivesTheNextDaysCoins() {
        signIn()
        // A sign-in yesterday as day 0 makes today the second day. The list marks day 1 as signed,
        // and the button grants day 2's 20 coins.
        signedIn(LocalDate.now().minusDays(1), 0)
        open()
        val dialog = signDialog()
        assertEquals(listOf("第1天\n已簽到", "第2天\n+20", "第3天\n+30", "第4天\n+40", "第5天\n+50", "第6天\n+60", "第7天\n+100"), days(dialog))
        dialog.findViewById<View>(R.id.btn_sign).performClick()
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Success shows an alert with the amount and closes the sign dialog; coins go from 0 to 20
        // in UserInfoManager and in the app view model.
        assertEquals("獲得20金幣", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(dialog.isShowing)
        settle { UserInfoManager.getUserInfo().coins == "20" }
        assertEquals("20", MyApplication.getInstance().getAppViewModel().userInfo.value!!.coins)
    }

    @Test
    fun signingInTwiceADayFailsAndGivesNothing() {
        signIn()
        // A row dated today makes the server refuse the sign-in. The error comes through
        // otherErrorMessage, the dialog stays open, sign_ins keeps its 1 row and the user's coins
        // stay "0".
        signedIn(LocalDate.now(), 0)
        open()
        val dialog = signDialog()
        assertEquals("第1天\n已簽到", days(dialog)[0])
        dialog.findViewById<View>(R.id.btn_sign).performClick()
        settle { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "今日已簽到" }
        assertTrue(dialog.isShowing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(1, server.store.table("sign_ins").size)
        assertEquals("0", server.store.table("users").single { it.int("id") == userId }.get("coins").asString)
    }

    @Test
    fun signInDialogShowsOnceADayAndNotToGuests() {
        open()
        // A guest gets no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
        controller.pause().stop().destroy()
        signIn()
        open()
        signDialog().dismiss()
        // Snapshot of every dialog shown so far; after reopening on the same day, an unchanged
        // list shows that no second sign-in dialog appeared.
        val shown = ShadowDialog.getShownDialogs().toList()
        controller.pause().stop().destroy()
        open()
        assertEquals(shown, ShadowDialog.getShownDialogs().toList())
    }
}
