/*
 * Opens KeChengActivity either by id alone, which loads the course from the server, or with the
 * feed's extras. It checks the media pager, the enlarged pager, the atlas, the copy actions, and
 * the locked and unlocked states. serverUser edits the signed-in user's server row, then triggers
 * the payment-success path so the app fetches the user again, and waits until the app's coins and
 * VIP flag match the row. Purchase tests then compare the screen with the server's coins and its
 * course_buys table.
 */
package com.ralrelix.ralrelix.course

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityKeChengBinding
import app.config.UserInfoManager
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.KeChengActivity
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MRechargeActivity
import com.ralrelix.ralrelix.m_ui.MVIPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.int
import server.str
import server.with

class KeChengTest : AppTest() {
    /**
     * Returns the controller, so a test can pause and resume the screen later.
     */
    private fun open(intent: Intent): ActivityController<KeChengActivity> =
        Robolectric.buildActivity(KeChengActivity::class.java, intent).setup()

    /** Opens a course by its id alone, as the feed does before it has the course's fields. */
    private fun openById(id: Int): KeChengActivity = open(Intent(app, KeChengActivity::class.java).putExtra("id", id)).get()
        .also { screen -> waitUntil { screen.binding.contentLayout.visibility == View.VISIBLE } }

    /** The feed's intent with the course's fields. */
    private fun feedIntent(canWatch: Boolean, vipLevel: Int) = Intent(app, KeChengActivity::class.java)
        .putExtra("kechenginfo", true).putExtra("id", 1).putExtra("coins", "300")
        .putExtra("thumb", "https://img.example/course/1a.jpg").putExtra("atlas", "https://img.example/course/1c.jpg")
        .putExtra("title", "手機攝影入門").putExtra("sub_title", "12節課").putExtra("cloud_url", "https://drive.example/s/photo101")
        .putExtra("cloud_code", "k7pq").putExtra("mock_total_buy", "128").putExtra("pan_type", "雲端硬碟")
        .putExtra("is_can_watch", canWatch).putExtra("is_vip", vipLevel)

    /**
     * single() fails unless exactly one users row has the signed-in id.
     */
    private fun user() = server.store.table("users").single { it.str("id") == UserInfoManager.getUserId() }

    /** Changes the user on the server and lets the app read the user again, as after a payment. */
    private fun serverUser(vararg fields: Pair<String, Any?>) {
        user().with(*fields)
        MyApplication.orderManager().onPaySuccess()
        // A missing isVip field counts as false, so the wait also ends for rows that never set it.
        waitUntil { UserInfoManager.getUserInfo().coins == user().str("coins") && UserInfoManager.getUserInfo().isVip == (user().get("isVip")?.asBoolean == true) }
    }

    /** The page view of a pager at a position, once the pager has laid it out. */
    private fun page(pager: ViewPager2, position: Int): View {
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0; the wait lasts until
        // the page at the position is bound with its cover image.
        val list = pager.getChildAt(0) as RecyclerView
        waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.cover_image) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Counts as locked when the locked layout and buy button show and the unlocked layout is gone;
     * the VIP button is not part of the check.
     */
    private fun ActivityKeChengBinding.locked() = lockedLayout.visibility == View.VISIBLE && btnBuy.visibility == View.VISIBLE &&
        unlockedLayout.visibility == View.GONE

