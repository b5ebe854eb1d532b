/*
 * Drives the reading screen and the screens around it against the backend replacement, whose store
 * holds books, chapters, coins and the per-user tables. Each test opens the reader with open(),
 * which returns only once the reader reports the requested chapter as current. The test then works
 * the reader's controls through its binding, taps on the page view, dialogs and the more-menu
 * popup. Results are checked on screen and in store tables filtered to the signed-in user. Coins
 * are changed on the server first and then pulled back with a user refresh, so both sides agree
 * before any balance is checked.
 */
package com.ralrelix.ralrelix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BookChapterAdapter
import app.adapter.BookmarkAdapter
import app.config.ServiceConfigManager
import app.config.UserInfoManager
import com.ralrelix.ralrelix.m_entity.ServiceConfig
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import dialog.DownloadDialog
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MReadEndActivity
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity
import com.ralrelix.ralrelix.m_ui.m_read.MReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import reader.ReadSettingManager
import server.int
import server.str
import server.with
import java.time.Duration

/** The reader: pages, chapters, buying, bookmarks and the catalog, settings, the shelf. */
class ReaderTest : AppTest() {
    /**
     * Builds the reader from the extras it reads: novel_id, chapter_id and BOOK_NAME. The wait on
     * bookmarkChapter means the chapter has loaded, and it fails after 20 seconds if the id never
     * matches.
     */
    private fun open(chapterId: Int, bookId: Int = 1): MReadActivity {
        val intent = Intent(app, MReadActivity::class.java)
            .putExtra("novel_id", bookId).putExtra("chapter_id", chapterId).putExtra("BOOK_NAME", "山城少年")
        val reader = Robolectric.buildActivity(MReadActivity::class.java, intent).setup().get()
        waitUntil { reader.bookmarkChapter?.id == chapterId }
        return reader
    }

    /**
     * A down and an up at x, half way down the view, 10 ms apart, forming a quick tap. In these
     * tests a tap at 0.9 of the width turns the page and one at 0.5 opens the menus.
     */
    private fun tap(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
    }

    /**
     * The server's record of the signed-in user. single() throws unless exactly one row has that
     * id.
     */
    private fun user() = server.store.table("users").single { it.str("id") == UserInfoManager.getUserId() }

    /**
     * Writes the coins on the server, then refreshes the app's user and waits until its local copy
     * shows the same number.
     */
    private fun setCoins(coins: Int) {
        user().with("coins" to coins.toString())
        MyApplication.userRepository().refreshUserInfo()
        waitUntil { UserInfoManager.getUserInfo().coins == coins.toString() }
    }

    /**
     * Rows of a store table belonging to the signed-in user, with user_id compared as a string.
     */
    private fun rows(table: String) = server.store.table(table).filter { it.str("user_id") == UserInfoManager.getUserId() }

    /**
     * Nullable, since the catalog list is found only while the catalog is open.
     */
    private fun catalog(reader: MReadActivity): SwipeRecyclerView? = reader.findViewById(R.id.recycler_view)

    /**
     * Waits until row i is laid out before returning it. The cast is unchecked, so T must fit the
     * row's view.
     */
    private fun <T : View> RecyclerView.row(i: Int): T {
        waitUntil { childCount > i }
        @Suppress("UNCHECKED_CAST")
        return getChildAt(i) as T
    }

    @Test
    fun opensAtSavedPageTurnsPagesAndChapters() {
        signIn()
        val reader = open(101)
        val b = reader.binding
        assertEquals("山城少年", b.bookNameText.text.toString())
        assertTrue(b.pageSeekBar.max > 0)
        // A right-side tap turns to page 1. Opening the chapter again also lands on page 1, so the
        // reading position is kept between openings.
        tap(b.pageView, b.pageView.width * 0.9f)
        assertEquals(1, reader.pageLoader!!.getCurrentPage())
        assertEquals(1, open(101).pageLoader!!.getCurrentPage())

        // A centre tap opens the menus. The seek bar's new progress is applied on stop-tracking,
        // so that listener is called by hand.
        tap(b.pageView, b.pageView.width * 0.5f)
        assertEquals(View.VISIBLE, b.topMenu.visibility)
        b.pageSeekBar.progress = 0
        shadowOf(b.pageSeekBar).onSeekBarChangeListener.onStopTrackingTouch(b.pageSeekBar)
        assertEquals(0, reader.pageLoader!!.getCurrentPage())
        // The chapter buttons move between 101 and 102. The move to 102 is also logged in the
        // server's reading_logs.
        b.nextChapterButton.performClick()
        waitUntil { reader.bookmarkChapter?.id == 102 }
        waitUntil { rows("reading_logs").any { it.int("chapter_id") == 102 } }
        b.prevChapterButton.performClick()
        waitUntil { reader.bookmarkChapter?.id == 101 }
    }

