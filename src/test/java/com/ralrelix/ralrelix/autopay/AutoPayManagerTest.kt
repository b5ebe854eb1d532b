/*
 * Drives the auto-pay manager under Robolectric. Each test seeds the server store's auto_purchase
 * and clip_auto_pay tables and the local book and series DAOs, opens MAutoPayManagerActivity, and
 * reads one of its two tab fragments. The helpers find a tab's root view after idling the main
 * looper and lay out its RecyclerView at a fixed size so that every row has a bound holder. Other
 * helpers read the server rows of the signed-in user. The tests then toggle switches and check
 * that the local record and the server row change together, or that both stay as they were when
 * the server call fails.
 */
package com.ralrelix.ralrelix.autopay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.config.UserInfoManager
import app.recommend.detail.AutoPayFragment
import app.recommend.detail.AutoPayVideoListFragment
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.AutoPayChapter
import com.ralrelix.ralrelix.m_entity.AutoPayVideoChapter
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import com.ralrelix.ralrelix.m_ui.m_autopay.MAutoPayManagerActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.int
import server.with
import storage.AppPreferences

class AutoPayManagerTest : AppTest() {
    /**
     * Converts the signed-in user's string id to the Int the server rows store in user_id, so it
     * is only meaningful after login() has run.
     */
    private fun uid() = UserInfoManager.getUserId().toInt()
    /**
     * Declared as a getter, so each use asks the application again for the DAO rather than keeping
     * one from an earlier access.
     */
    private val bookRecords get() = MyApplication.getInstance().getAutoPayChapterDao()
    private val seriesRecords get() = MyApplication.getAppDatabase().autoPayVideoChapterDao()

    /**
     * Runs before every test, so uid() and the per-account preference key refer to a signed-in
     * user.
     */
    @Before
    fun login() = signIn()

    /** The manager as Mine opens it. */
    private fun open(): MAutoPayManagerActivity =
        Robolectric.buildActivity(MAutoPayManagerActivity::class.java, Intent(app, MAutoPayManagerActivity::class.java)).setup().get()

    /**
     * Idling first lets pending fragment transactions commit; single() fails the test if the tab
     * fragment is missing or present twice.
     */
    private fun tabView(activity: MAutoPayManagerActivity, tab: Class<out Fragment>): View {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single { tab.isInstance(it) }.requireView()
    }

    private fun list(activity: MAutoPayManagerActivity, tab: Class<out Fragment>): RecyclerView =
        tabView(activity, tab).findViewById(R.id.recycler_view)

