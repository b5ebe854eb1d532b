package com.ralrelix.ralrelix.videohome

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.config.UserInfoManager
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.m_bookshelf.MWatchHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import server.int
import server.with
import storage.AppPreferences

class WatchHistoryTest : AppTest() {
    private val logs get() = server.store.table("view_logs").filter { it.int("user_id") == UserInfoManager.getUserId().toInt() }


    private fun open(): MWatchHistoryActivity = Robolectric.buildActivity(MWatchHistoryActivity::class.java,
        Intent(app, MWatchHistoryActivity::class.java)).setup().get()

    private fun MWatchHistoryActivity.row(position: Int): View {
        val list = binding.recyclerView
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun historyOpensAtTheEpisodeGotToDeletesTheTickedAndPages() {
        signIn()
        val uid = UserInfoManager.getUserId().toInt()
        (1..22).forEach { server.store.table("view_logs").add(JsonObject().with("id" to 100 + it, "user_id" to uid, "video_id" to (it - 1) % 14 + 1)) }
        AppPreferences.getMmkv().encode("${uid}8chapterNum", 3)
        val history = open()
        val adapter = history.binding.recyclerView.adapter!!
        settle { adapter.itemCount == 10 }
        val latest = history.row(0)
        assertEquals(listOf("龍王贅婿", "看到第3集"), texts(latest))
        latest.performClick()
        val player = nextStarted(history)!!
        assertEquals(listOf(8, 2), listOf(player.getIntExtra("video_id", 0), player.getIntExtra("position", 0)))

        // Edit: tick one row and delete it.
        history.binding.selectToggle.performClick()
        assertEquals("取消", history.binding.selectToggle.text)
        assertFalse(history.binding.deleteButton.isEnabled)
        history.row(1).performClick()
        assertTrue(history.binding.deleteButton.isEnabled)
        history.binding.deleteButton.performClick()
        settle { logs.size == 21 && history.binding.bottomBar.visibility == View.GONE }
        assertFalse(logs.any { it.int("id") == 121 })

        // Select all (the ten shown) and delete them; the rest come a page at a time.
        history.binding.selectToggle.performClick()
        history.binding.selectAllLayout.performClick()
        assertEquals("取消全選", history.findViewById<TextView>(R.id.select_all_text).text)
        history.binding.deleteButton.performClick()
        settle { logs.size == 11 && adapter.itemCount == 10 && history.row(0).let { texts(it)[0] == "錯嫁良緣" } }
        history.binding.refreshLayout.autoLoadMore()
        settle { adapter.itemCount == 11 }
    }

    @Test
    fun emptyHistoryShowsTheEmptyViewAndAGuestGetsTheServersRefusal() {
        signIn()
        val history = open()
        settle { history.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.binding.selectToggle.visibility)

        UserInfoManager.clearUserInfo()
        open()
        settle { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "not logged in" }
    }
}