    @Test
    fun withoutChapterTheReaderCloses() {
        val intent = Intent(app, MReadActivity::class.java).putExtra("novel_id", 1)
        val reader = Robolectric.buildActivity(MReadActivity::class.java, intent).setup().get()
        // Without chapter_id the reader reads it as 0, shows a toast naming it and closes.
        assertTrue(reader.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("chapterId 0"))
    }

    @Test
    fun buysALockedChapterAndRechargesWhenShort() {
        signIn()
        setCoins(100)
        val reader = open(103)
        val b = reader.binding
        // Chapter 103 is locked. The pay layout shows a balance of 100 and a price of 30, and the
        // chapter's words are absent from the top text until it is bought.
        assertEquals(View.VISIBLE, b.payLayout.visibility)
        assertTrue(b.balanceText.text.contains("100") && b.buyButton.text.contains("30"))
        assertEquals("", reader.pageLoader!!.getTopText().takeIf { it.contains("掌櫃") } ?: "")
        b.buyButton.performClick()
        waitUntil { reader.pageLoader!!.getTopText().contains("掌櫃") }
        assertEquals(View.GONE, b.payLayout.visibility)
        // Buying shows the text, hides the pay layout and leaves 100 - 30 = 70 coins.
        waitUntil { UserInfoManager.getUserInfo().coins == "70" }

        // With only 10 coins, buy opens the recharge screen instead, and the server balance stays
        // at 10.
        setCoins(10)
        b.nextChapterButton.performClick()
        waitUntil { reader.bookmarkChapter?.id == 104 }
        b.buyButton.performClick()
        assertTrue(nextStarted(reader)!!.component!!.className.endsWith("MRechargeActivity"))
        assertEquals(10, user().int("coins"))
    }

    @Test
    fun autoBuyBuysTheNextLockedChapter() {
        signIn()
        setCoins(100)
        val reader = open(103)
        // Turning auto-buy on is saved both in the local auto-pay table for book 1 and as one
        // auto_purchase row on the server.
        reader.binding.autoBuyUncheckedImage.performClick()
        waitUntil { MyApplication.instance().autoPayDao().findId(1)?.isAuto() == 1 }
        assertEquals(1, rows("auto_purchase").size)
        // Going to the next chapter then buys 104 without a tap. Turning auto-buy off clears both
        // records.
        reader.pageLoader!!.nextChapter()
        waitUntil { rows("purchases").any { it.int("chapter_id") == 104 } }
        reader.binding.autoBuyCheckedImage.performClick()
        waitUntil { MyApplication.instance().autoPayDao().findId(1)?.isAuto() == 0 }
        assertEquals(0, rows("auto_purchase").size)
    }

    @Test
    fun batchBuysChaptersAtTheirDiscount() {
        signIn()
        setCoins(100)
        val reader = open(103)
        reader.binding.batchBuyButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Option 0 of the batch dialog buys 103 and 104 together, taking the balance from 100 to
        // 46: 54 for the two chapters.
        dialog.findViewById<RecyclerView>(R.id.percent_list).row<View>(0).performClick()
        dialog.findViewById<View>(R.id.buy_button).performClick()
        waitUntil { reader.pageLoader!!.getTopText().contains("掌櫃") }
        assertEquals("46", user().str("coins"))
        assertEquals(listOf(103, 104), rows("purchases").map { it.int("chapter_id") })
    }

