/*
 * Robolectric tests cover the settings screen and the record lists reached from Mine, run against
 * the test server's tables. settings() builds MSettingActivity. list() builds any activity that
 * has a recycler_view, waits for items, lays the list out in a fixed box so its rows are bound,
 * and returns their texts. The tests cover guest and signed-in rows, cache size and clearing, the
 * terms and privacy pages, logout, account deletion including a refusal by the server, and the
 * record lists of a user and of a guest.
 */
package com.ralrelix.ralrelix.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.UserInfoManager
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.WebActivity
import com.ralrelix.ralrelix.m_ui.KeChengBuyRecordActivity
import com.ralrelix.ralrelix.m_ui.MAccountActivity
import com.ralrelix.ralrelix.m_ui.MSettingActivity
import com.ralrelix.ralrelix.m_ui.MUserInfoActivity
import com.ralrelix.ralrelix.m_ui.MVipOpenRecordActivity
import com.ralrelix.ralrelix.m_ui.m_comment.MyCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.int
import server.with
import java.io.File
import java.net.URL

class SettingsTest : AppTest() {
    /**
     * Returns the activity itself, not its binding, so tests can also check isFinishing and read
     * intents it started.
     */
    private fun settings() = Robolectric.buildActivity(MSettingActivity::class.java, Intent(app, MSettingActivity::class.java)).setup().get()

    /**
     * Throws when no user is logged in, because the stored id is then empty.
     */
    private fun uid() = UserInfoManager.getUserId().toInt()

