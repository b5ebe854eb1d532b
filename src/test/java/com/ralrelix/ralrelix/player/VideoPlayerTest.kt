/*
 * Tests the series player: episode pages in a ViewPager2, playback controls, the coin pay sheet
 * with auto-buy, follow, and the episode list sheet. Each test opens the player the way the app
 * does, by calling MVideoPlayerActivity.start from a plain host activity, then builds the intent
 * that call started into controller. close() destroys it after every test. Helpers find each
 * page's VideoPlayerFragment in the "player" fragment's child manager by its "position" argument,
 * and read its private player field by reflection to check playback and media URI. Coins,
 * purchases, auto-buy and follows are checked in the server store's tables.
 */
package com.ralrelix.ralrelix.player

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.UserInfoManager
import app.player.VideoPlayer
import app.recommend.detail.ChapterBottomSheet
import app.recommend.detail.VideoPayDialog
import app.recommend.detail.VideoPlayerFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MRechargeActivity
import com.ralrelix.ralrelix.m_ui.MVIPActivity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.int
import server.str
import server.with

class VideoPlayerTest : AppTest() {
    /**
     * A bare Activity, built on first use, that only serves as the context for start, so the
     * player's intent can be caught from it.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private lateinit var controller: ActivityController<MVideoPlayerActivity>
    /**
     * Reads controller on every use, so it fails if open has not run.
     */
    private val activity get() = controller.get()
    /**
     * Looks up the users row by the current token on each read, so it follows whoever is signed
     * in. first throws if no row matches.
     */
    private val user get() = server.store.table("users").first { it.str("token") == UserInfoManager.getToken2() }