    @Test
    fun downloadsChaptersAndReadsTheDownloadedCopy() {
        signIn()
        setCoins(100)
        // Downloads are turned on by saving a configuration with download_switch 1. A bare,
        // unstarted activity serves as the context.
        ServiceConfigManager.saveServiceConfig(ServiceConfig().apply { download_switch = 1 }, Robolectric.buildActivity(Activity::class.java).get())
        val reader = open(103)
        reader.binding.moreButton.performClick()
        // Picks the download entry of the more menu by the position of its title in the reader's
        // titles.
        reader.popupWindow!!.performItemClick(reader.titles.indexOf(reader.getString(R.string.s405)))
        waitUntil { ShadowDialog.getLatestDialog() is DownloadDialog }
        val dialog = ShadowDialog.getLatestDialog()
        // Option 2 of the download dialog also leaves 46 coins once the dialog closes.
        dialog.findViewById<RecyclerView>(R.id.percent_list).row<View>(2).performClick()
        dialog.findViewById<View>(R.id.buy_button).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals("46", user().str("coins"))
        // The server's copy of 104 is changed after the download. Seeing 工錢 rather than 改過 shows
        // the reader used the downloaded copy.
        server.store.table("chapters").single { it.int("id") == 104 }.with("content" to "改過")
        reader.pageLoader!!.nextChapter()
        waitUntil { reader.bookmarkChapter?.id == 104 }
        assertTrue(reader.pageLoader!!.getTopText().contains("工錢"))
    }