    private fun <T : Activity> list(cls: Class<T>): List<String> {
        val activity = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount > 0 }
        // A RecyclerView binds only the rows that fit its laid-out size, so a 480 by 4000 EXACTLY
        // box lets every row of these short lists exist before texts() reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return texts(list)
    }

    @Test
    fun accountRowsFollowTheStoredUser() {
        // As a guest, the account and profile rows are hidden, yet the logout button stays
        // visible.
        val guest = settings().getBinding()
        assertEquals(View.GONE, guest.itemAccount.visibility)
        assertEquals(View.GONE, guest.itemUserInfo.visibility)
        assertEquals(View.VISIBLE, guest.btnLogout.visibility)
        signIn()
        val activity = settings()
        val b = activity.getBinding()
        assertEquals(View.VISIBLE, b.itemAccount.visibility)
        b.itemAccount.performClick()
        assertEquals(MAccountActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        b.itemUserInfo.performClick()
        assertEquals(MUserInfoActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun cacheSizeAndClearCache() {
        Glide.tearDown() // Glide is one per process; an earlier test's holds that test's folders
        // Empties the cache folder so that only the two files written below count.
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        // 3072 bytes (3 × 1024) in the image cache folder are expected to show as "3kb". The
        // 2048-byte file beside it is not counted, otherwise the screen would show 5kb.
        File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("cached").writeBytes(ByteArray(3072))
        File(app.cacheDir, "other").writeBytes(ByteArray(2048)) // not the image cache: clearing keeps it
        val controller = Robolectric.buildActivity(MSettingActivity::class.java, Intent(app, MSettingActivity::class.java)).setup()
        val activity = controller.get()
        assertEquals("3kb", activity.getBinding().tvCacheSize.text.toString())
        activity.getBinding().itemClearCache.performClick()
        // Clearing finishes asynchronously; the image file must be gone afterwards, and a resume
        // must still read 0kb.
        waitUntil { activity.getBinding().tvCacheSize.text.toString() == "0kb" }
        assertEquals("已清除", ShadowToast.getTextOfLatestToast())
        assertFalse(File(app.cacheDir, "image_manager_disk_cache/cached").exists())
        controller.pause().resume()
        assertEquals("0kb", activity.getBinding().tvCacheSize.text.toString())
    }

    @Test
    fun termsAndPrivacyPages() {
        val activity = settings()
        activity.getBinding().itemTerms.performClick()
        val terms = nextStarted(activity)!!
        // The company and name parameters in the address are what the server page echoes back, as
        // the check below on its text shows.
        val url = server.baseUrl + "?s=App.Terrain.Main&company=ExampleStudio&name=Ralrelix&lang_type=1"
        assertEquals(WebActivity::class.java.name, terms.component!!.className)
        assertEquals(url, terms.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebActivity::class.java, terms).setup().get()
        assertEquals(url, shadowOf(page.getBinding().webView).lastLoadedUrl)
        assertEquals("用戶協議", page.findViewById<android.widget.TextView>(R.id.title_text).text.toString())
        assertTrue(URL(url).readText().let { it.contains("用戶協議") && it.contains("Ralrelix (ExampleStudio)") })
        activity.getBinding().itemPrivacy.performClick()
        assertTrue(URL(nextStarted(activity)!!.getStringExtra("url")).readText().contains("隱私政策"))
    }

    @Test
    fun logOutSignsOutAndClearsTheUser() {
        signIn()
        val activity = settings()
        // Logout is checked synchronously: the Firebase user, the local login and the finishing
        // state are all asserted without waiting.
        activity.getBinding().btnLogout.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(UserInfoManager.isLoggedIn())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteAccountAfterConfirming() {
        signIn()
        val id = uid()
        val activity = settings()
        activity.getBinding().btnDeleteAccount.performClick()
        // Cancelling the dialog must leave the user logged in; only confirming deletes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(UserInfoManager.isLoggedIn())
        activity.getBinding().btnDeleteAccount.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // The Firebase sign-out and the hidden logout button happen at once on confirm, while the
        // server row removal and the local logout are awaited.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(View.GONE, activity.getBinding().btnLogout.visibility)
        waitUntil { !UserInfoManager.isLoggedIn() }
        assertTrue(server.store.table("users").none { it.int("id") == id })
        val model = MyApplication.getInstance().getAppViewModel()
        // Deletion also flags a bookshelf refresh and resets the shared userInfo id to "".
        assertEquals(true, model.isRefreashBookShelf().value)
        assertEquals("", model.userInfo.value!!.id)
    }

    @Test
    fun deleteAccountRefusedByTheServerKeepsTheStoredUser() {
        signIn()
        // Changing the stored token makes the server reject the delete request; the error reaches
        // otherErrorMessage and the local user is kept.
        server.store.table("users").first { it.int("id") == uid() }.with("token" to "expired")
        val activity = settings()
        activity.getBinding().btnDeleteAccount.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "not logged in" }
        assertTrue(UserInfoManager.isLoggedIn())
    }

    @Test
    fun recordListsOfTheUser() {
        signIn()
        val store = server.store
        (1..12).forEach { store.table("vip_records").add(JsonObject().with("user_id" to uid(), "goods_name" to "VIP月卡$it", "symbol" to "$", "price" to "9.99", "created" to 1714550400 + it)) }
        store.table("courses").add(JsonObject().with("id" to 50, "title" to "攝影課"))
        store.table("course_buys").add(JsonObject().with("user_id" to uid(), "course_id" to 50, "coins" to 30, "created" to 1714550400))
        store.table("comments").add(JsonObject().with("id" to 900, "user_id" to uid(), "book_id" to 1, "content" to "好看", "add_time" to 1714550400))
        val vip = list(MVipOpenRecordActivity::class.java)
        // Twenty strings are read from the VIP list, and the first one belongs to record 12, the
        // newest.
        assertEquals(20, vip.size)
        assertEquals("VIP月卡12  $9.99", vip[0])
        assertEquals("攝影課 30書幣", list(KeChengBuyRecordActivity::class.java)[0])
        // Strings starting with "20" are dropped, leaving only the comment text.
        assertEquals(listOf("好看"), list(MyCommentActivity::class.java).filter { !it.startsWith("20") })
    }

    @Test
    fun recordListOfAGuestFails() {
        // Opened with no one signed in, the list request fails with "not logged in" and the
        // adapter stays empty.
        val activity = Robolectric.buildActivity(MVipOpenRecordActivity::class.java, Intent(app, MVipOpenRecordActivity::class.java)).setup().get()
        waitUntil { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "not logged in" }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