    /** Closes the player, so that its playback thread stops. */
    @After
    fun close() {
        // Runs pause, stop, destroy in lifecycle order, and does nothing for a test that never
        // called open.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** The player of a series, opened as the feed opens it. */
    private fun open(videoId: Int = 1) {
        // start is given host as its context, so its intent is recorded among host's started
        // activities, where nextStarted finds it.
        MVideoPlayerActivity.start(host, videoId, "", null, "")
        controller = Robolectric.buildActivity(MVideoPlayerActivity::class.java, nextStarted(host)).setup()
        // Every helper that reads page 0 needs its fragment to exist, so the wait lasts until that
        // page is resumed.
        settle { page(0).isResumed }
    }

    /**
     * Pages live in the child fragment manager of the fragment tagged "player", not in the
     * activity's own manager. The !! fails at once if that fragment is missing.
     */
    private val pages get() = activity.supportFragmentManager.findFragmentByTag("player")!!.childFragmentManager
    private val pager get() = activity.findViewById<ViewPager2>(R.id.view_pager)

    /**
     * Pages are matched by their "position" argument rather than by list index, because the list
     * holds only the page fragments that currently exist.
     */
    private fun page(position: Int) = pages.fragments.filterIsInstance<VideoPlayerFragment>()
        .first { it.requireArguments().getInt("position") == position }

    /**
     * Reads the private player field by reflection. It is null while an episode is locked, which
     * the pay tests assert.
     */
    private fun player(position: Int) = VideoPlayerFragment::class.java.getDeclaredField("player")
        .apply { isAccessible = true }.get(page(position)) as VideoPlayer?

    private fun source(position: Int) = player(position)!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    private fun <T : View> view(position: Int, id: Int): T = page(position).requireView().findViewById(id)

    /**
     * The sheet is looked for in both the activity's manager and the pages' child manager. single
     * requires exactly one added VideoPayDialog across them.
     */
    private fun payDialog() = activity.supportFragmentManager.fragments.plus(pages.fragments)
        .filterIsInstance<VideoPayDialog>().single { it.isAdded }

    private fun <T : View> dialogView(id: Int): T = payDialog().requireView().findViewById(id)

    /** Swipes to an episode. */
    private fun swipeTo(position: Int) {
        // smoothScroll false jumps straight to the page. The wait then lasts until that page's
        // fragment is resumed.
        pager.setCurrentItem(position, false)
        settle { page(position).isResumed }
    }

    private fun signInWith(coins: Int) {
        signIn()
        // Coins are stored as a string on the user row. The tests later read them back as ints.
        user.with("coins" to coins.toString())
    }

    @Test
    fun opensSeriesAndPlaysFirstEpisode() {
        signIn()
        open()
        // Page 0 is episode 1 of the series' 5.
        settle { view<TextView>(0, R.id.tv_episode).text == "第1集 / 共5集" }
        settle { view<TextView>(0, R.id.tv_title).text == "替身新娘" }
        assertEquals("追劇", view<TextView>(0, R.id.tv_follow).text)
        settle { player(0)!!.isPlaying }
        assertEquals(server.baseUrl + "media/101.wav", source(0))
    }

    @Test
    fun pauseResumeSeekAndNextEpisode() {
        open()
        settle { player(0)!!.isPlaying }
        val texture = view<View>(0, R.id.texture_view)
        // A tap on the video toggles playback. The first tap pauses and shows the play icon, the
        // second resumes.
        texture.performClick()
        assertFalse(player(0)!!.playWhenReady)
        assertEquals(View.VISIBLE, view<View>(0, R.id.iv_play).visibility)
        texture.performClick()
        settle { player(0)!!.isPlaying }
        val bar = view<SeekBar>(0, R.id.seek_bar)
        // Calls the listener directly, as a user drag would. Progress 500 lands at 30000 ms, so on
        // this 60 s clip the bar spans 1000 steps: 500 / 1000 x 60000 = 30000.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 500, true)
        assertEquals(30000, player(0)!!.currentPosition)
        settle { view<TextView>(0, R.id.tv_time).text == "00:31 / 01:00" }
        // Near the end: the next episode plays.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 990, true)
        // 990 / 1000 of 60 s is 59.4 s, near enough the end that the pager moves to page 1 and
        // plays episode 102.
        settle { pager.currentItem == 1 && player(1)?.isPlaying == true }
        assertEquals(server.baseUrl + "media/102.wav", source(1))
    }

    @Test
    fun unlocksWithCoinsAndAutoBuysTheNext() {
        signInWith(100)
        open()
        swipeTo(2)
        settle { payDialog().isResumed }
        // Page 2 is locked, so no player exists while its sheet is up.
        assertNull(player(2))
        assertEquals("替身新娘 第3集", dialogView<TextView>(R.id.tv_title).text)
        assertEquals("100", dialogView<TextView>(R.id.tv_balance).text)
        assertEquals("30金幣", dialogView<TextView>(R.id.tv_price).text)
        dialogView<View>(R.id.iv_auto_pay_unchecked).performClick()
        // Ticking auto-pay first stores a local record for video 1. The wait is for that write.
        settle { MyApplication.getInstance().getAutoPayDao().findId(1) != null }
        dialogView<View>(R.id.btn_buy).performClick()
        settle { player(2)?.isPlaying == true }
        assertEquals(server.baseUrl + "media/103.wav", source(2))
        // The episode costs 30, so 100 - 30 = 70.
        assertEquals(70, user.int("coins"))
        // auto-buy is registered by its own request after the purchase
        settle { MyApplication.getInstance().getAutoPayDao().findId(1)?.isAuto() == 1 }
        // The server row is checked only after the local record turns isAuto 1. single requires
        // exactly one auto-pay row.
        val autoBuy = server.store.table("clip_auto_pay").single()
        assertEquals(listOf(1, 1), listOf(autoBuy.int("video_id"), autoBuy.int("type")))
        // Auto-buy is on: the next locked episode is bought without the sheet.
        swipeTo(3)
        settle { player(3)?.isPlaying == true }
        // With auto-buy on, episode 4 is bought with no sheet shown: 70 - 30 = 40. The purchases
        // are listed in the order they were made.
        assertEquals(40, user.int("coins"))
        assertEquals(listOf(103, 104), server.store.table("episode_purchases").map { it.int("episode_id") })
    }

    @Test
    fun autoBuyOffAsksAgain() {
        signInWith(100)
        open()
        swipeTo(2)
        settle { payDialog().isResumed }
        dialogView<View>(R.id.iv_auto_pay_unchecked).performClick()
        settle { MyApplication.getInstance().getAutoPayDao().findId(1) != null }
        dialogView<View>(R.id.iv_auto_pay_checked).performClick()
        // Unticking updates the same single row on the server to type 2, where ticking gave type
        // 1.
        settle { server.store.table("clip_auto_pay").single().int("type") == 2 }
        dialogView<View>(R.id.btn_buy).performClick()
        settle { player(2)?.isPlaying == true }
        assertEquals(0, MyApplication.getInstance().getAutoPayDao().findId(1)!!.isAuto())
        swipeTo(3)
        settle { payDialog().isResumed }
        // Only episode 3 was bought, so the balance stays at 100 - 30 = 70 while the sheet asks
        // again.
        assertEquals(70, user.int("coins"))
    }

    @Test
    fun tooFewCoinsGoesToRechargeAndVipToVip() {
        signInWith(10)
        open()
        swipeTo(2)
        settle { payDialog().isResumed }
        dialogView<View>(R.id.layout_vip).performClick()
        assertEquals(MVIPActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        // 10 coins cannot cover the price of 30, so the buy button opens recharge instead of
        // buying.
        dialogView<View>(R.id.btn_buy).performClick()
        val recharge = nextStarted(activity)!!
        assertEquals(MRechargeActivity::class.java.name, recharge.component!!.className)
        // The recharge intent carries the video id as novel_id, the episode id 103 as chapter_id,
        // and content_type 1. getIntExtra falls back to 0, so a missing extra would show as 0.
        assertEquals(listOf(1, 103, 1), listOf("novel_id", "chapter_id", "content_type").map { recharge.getIntExtra(it, 0) })
        assertTrue(server.store.table("episode_purchases").isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun cancelShowsTheBannersThenGoesBackToTheLastFreeEpisode() {
        // The qualifiers give a 411 x 891 dp xxhdpi screen for the layout check below.
        signInWith(100)
        open()
        swipeTo(2)
        settle { payDialog().isResumed }
        // banners is a private field of the sheet. Waiting until it is set means the first cancel
        // below has banners to show.
        settle { VideoPayDialog::class.java.getDeclaredField("banners").apply { isAccessible = true }.get(payDialog()) != null }
        // Within the 258 dp that the sheet is given, every control it binds is whole on screen.
        for (id in listOf(R.id.tv_balance, R.id.tv_price, R.id.iv_auto_pay_unchecked, R.id.btn_buy, R.id.btn_recharge, R.id.layout_vip, R.id.btn_cancel)) {
            val control = dialogView<View>(id)
            val shown = Rect().also { control.getGlobalVisibleRect(it) }
            // Each control must have a height above zero, at least its minimum height, and a
            // visible rect as tall as itself, so it is not clipped.
            assertTrue(control.height > 0 && control.height >= control.minimumHeight && shown.height() == control.height)
        }
        val cancel = dialogView<View>(R.id.btn_cancel)
        // The first cancel shows a dialog with banner_list instead of closing the sheet.
        cancel.performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.banner_list) != null)
        ShadowDialog.getLatestDialog().dismiss()
        // After that dialog is dismissed, a second cancel closes the sheet and returns to page 1,
        // the last free episode.
        cancel.performClick()
        settle { pager.currentItem == 1 && player(1)?.isPlaying == true }
        assertTrue(activity.supportFragmentManager.fragments.plus(pages.fragments).none { it is VideoPayDialog && it.isAdded })
    }

    @Test
    fun refusedPurchaseLeavesTheEpisodeLocked() {
        signInWith(100)
        open()
        swipeTo(2)
        settle { payDialog().isResumed }
        // The sheet still shows the old balance, so the purchase is sent and the server refuses
        // it.
        user.with("coins" to "0") // spent elsewhere meanwhile
        dialogView<View>(R.id.btn_buy).performClick()
        // The server's refusal arrives as otherErrorMessage. Nothing is bought and page 2 gets no
        // player.
        settle { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "金幣不足" }
        assertNull(player(2))
        assertTrue(server.store.table("episode_purchases").isEmpty())
    }

    @Test
    fun lockedEpisodeLoggedOutOpensLogin() {
        // The first episode is locked too: it has no episode before it.
        server.store.table("episodes").first { it.int("id") == 101 }.with("coins" to 30)
        // No one is signed in here. Opening on a locked first episode starts MLoginActivity
        // instead of showing a pay sheet.
        open()
        settle { nextStarted(activity)?.component?.className == MLoginActivity::class.java.name }
        swipeTo(2)
        // Swiping to locked episode 3 also starts login, and still makes no player.
        settle { nextStarted(activity)?.component?.className == MLoginActivity::class.java.name }
        assertNull(player(2))
    }

    @Test
    fun followUnfollowAndAskOnBack() {
        signIn()
        open()
        // The test keeps this list and rereads it after each click, so each check sees the rows
        // the server's handling has added or removed.
        val follows = server.store.table("video_follows")
        view<View>(0, R.id.ll_follow).performClick()
        settle { view<TextView>(0, R.id.tv_follow).text == "已追劇" }
        assertEquals(1, follows.single().int("video_id"))
        view<View>(0, R.id.ll_follow).performClick()
        settle { view<TextView>(0, R.id.tv_follow).text == "追劇" }
        assertTrue(follows.isEmpty())
        // Leaving while not following offers to follow.
        view<View>(0, R.id.iv_back).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button both follows the series again and finishes the activity, which the
        // single follow row confirms.
        settle { activity.isFinishing }
        assertEquals(1, follows.single().int("video_id"))
    }

    @Test
    fun episodeListPagesThirtyAndPicks() {
        signIn()
        val episodes = server.store.table("episodes")
        // Ids 202..232 become episodes 2 to 32 (title number = id - 200), and only 232 costs
        // coins. The tabs count 32, so the store already holds episode 1 of video 2.
        for (id in 202..232) episodes.add(JsonObject().with("id" to id, "video_id" to 2, "title" to "第${id - 200}集",
            "coins" to if (id == 232) 30 else 0, "is_vip" to 1, "source" to "media/$id.wav", "duration" to 60))
        open(2)
        val cells = episodeList(0)
        settle { cells.adapter!!.itemCount == 30 }
        // The grid shows five episodes per row.
        assertEquals(5, (cells.layoutManager as GridLayoutManager).spanCount)
        // Cell 9 is episode 10, so the pager moves to page 9 and plays media/210.wav.
        cells.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        settle { pager.currentItem == 9 && player(9)?.isPlaying == true }
        assertEquals(server.baseUrl + "media/210.wav", source(9))
        // The second tab: episodes 31 and 32; 32 is locked and opens its pay sheet.
        val last = episodeList(1)
        settle { last.adapter!!.itemCount == 2 }
        // Cell 1 of the second tab is episode 32, the locked one, so its pay sheet opens.
        last.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle { payDialog().isResumed }
        assertEquals("第32集", dialogView<TextView>(R.id.tv_title).text)
    }

    /** Opens the episode list at the tab of [tab] and returns that tab's grid. */
    private fun episodeList(tab: Int): RecyclerView {
        view<View>(pager.currentItem, R.id.btn_episodes).performClick()
        // The sheet lives in the activity's own manager. single requires exactly one, so a second
        // call relies on the earlier pick having closed the first sheet.
        settle { activity.supportFragmentManager.fragments.filterIsInstance<ChapterBottomSheet>().single().isResumed }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ChapterBottomSheet>().single()
        val tabs = sheet.requireView().findViewById<TabLayout>(R.id.video_list_tab_layout)
        // Tabs group 30 episodes each: 32 episodes give "1-30" and "31-32".
        assertEquals(listOf("1-30", "31-32"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(tab)!!.select()
        // Each tab's grid is a child fragment whose "position" argument equals the tab index. The
        // wait lasts until that one is resumed, so its view exists.
        settle { sheet.childFragmentManager.fragments.any { it.requireArguments().getInt("position") == tab && it.isResumed } }
        return sheet.childFragmentManager.fragments.first { it.requireArguments().getInt("position") == tab }
            .requireView().findViewById(R.id.recyclerView)
    }
}