    /**
     * Reads the first clip item; the !! fails if nothing was copied.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun opensCourseByIdWithItsMediaPagerAndAtlas() {
        val screen = openById(1)
        val b = screen.binding
        assertEquals("手機攝影入門", b.tvTitle.text.toString())
        // Loaded by id, the subtitle carries a second line that the feed's sub_title extra lacks.
        assertEquals("12節課\n從構圖到調色", b.tvSubTitle.text.toString())
        assertEquals("300 金幣", b.tvCoins.text.toString())
        assertEquals("已有128人購買", b.tvBuyCount.text.toString())
        assertEquals("VIP會員免費獲取", b.tvVipTip.text.toString())
        assertTrue(b.locked() && b.btnVip.visibility == View.VISIBLE)
        assertEquals("", b.tvCloudUrl.text.toString()) // a guest may not watch: no link
        // The page counter reads 1 of 3, for the video and the two image pages.
        assertEquals(listOf("1", "3"), listOf(b.tvCurrentPage.text.toString(), b.tvPageCount.text.toString()))
        waitUntil { b.rvAtlas.childCount == 2 } // the atlas images

        // the .mp4 page plays in a player and mutes; the image pages show an image
        val video = page(b.thumbPager, 0)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.player_view).visibility)
        assertEquals(View.GONE, video.findViewById<View>(R.id.cover_image).visibility)
        val icon = video.findViewById<ImageView>(R.id.volume_icon)
        video.findViewById<View>(R.id.volume_button).performClick()
        // createdFromResId shows that the icon was switched to volume_off.
        assertEquals(R.drawable.volume_off, shadowOf(icon.drawable).createdFromResId)
        // false skips the smooth scroll, so the page changes at once.
        b.thumbPager.setCurrentItem(1, false)
        val image = page(b.thumbPager, 1)
        assertEquals("2", b.tvCurrentPage.text.toString())
        assertEquals(View.GONE, image.findViewById<View>(R.id.player_view).visibility)

        // a tap opens the enlarged pager on the same page; a tap there closes it
        image.findViewById<View>(R.id.cover_image).performClick()
        assertEquals(View.VISIBLE, b.enlargePager.visibility)
        assertEquals(1, b.enlargePager.currentItem)
        page(b.enlargePager, 1).findViewById<View>(R.id.cover_image).performClick()
        assertEquals(View.GONE, b.enlargePager.visibility)
        // Tapping the player on page 0 reopens the enlarged pager, now at position 0.
        video.findViewById<View>(R.id.player_view).performClick()
        assertEquals(0, b.enlargePager.currentItem)
    }

    @Test
    fun showsTheFeedsFieldsAndCopiesTheLinkAndCode() {
        val b = open(feedIntent(canWatch = true, vipLevel = 1)).get().binding
        assertEquals("手機攝影入門", b.tvTitle.text.toString())
        // The pan_type text is shown followed by a link label.
        assertEquals("雲端硬碟連結：", b.tvPanType.text.toString())
        assertEquals(View.VISIBLE, b.unlockedLayout.visibility)
        assertEquals(View.GONE, b.btnBuy.visibility)
        b.llCopyUrl.performClick()
        assertEquals("https://drive.example/s/photo101", clip())
        b.llCopyCode.performClick()
        assertEquals("k7pq", clip())
        assertEquals("文本已经被复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buyingWithEnoughCoinsUnlocksAndShowsTheLink() {
        signIn()
        // 500 coins against the 300-coin course leaves 200 after the purchase.
        serverUser("coins" to "500")
        val screen = openById(1)
        val b = screen.binding
        b.btnBuy.performClick()
        waitUntil { b.tvCloudUrl.text.isNotEmpty() }
        assertEquals(View.VISIBLE, b.unlockedLayout.visibility)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.lockedLayout, b.btnBuy, b.btnVip).map { it.visibility })
        assertEquals(listOf("https://drive.example/s/photo101", "k7pq"), listOf(b.tvCloudUrl.text.toString(), b.tvCloudCode.text.toString()))
        assertEquals("200", user().str("coins"))
        // Exactly one purchase row for this user and course.
        assertEquals(1, server.store.table("course_buys").count { it.int("user_id") == user().int("id") && it.int("course_id") == 1 })
    }

    @Test
    fun buyAndVipNeedALoginAndTooFewCoinsOpenRecharge() {
        // As a guest, both the buy and the VIP buttons lead to login.
        var screen = openById(1)
        screen.binding.btnBuy.performClick()
        assertEquals(MLoginActivity::class.java.name, nextStarted(screen)!!.component!!.className)
        screen.binding.btnVip.performClick()
        assertEquals(MLoginActivity::class.java.name, nextStarted(screen)!!.component!!.className)

        signIn() // a new user: 0 coins
        screen = openById(1)
        screen.binding.btnBuy.performClick()
        val recharge = nextStarted(screen)!!
        assertEquals(MRechargeActivity::class.java.name, recharge.component!!.className)
        // The recharge intent carries the course id as novel_id, chapter 0 and content_type 2.
        assertEquals(listOf(1, 0, 2), listOf("novel_id", "chapter_id", "content_type").map { recharge.getIntExtra(it, -1) })
        screen.binding.btnVip.performClick()
        val vip = nextStarted(screen)!!
        assertEquals(MVIPActivity::class.java.name, vip.component!!.className)
        // The VIP intent carries the course id 1 and type 2.
        assertEquals(listOf(1, 2), listOf("id", "type").map { vip.getIntExtra(it, -1) })
        assertTrue(server.store.table("course_buys").isEmpty())
    }

    @Test
    fun aRefusedPurchaseLeavesTheCourseLocked() {
        signIn()
        serverUser("coins" to "500")
        val b = openById(1).binding
        // The server now holds 100 coins while the app still shows 500, so the app sends the buy
        // request and the server refuses it.
        user().with("coins" to "100") // spent elsewhere: the app still shows 500
        b.btnBuy.performClick()
        // Waits until no dialog is showing before checking that the course is still locked.
        waitUntil { !screenBusy() }
        assertTrue(b.locked())
        assertEquals("", b.tvCloudUrl.text.toString())
        assertEquals("100", user().str("coins"))
        assertTrue(server.store.table("course_buys").isEmpty())
    }

    /**
     * Counts the screen as busy while the latest dialog is still showing.
     */
    private fun screenBusy() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun aVipOfTheCoursesLevelSeesItUnlocked() {
        signIn()
        // Both screens come from the feed with is_can_watch false; only the VIP level differs, 2
        // against 1.
        val svipCourse = open(feedIntent(canWatch = false, vipLevel = 2))
        val vipCourse = open(feedIntent(canWatch = false, vipLevel = 1))
        assertTrue(vipCourse.get().binding.locked())

        serverUser("isVip" to true)
        // Pausing and resuming lets each screen check the user's VIP state again.
        vipCourse.pause().resume()
        svipCourse.pause().resume()
        assertEquals(View.VISIBLE, vipCourse.get().binding.unlockedLayout.visibility)
        assertTrue(svipCourse.get().binding.locked()) // a VIP does not watch the SVIP level
        // the server sends the link to the VIP for the VIP course only
        assertEquals("https://drive.example/s/photo101", openById(1).binding.tvCloudUrl.text.toString())
        assertTrue(openById(2).binding.locked())
    }
}