    @Test
    fun aLongDownloadListScrolledBackShowsEachOptionsOwnRow() {
        // After sign-in, 18 more tiers (30 to 200 chapters) are added. That makes the list longer
        // than the dialog, so its rows are recycled while it scrolls.
        signIn()
        (3..20).forEach { server.store.table("buy_tiers").add(JsonObject().with("chapter_num" to it * 10, "percent" to 70)) }
        ServiceConfigManager.saveServiceConfig(ServiceConfig().apply { download_switch = 1 }, Robolectric.buildActivity(Activity::class.java).get())
        val reader = open(103)
        reader.binding.moreButton.performClick()
        reader.popupWindow!!.performItemClick(reader.titles.indexOf(reader.getString(R.string.s405)))
        waitUntil { ShadowDialog.getLatestDialog() is DownloadDialog }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.percent_list)
        list.row<View>(0)
        repeat(10) { list.scrollBy(0, 100) } // down past the last row ("all chapters") and back up
        repeat(10) { list.scrollBy(0, -100) }
        // Back at the top, row 0 must show its own label, 2章, and not a label left over from a
        // recycled row.
        assertEquals("2章", texts(list.getChildAt(0)).first())
    }

    @Test
    fun batchBuyAsksAGuestToLogIn() {
        // A guest, never signed in, is sent to login instead of the batch dialog.
        val reader = open(103)
        reader.binding.batchBuyButton.performClick()
        assertEquals(MLoginActivity::class.java.name, nextStarted(reader)!!.component!!.className)
    }

    @Test
    fun bookmarksACatalogPickAndDeletes() {
        signIn()
        val reader = open(101)
        val b = reader.binding
        // The bookmark is made on page 1, and the line_number stored for it is expected to be 100.
        tap(b.pageView, b.pageView.width * 0.9f)
        b.moreButton.performClick()
        reader.popupWindow!!.performItemClick(reader.titles.indexOf(reader.getString(R.string.s94)))
        waitUntil { rows("bookmarks").isNotEmpty() }
        assertEquals(100, rows("bookmarks")[0].int("line_number"))
        // Back to page 0, so that picking the bookmark later has to move the reader.
        reader.pageLoader!!.skipToPage(0)

        b.catalogButton.performClick()
        // The chapter tab lists 4 chapters, with the current one, 101, selected.
        waitUntil { (catalog(reader)?.originAdapter as? BookChapterAdapter)?.itemCount == 4 }
        assertEquals(101, (catalog(reader)!!.originAdapter as BookChapterAdapter).selectedId)
        reader.findViewById<View>(R.id.bookmark_tab).performClick()
        waitUntil { (catalog(reader)?.originAdapter as? BookmarkAdapter)?.itemCount == 1 }
        // Picking the bookmark returns to page 1 and closes the catalog, leaving no back-stack
        // entry.
        catalog(reader)!!.row<View>(0).performClick()
        waitUntil { reader.pageLoader!!.getCurrentPage() == 1 }
        assertEquals(0, reader.supportFragmentManager.backStackEntryCount)

        b.catalogButton.performClick()
        waitUntil { catalog(reader) != null }
        reader.findViewById<View>(R.id.bookmark_tab).performClick()
        waitUntil { (catalog(reader)?.originAdapter as? BookmarkAdapter)?.itemCount == 1 }
        // The delete button sits in the row's right-hand swipe menu, and it is clicked directly
        // without a swipe.
        catalog(reader)!!.row<ViewGroup>(0).findViewById<ViewGroup>(R.id.swipe_right).getChildAt(0).performClick()
        waitUntil { rows("bookmarks").isEmpty() }
    }

    @Test
    fun settingsNightModeAndAutoPage() {
        signIn()
        val reader = open(101)
        val b = reader.binding
        val pages = b.pageSeekBar.max
        b.settingButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Five steps up bring the text size to 28, and the bigger text gives the chapter more
        // pages.
        repeat(5) { dialog.findViewById<View>(R.id.text_size_plus).performClick() }
        assertEquals(28, ReadSettingManager.getTextSize())
        assertTrue(b.pageSeekBar.max > pages)
        // Page mode 1, the option at row 1, turns the seek bar off.
        dialog.findViewById<RecyclerView>(R.id.page_mode_list).row<ViewGroup>(1).getChildAt(0).performClick()
        assertEquals(1, reader.pageLoader!!.getPageMode())
        assertFalse(b.pageSeekBar.isEnabled)
        // The background row's fourth child selects page style 2.
        dialog.findViewById<ViewGroup>(R.id.background_row).getChildAt(3).performClick()
        assertEquals(2, ReadSettingManager.getPageStyle())
        // Progress 51 is expected to give a window brightness of 0.2, which is 51/255.
        dialog.findViewById<SeekBar>(R.id.brightness_seek).let { shadowOf(it).onSeekBarChangeListener.onProgressChanged(it, 51, true) }
        assertEquals(0.2f, reader.window.attributes.screenBrightness, 0.01f)

        // Night mode sets the loader's flag and changes the button's label.
        b.nightModeButton.performClick()
        assertTrue(reader.pageLoader!!.isNightMode)
        assertEquals(reader.getString(R.string.s176), b.nightModeButton.text.toString())

        // With auto paging on, one speed step shows 21. After a reset, six seconds of looper time
        // are expected to turn exactly one page.
        dialog.findViewById<View>(R.id.auto_page_button).performClick()
        b.speedPlusButton.performClick()
        assertEquals("21", b.speedText.text.toString())
        b.speedResetButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, reader.pageLoader!!.getCurrentPage())
        b.stopAutoPageButton.performClick()
        assertFalse(reader.isAutoPaging)
    }

    @Test
    fun shelfAddRemoveAndAskOnLeaving() {
        signIn()
        val reader = open(101)
        val b = reader.binding
        Thread.sleep(300) // the reader's own shelf state (its detail reply) comes in before a user's tap
        shadowOf(Looper.getMainLooper()).idle()
        // Each tap toggles both isBookshelf and the server's shelf row. While the book is on the
        // shelf, the label shows the on-shelf text.
        b.addShelfButton.performClick()
        waitUntil { reader.isBookshelf }
        assertEquals(1, rows("shelf").size)
        assertEquals(reader.getString(R.string.read_on_shelf), b.addShelfButton.text.toString())
        b.addShelfButton.performClick()
        waitUntil { rows("shelf").isEmpty() && !reader.isBookshelf }

        // Leaving with the book off the shelf brings up a dialog. Its positive button, button1,
        // puts the book back on the shelf, and the reader closes.
        reader.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        waitUntil { reader.isFinishing }
        assertEquals(1, rows("shelf").size)
    }

    @Test
    fun commentReportAndReadingTime() {
        signIn()
        val reader = open(101)
        reader.binding.commentButton.performClick()
        // The comment screen is started after a delay, so the test peeks until an intent is
        // recorded and only then takes it.
        waitUntil { shadowOf(reader).peekNextStartedActivity() != null }
        assertTrue(nextStarted(reader)!!.component!!.className.endsWith("MCommentActivity"))
        reader.binding.moreButton.performClick()
        reader.popupWindow!!.performItemClick(reader.titles.indexOf(reader.getString(R.string.s196)))
        assertTrue(nextStarted(reader)!!.component!!.className.endsWith("ReportActivity"))

        // Moving startTime back three minutes makes the report send read_minute 3.
        reader.startTime -= 3 * 60_000
        reader.reportReadTime()
        waitUntil { rows("reading_time").isNotEmpty() }
        assertEquals(3, rows("reading_time")[0].int("read_minute"))
    }

    @Test
    fun anUnknownChapterReportsTheServerError() {
        // Run as a guest. A second reader opened on chapter 999 must put the server's error into
        // the app view model.
        open(103)
        val model = MyApplication.getInstance().getAppViewModel()
        val intent = Intent(app, MReadActivity::class.java).putExtra("novel_id", 1).putExtra("chapter_id", 999)
        Robolectric.buildActivity(MReadActivity::class.java, intent).setup()
        waitUntil { model.otherErrorMessage.value == "chapter not found" }
    }

    @Test
    fun endOfTheBookShowsTheReadEndScreen() {
        signIn()
        // Three top-level comments on book 3.
        for (i in 1..3) server.store.table("comments").add(JsonObject().with("id" to 100 + i, "book_id" to 3, "user_name" to "Amy",
            "content" to "好看$i", "pid" to 0, "root_id" to 0, "type" to 1, "add_time" to 1700000000 + i))
        val reader = open(301, bookId = 3)
        // Turning onward from chapter 301 of book 3 opens the read-end screen instead of another
        // page.
        tap(reader.binding.pageView, reader.binding.pageView.width * 0.9f)
        val intent = nextStarted(reader)!!
        assertEquals(MReadEndActivity::class.java.name, intent.component!!.className)
        val end = Robolectric.buildActivity(MReadEndActivity::class.java, intent).setup().get()
        val b = end.binding
        waitUntil { b.rvRelated.adapter!!.itemCount == 3 }
        assertEquals(end.getString(R.string.authorized), b.tvStatus.text.toString())
        assertEquals(View.GONE, b.btnUrge.visibility)
        // The list is expected to show 2 of the 3 comments, while the count reads (3條).
        waitUntil { b.rvComments.adapter!!.itemCount == 2 }
        assertEquals("(3條)", b.tvCommentCount.text.toString())
        b.btnWriteComment.performClick()
        waitUntil { shadowOf(end).peekNextStartedActivity() != null }
        assertTrue(nextStarted(end)!!.component!!.className.endsWith("MCommentActivity"))
        b.btnAddShelf.performClick()
        waitUntil { !b.btnAddShelf.isEnabled }
        assertEquals(listOf(3), rows("shelf").map { it.int("book_id") })
        // Tapping a related book opens the reader on book 1 at chapter 101.
        b.rvRelated.row<ViewGroup>(0).getChildAt(1).performClick()
        nextStarted(end)!!.let { assertEquals(1, it.getIntExtra("novel_id", 0)); assertEquals(101, it.getIntExtra("chapter_id", 0)) }
        end.findViewById<View>(R.id.dave).performClick()
        // This screen is started from the application context, so its intent is recorded on the
        // app and not on the read-end screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun novelDetailAddsToShelfAndOpensTheReader() {
        signIn()
        val intent = Intent(app, MNovelDetailActivity::class.java).putExtra("novel_id", 1)
        val detail = Robolectric.buildActivity(MNovelDetailActivity::class.java, intent).setup().get()
        val b = detail.binding
        // Waits for the detail reply to fill in the name. Adding to the shelf disables the button,
        // and reading opens chapter 101 marked as on the shelf.
        waitUntil { b.tvName.text.toString() == "山城少年" }
        b.btnAddShelf.performClick()
        waitUntil { !b.btnAddShelf.isEnabled }
        assertEquals(1, rows("shelf").size)
        b.btnRead.performClick()
        nextStarted(detail)!!.let { assertEquals(101, it.getIntExtra("chapter_id", 0)); assertTrue(it.getBooleanExtra("is_bookshelf", false)) }
    }
}