    private fun rows(list: RecyclerView): List<View> {
        // Measuring exactly 480 by 4000 and laying out gives the list a real size, so it binds
        // holders for its rows; a list taller than that would leave a position unbound and the !!
        // would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Adds one auto-buy row linking the signed-in user to the book.
     */
    private fun autoPurchase(bookId: Int) =
        server.store.table("auto_purchase").add(JsonObject().with("user_id" to uid(), "book_id" to bookId))

    /**
     * Null when the user has no row for the video, otherwise the row's type; below, 1 goes with
     * the local record present and 2 with it removed.
     */
    private fun clipType(videoId: Int) =
        server.store.table("clip_auto_pay").firstOrNull { it.int("user_id") == uid() && it.int("video_id") == videoId }?.int("type")

    @Test
    fun accountSwitchTipAndEmptyTabs() {
        val activity = open()
        // The switch flag is stored under the user id followed by open_all_auto_pay, so each
        // account keeps its own value.
        val key = UserInfoManager.getUserId() + "open_all_auto_pay"
        assertTrue(texts(activity.window.decorView).containsAll(listOf("自動購買管理", "書籍", "短劇")))
        assertFalse(activity.binding.autoPaySwitch.isChecked)
        activity.binding.autoPaySwitch.performClick()
        assertTrue(AppPreferences.instance().getBoolean(key, false))
        // A second, fresh activity reads the stored flag back as checked, which shows it outlived
        // the first instance.
        assertTrue(open().binding.autoPaySwitch.isChecked)

        activity.findViewById<View>(R.id.right_text).performClick()
        val tip = ShadowDialog.getLatestDialog()
        // The tip is read through android.R.id.message, the id an AlertDialog gives its message
        // view.
        assertEquals(app.getString(R.string.autopay_dialog_tip), tip.findViewById<TextView>(android.R.id.message).text.toString())

        // nothing has auto-buy on yet: both tabs show their empty view
        for (tab in listOf(AutoPayFragment::class.java, AutoPayVideoListFragment::class.java)) {
            val view = tabView(activity, tab)
            // The tabs load asynchronously, so the test waits for the empty view rather than
            // asserting at once.
            waitUntil { view.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
            assertEquals(View.GONE, view.findViewById<View>(R.id.refresh_layout).visibility)
        }
    }

    @Test
    fun booksPageAndSwitch() {
        // Twenty extra books with ids 1001 to 1020, plus book 1, gives 21 auto-bought books: one
        // full first page of 20 and one more on load more.
        val books = server.store.table("books")
        (1..20).forEach { books.add(JsonObject().with("id" to 1000 + it, "name" to "書$it", "thumb" to "")) }
        autoPurchase(1)
        (1..20).forEach { autoPurchase(1000 + it) }
        bookRecords.insert(AutoPayChapter(1, 1))
        val activity = open()
        val list = list(activity, AutoPayFragment::class.java)
        // The first page stops at 20 of the 21 books.
        waitUntil { list.adapter!!.itemCount == 20 }
        val refresh = tabView(activity, AutoPayFragment::class.java).findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoLoadMore()
        // Waits for both the 21st item and the refresh layout going idle, so later taps do not
        // race the load.
        settle { list.adapter!!.itemCount == 21 && refresh.state == RefreshState.None }

        // Book 1 sits first; this test adds no book 1 to the books table, so its name comes from
        // the store's existing data.
        val row = rows(list)[0]
        assertEquals(listOf("山城少年"), texts(row))
        val switch = row.findViewById<CompoundButton>(R.id.switch_auto_pay)
        // Checked because the local DAO holds AutoPayChapter(1, 1) for book 1.
        assertTrue(switch.isChecked)
        // Turning the switch off must remove both the local record and the server auto_purchase
        // row.
        switch.performClick()
        waitUntil { bookRecords.findId(1) == null }
        assertTrue(server.store.table("auto_purchase").none { it.int("user_id") == uid() && it.int("book_id") == 1 })
        // Turning it back on restores both, with the local record's isAuto() equal to 1.
        switch.performClick()
        waitUntil { bookRecords.findId(1)?.isAuto() == 1 }
        assertTrue(server.store.table("auto_purchase").any { it.int("user_id") == uid() && it.int("book_id") == 1 })

        // A refresh reloads from the first page, so the count falls from 21 back to 20.
        refresh.autoRefresh()
        settle { list.adapter!!.itemCount == 20 }
    }

    @Test
    fun seriesSwitchAndPlayer() {
        // Video 1 has type 1 and video 2 type 2, yet the list below shows a single row, so the
        // type-2 entry is not listed.
        server.store.table("clip_auto_pay").add(JsonObject().with("user_id" to uid(), "video_id" to 1, "type" to 1))
        server.store.table("clip_auto_pay").add(JsonObject().with("user_id" to uid(), "video_id" to 2, "type" to 2))
        seriesRecords.insert(AutoPayVideoChapter(1, 1))
        val activity = open()
        val list = list(activity, AutoPayVideoListFragment::class.java)
        waitUntil { list.adapter!!.itemCount == 1 }
        val row = rows(list)[0]
        assertTrue(texts(row).contains("替身新娘"))

        val box = row.findViewById<CompoundButton>(R.id.cb_select)
        // Unticking removes the local record and changes the server row's type to 2 rather than
        // deleting the row.
        box.performClick()
        waitUntil { seriesRecords.findId(1) == null }
        assertEquals(2, clipType(1))
        box.performClick()
        waitUntil { seriesRecords.findId(1)?.isAuto() == 1 }
        assertEquals(1, clipType(1))

        // The video area opens the player with video_id and the autopay_manager flag set.
        row.findViewById<View>(R.id.layout_video).performClick()
        val intent = nextStarted(activity)!!
        assertEquals(MVideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("video_id", 0))
        assertTrue(intent.getBooleanExtra("autopay_manager", false))
    }

    @Test
    fun failedSwitchLeavesTheLocalRecord() {
        server.store.table("clip_auto_pay").add(JsonObject().with("user_id" to uid(), "video_id" to 1, "type" to 1))
        seriesRecords.insert(AutoPayVideoChapter(1, 1))
        val activity = open()
        val list = list(activity, AutoPayVideoListFragment::class.java)
        waitUntil { list.adapter!!.itemCount == 1 }
        // Deleting video 1 from the server after the list has loaded makes the toggle request
        // fail.
        server.store.table("videos").removeAll { it.int("id") == 1 }
        rows(list)[0].findViewById<CompoundButton>(R.id.cb_select).performClick()
        // Waits for the app-wide error message; after that, neither the local record nor the
        // server type may have changed.
        waitUntil { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value != null }
        assertEquals(1, seriesRecords.findId(1)?.isAuto())
        assertEquals(1, clipType(1))
    }
}
