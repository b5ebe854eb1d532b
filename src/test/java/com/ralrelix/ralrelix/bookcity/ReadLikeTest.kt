/*
 * Opens MainActivity to read the book city's free section, then opens ReadLikeActivity to pick the
 * male channel and confirm. The choice is stored under the user id followed by sel_frequency. The
 * book city, still running, then reloads its free section with fewer books. The controller is kept
 * so the @After hook can tear the activity down.
 */
package com.ralrelix.ralrelix.bookcity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NovelMultiTypeAdapter
import app.config.UserInfoManager
import app.home.BookCityFragment
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.m_mine.ReadLikeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import storage.AppPreferences

class ReadLikeTest : AppTest() {
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun closeMain() {
        if (::main.isInitialized) main.pause().stop().destroy()
    }

    private fun open() = Robolectric.buildActivity(ReadLikeActivity::class.java, Intent(app, ReadLikeActivity::class.java)).setup().get()

    @Test
    fun theChosenChannelIsStoredForTheUserAndTheBookCityShowsIt() {
        signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val city = main.get().supportFragmentManager.fragments.filterIsInstance<BookCityFragment>().single()
        val rows = (city.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as NovelMultiTypeAdapter).items
        // The free section is the row with datatype 6 and that title; null until it has loaded.
        fun freeBooks() = rows.firstOrNull { it.datatype == 6 && it.category_title == "限時免費" }?.list?.map { it.name }
        waitUntil { freeBooks() == listOf("劍影江湖", "花開半夏") }

        val like = open()
        assertEquals("選擇你喜歡的內容", ShadowToast.getTextOfLatestToast())
        assertTrue(like.binding.cbBook.isChecked)
        like.binding.layoutMale.performClick()
        // Picking male unticks the default book choice, leaving exactly one box checked.
        assertEquals(listOf(false, true, false), listOf(like.binding.cbBook, like.binding.cbMale, like.binding.cbFemale).map { it.isChecked })
        like.binding.btnConfirm.performClick()
        assertTrue(like.isFinishing)
        // The male choice is stored as 1 for this user.
        assertEquals(1, AppPreferences.instance().getInt(UserInfoManager.getUserId() + "sel_frequency", 0))
        // Only the already running book city reloads, so the free list narrows to the male
        // channel's book.
        waitUntil { freeBooks() == listOf("劍影江湖") }
        // A fresh screen reads the stored choice back.
        assertTrue(open().binding.cbMale.isChecked)
    }
}
