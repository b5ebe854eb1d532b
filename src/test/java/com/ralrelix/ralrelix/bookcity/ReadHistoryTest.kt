/*
 * Seeds reading_logs for the signed-in user, opens MReadHistoryActivity and checks a first page of
 * ten entries. It also checks the reader intent from the latest entry, deleting a ticked row in
 * edit mode, loading the next page and deleting everything with select all. logs reads the server
 * table filtered by the current user, so it reflects the deletions the screen sends.
 */
package com.ralrelix.ralrelix.bookcity

import android.content.Intent
import android.view.View
import app.config.UserInfoManager
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_ui.m_bookshelf.MReadHistoryActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import server.int
import server.with

class ReadHistoryTest : AppTest() {
    /**
     * Filtered by the current user's id as an Int, matching the seeded user_id values.
     */
    private val logs get() = server.store.table("reading_logs").filter { it.int("user_id") == UserInfoManager.getUserId().toInt() }

    private fun open(): MReadHistoryActivity = Robolectric.buildActivity(MReadHistoryActivity::class.java,
        Intent(app, MReadHistoryActivity::class.java)).setup().get()

    /**
     * Scrolls first, because a row off screen has no holder until laid out.
     */
    private fun MReadHistoryActivity.row(position: Int): View {
        val list = binding.recyclerView
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun historyOpensTheReaderDeletesTheTickedAndPages() {
        signIn()
        val uid = UserInfoManager.getUserId().toInt()
        // The reader's logs: one a book, the last chapter read (book 1 at chapter 102 is the latest).
        (1..12).forEach { server.store.table("reading_logs").add(JsonObject().with("id" to it, "user_id" to uid,
            "book_id" to (it - 1) % 8 + 1, "chapter_id" to 0)) }
        server.store.table("reading_logs").add(JsonObject().with("id" to 13, "user_id" to uid, "book_id" to 1, "chapter_id" to 102))
        val history = open()
        val adapter = history.binding.recyclerView.adapter!!
        // Thirteen logs but a first page of ten.
        settle { adapter.itemCount == 10 }
        // Row 0 is log 13, the newest, so the reader opens book 1 at chapter 102.
        val latest = history.row(0)
        assertEquals("山城少年", texts(latest).first())
        latest.performClick()
        val reader = nextStarted(history)!!
        assertEquals(listOf(1, 102), listOf(reader.getIntExtra("novel_id", 0), reader.getIntExtra("chapter_id", 0)))

        // Edit: tick one row and delete it.
        history.binding.editButton.performClick()
        assertEquals("取消", history.binding.editButton.text)
        assertFalse(history.binding.deleteButton.isEnabled)
        // Row 1 is log 12, the next newest, which the delete below must remove from the server.
        history.row(1).performClick()
        assertTrue(history.binding.deleteButton.isEnabled)
        history.binding.deleteButton.performClick()
        settle { logs.size == 12 && history.binding.editBar.visibility == View.GONE }
        assertFalse(logs.any { it.int("id") == 12 })

        // The next page comes on load more; then select all and delete everything.
        history.binding.refreshLayout.autoLoadMore()
        // Twelve logs remain: ten shown plus two from the next page.
        settle { adapter.itemCount == 12 && history.binding.refreshLayout.state == RefreshState.None }
        history.binding.editButton.performClick()
        history.binding.selectAllLayout.performClick()
        assertEquals("取消全選", history.binding.selectAllText.text)
        history.binding.deleteButton.performClick()
        // Deleting every log leaves the server table empty for this user and shows the empty view.
        settle { logs.isEmpty() && history.binding.emptyView.visibility == View.VISIBLE }
    }

    @Test
    fun emptyHistoryShowsTheEmptyViewAndAGuestGetsTheServersRefusal() {
        signIn()
        val history = open()
        settle { history.binding.emptyView.visibility == View.VISIBLE }
        // With nothing listed, the edit button is hidden.
        assertEquals(View.GONE, history.binding.editButton.visibility)

        // Clearing the user info makes the second open a guest request, which the server refuses
        // with the app-wide error.
        UserInfoManager.clearUserInfo()
        open()
        settle { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "not logged in" }
    }
}
