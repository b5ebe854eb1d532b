/*
 * Drives the comment screens against the backend replacement. A bare host activity starts the
 * book's comment list, and tapping the list's row at index 1 opens that comment's reply thread.
 * The tests then send text, open menus and check both what the screens show and the server's
 * comments and reports tables. Replies arrive off the main thread and lists lay out only as the
 * looper runs, so every check on a screen is preceded by a settle. Both screens use the same
 * et_content and btn_send ids. In a thread the box is waited for after the reply button is tapped.
 */
package com.ralrelix.ralrelix

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.UserInfoManager
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.m_comment.CommentItemActivity
import com.ralrelix.ralrelix.m_ui.m_comment.MCommentActivity
import com.ralrelix.ralrelix.m_ui.m_comment.ReportActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import json.GsonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.int
import server.str
import server.with

class CommentsTest : AppTest() {
    /**
     * A getter, so it is read anew at each use and always refers to the server started for the
     * current test.
     */
    private val comments get() = server.store.table("comments")
    /**
     * Lazy, so the host is built inside a test after the set-up has run. It only serves as the
     * screen that other screens are started from.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }


    /**
     * Builds whichever activity the recorded intent names, looking its class up by the component's
     * name, so the screen gets the same extras the app put in. The cast is unchecked, so T must
     * match that class.
     */
    private fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The book's comment screen, started as the reader starts it. */
    private fun bookComments(isShowEdit: Boolean = true): MCommentActivity {
        // Only id and name are filled. The thread test expects this name as the thread screen's
        // title.
        val book = GsonHelper.fromJson("""{"id":1,"name":"星河"}""", NovelDetailInfo::class.java)
        MCommentActivity.start(host, book, isShowEdit)
        // start() only records the intent on the host, so the screen is built here from that
        // recorded intent.
        return launch(nextStarted(host)!!)
    }

    /** Opens comment 1's replies by tapping it in the book's list. */
    private fun thread(): CommentItemActivity {
        val list = bookComments()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The list counts as loaded once two rows are laid out. The tap then goes to the row at
        // index 1.
        settle { rows.childCount == 2 }
        rows.getChildAt(1).performClick()
        return launch(nextStarted(list)!!)
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * The first text each row shows; for reply rows it reads name:content, e.g. "Amy:同意，節奏剛好".
     */
    private fun rowTexts(activity: Activity) = rows(activity).let { r -> (0 until r.childCount).map { texts(r.getChildAt(it)).first() } }

    /**
     * Throws NoSuchElementException if no TextView in the tree shows exactly that text.
     */
    private fun View.withText(text: String): View = findAll(this).first { it is TextView && it.text.toString() == text }

    /**
     * Depth-first list of the view and all its descendants, each parent before its children.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()

    private fun send(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.et_content).setText(text)
        activity.findViewById<View>(R.id.btn_send).performClick()
    }

    /**
     * Puts a reply straight into the server's table under comment 1 of book 1 (pid and root_id 1),
     * named U plus the user id. Its add_time grows with the id, e.g. id 4 gets 1700000304.
     */
    private fun addReply(id: Int, userId: Int, content: String) = comments.add(JsonObject().with("id" to id, "book_id" to 1,
        "user_id" to userId, "user_name" to "U$userId", "content" to content, "pid" to 1, "root_id" to 1, "add_time" to 1700000300 + id))

    @Test
    fun bookCommentsOpenAThreadOfReplies() {
        val thread = thread()
        // The thread is expected to show the book name passed to the list as its title, and the
        // parent comment's text above its replies.
        assertEquals("星河", thread.findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue(texts(thread.window.decorView).contains("故事很好看，期待更新！"))
        settle { rows(thread).childCount == 1 }
        assertEquals(listOf("Amy:同意，節奏剛好"), rowTexts(thread))
    }

    /**
     * Twelve replies, ids 4 to 15, are added first. The last one is 400 characters, so it runs
     * past two lines.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a long reply is cut at two lines
    fun repliesPageAndALongReplyExpands() {
        (4..15).forEach { addReply(it, 1, if (it == 15) "長".repeat(400) else "回覆$it") }
        val thread = thread()
        // The 12 added replies plus the one already there make 13. The first page shows 10 of
        // them, and loading more brings the other 3.
        settle { rows(thread).adapter!!.itemCount == 10 }
        thread.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        settle { rows(thread).adapter!!.itemCount == 13 }
        // Row 0 is expected to be the long reply, id 15, which has the latest add_time.
        rows(thread).scrollToPosition(0)
        settle { rows(thread).childCount > 0 }
        val first = rows(thread).getChildAt(0)
        val all = first.findViewById<TextView>(R.id.tv_all)
        // The expand link is waited for rather than checked at once, since it appears only after
        // the row has laid out.
        settle { all.visibility == View.VISIBLE }
        all.performClick()
        // Expanding lifts the line limit to Int.MAX_VALUE and hides the link.
        assertEquals(Int.MAX_VALUE, first.findViewById<TextView>(R.id.tv_reply).maxLines)
        assertEquals(View.GONE, all.visibility)
    }

    @Test
    fun replyToTheCommentAndToAReply() {
        signIn()
        val thread = thread()
        settle { rows(thread).childCount == 1 }
        // The input box is looked up only after the reply button is tapped, hence the wait for
        // et_content.
        thread.findViewById<View>(R.id.reply_button).performClick()
        settle { thread.findViewById<View>(R.id.et_content) != null }
        send(thread, "我也是")
        settle { rows(thread).childCount == 2 }
        // The new reply is expected at the top, under the signed-in user's name.
        assertEquals(UserInfoManager.getUserName() + ":我也是", rowTexts(thread)[0])

        // Row 1 is now Amy's reply. Tapping it retargets the box, as the hint then shows.
        rows(thread).getChildAt(1).performClick()
        settle { thread.findViewById<EditText>(R.id.et_content).hint == "回覆 Amy" }
        send(thread, "說得好")
        settle { rows(thread).childCount == 3 }
        // A reply to a reply stores that reply's id as pid, here 3, the id of Amy's row in the
        // table.
        assertEquals(3, comments.single { it.str("content") == "說得好" }.int("pid"))
    }

    @Test
    fun aReplyNeedsLoginTextAndALiveComment() {
        val thread = thread()
        thread.findViewById<View>(R.id.reply_button).performClick()
        settle { thread.findViewById<View>(R.id.et_content) != null }
        send(thread, "hi")
        // Signed out, sending opens the login screen instead of posting.
        assertEquals(MLoginActivity::class.java.name, nextStarted(thread)!!.component!!.className)

        signIn()
        // Signed in, whitespace-only text is turned away with a toast.
        send(thread, "  ")
        assertEquals("請輸入內容", ShadowToast.getTextOfLatestToast())
        // With the parent comment removed, the server refuses the reply. Its error reaches the app
        // view model, and the typed text stays in the box.
        comments.removeIf { it.int("id") == 1 }
        send(thread, "還在嗎")
        settle { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "comment not found" }
        assertEquals("還在嗎", thread.findViewById<EditText>(R.id.et_content).text.toString())
        // Neither send added a row: after comment 1 was removed, the table keeps only its other 2.
        assertEquals(2, comments.size)

        // Started without the comment in its intent, the thread screen closes itself at once.
        val noJson = Robolectric.buildActivity(CommentItemActivity::class.java, Intent(app, CommentItemActivity::class.java)).setup().get()
        assertTrue(noJson.isFinishing)
    }

    @Test
    fun moreMenuReportsOrDeletesOwnReplyOnly() {
        signIn()
        // A reply owned by the signed-in user, id 4. It is expected as row 0, above Amy's row.
        addReply(4, UserInfoManager.getUserId().toInt(), "我的回覆")
        val thread = thread()
        settle { rows(thread).childCount == 2 }
        // The more menu's report item is expected to open ReportActivity for comment 1, passed as
        // the int extra id.
        thread.findViewById<View>(R.id.more).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("舉報").performClick()
        val report = nextStarted(thread)!!
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        assertEquals(1, report.getIntExtra("id", 0))

        // Deleting the user's own reply goes through the long-press menu and then the confirm
        // dialog's positive button.
        rows(thread).getChildAt(0).performLongClick()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("刪除").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "刪除成功" }
        assertFalse(comments.any { it.int("id") == 4 })

        // Another user's reply, Amy's row with id 3, is refused by the server with its error and
        // stays in the table.
        rows(thread).getChildAt(1).performLongClick()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("刪除").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "not your comment" }
        assertTrue(comments.any { it.int("id") == 3 })
    }

    @Test
    fun writeACommentOnTheBook() {
        signIn()
        val list = bookComments()
        settle { rows(list).childCount == 2 }
        send(list, "第一次留言")
        settle { rows(list).childCount == 3 }
        assertEquals(UserInfoManager.getUserName() + ":第一次留言", rowTexts(list)[0])
        // A top-level comment is stored with pid 0 and is shown first in the list.
        assertEquals(0, comments.single { it.str("content") == "第一次留言" }.int("pid"))

        // With isShowEdit false, the reply box is not visible.
        assertNotEquals(View.VISIBLE, bookComments(isShowEdit = false).findViewById<View>(R.id.reply_container).visibility)
    }

    @Test
    fun reportSubmitsTheChosenReason() {
        // A report on target 7 of type 3. The radio button at index 2 is expected to be stored as
        // its reason text, and submitting finishes the screen.
        ReportActivity.start(host, 7, type = 3)
        val report = launch<ReportActivity>(nextStarted(host)!!)
        val reasons = report.findViewById<RadioGroup>(R.id.rg_reasons)
        reasons.getChildAt(2).performClick()
        report.findViewById<View>(R.id.btn_submit).performClick()
        settle { report.isFinishing }
        val stored = server.store.table("reports").single()
        assertEquals(listOf(7, 3), listOf(stored.int("target_id"), stored.int("type")))
        assertEquals("人身攻擊", stored.str("reason"))
    }
}
