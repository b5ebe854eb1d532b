/*
 * Robolectric tests cover the refund screens: the record list, the new-request form and the detail
 * page, all run against the server's orders and refunds tables. addOrder and addRefund seed rows
 * for the signed-in user. rows() and chooseOrder() lay lists out so that their item views exist.
 * pick() feeds one photo back as the picker's result and waits until it is drawn. refundScreen()
 * returns the form only after its three refund types and its order list have loaded.
 */
package com.ralrelix.ralrelix.money

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.config.UserInfoManager
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_ui.RefundActivity
import com.ralrelix.ralrelix.m_ui.RefundDetailActivity
import com.ralrelix.ralrelix.m_ui.RefundRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.int
import server.str
import server.with
import java.io.File

class RefundTest : AppTest() {
    /**
     * Throws when no user is logged in, because the stored id is then empty.
     */
    private fun uid() = UserInfoManager.getUserId().toInt()

    /**
     * Advanced by every addOrder, so each later order is newer: P100 gets 1714546800, P200
     * 1714546801, and the form lists P200 first.
     */
    private var created = 1714546800L

    private fun addOrder(no: String) = server.store.table("orders").add(JsonObject().with("order_no" to no, "user_id" to uid(),
        "goods_name" to "1000書幣", "price" to "4.99", "created" to created++, "status" to "credited"))

    /**
     * Seeds a refund of type 1 with no reply (reply_time "0") and no images by default; the record
     * list shows type 1 as 重複扣款.
     */
    private fun addRefund(no: String, status: Int, reply: String = "", replyTime: String = "0", images: String = ""): JsonObject {
        val refund = JsonObject().with("id" to server.store.nextId("refunds"), "user_id" to uid(), "order_no" to no, "type" to 1,
            "opinion" to "扣了兩次", "images" to images, "status" to status, "add_time" to 1714550400,
            "reply_message" to reply, "reply_time" to replyTime)
        server.store.table("refunds").add(refund)
        return refund
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // findViewHolderForAdapterPosition returns null for rows that were not laid out, so
        // measure and layout come first.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Answers the picker's request with one photo (the picker ignores taps 800 ms apart or less). */
    private fun pick(activity: RefundActivity, bytes: ByteArray) {
        Thread.sleep(850)
        activity.binding.ivAddImage.performClick()
        val file = File(app.cacheDir, "photo${System.nanoTime()}.jpg").apply { writeBytes(bytes) }
        val media = LocalMedia().apply { path = file.path; compressPath = file.path; isCompressed = true }
        shadowOf(activity).receiveResult(nextStarted(activity)!!, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // Each image sits inside its own layout, so a slot counts as shown through its parent's
        // visibility, and the wait ends when no shown slot still lacks a drawable.
        val slots = with(activity.binding) { listOf(ivFankuiImg1, ivFankuiImg2, ivFankuiImg3) }
        waitUntil { slots.none { (it.parent as View).visibility == View.VISIBLE && it.drawable == null } }
    }

    /** Opens the order drop-down and taps its row. */
    private fun chooseOrder(activity: RefundActivity, position: Int) {
        // The popup list is laid out before performItemClick, so the row at that position exists;
        // the position indexes mListData.
        activity.showPopupWindow()
        val list = activity.mListPopupWindow!!.listView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        activity.mListPopupWindow!!.performItemClick(position)
    }

    private fun refundScreen(): RefundActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = start(RefundActivity::class.java)
        // Both the refund types and the order list load asynchronously, so the form is returned
        // only after both are present.
        waitUntil { activity.binding.rgRefundType.childCount == 3 && activity.mListData.isNotEmpty() }
        return activity
    }

    @Test
    fun refundRecordsListMineNewestFirstAndLeadToNewAndDetail() {
        signIn()
        addRefund("P1", 0)
        // P2 is added second with status 2 and a reply; its row is expected first and shows 已駁回.
        val replied = addRefund("P2", 2, "不符合退款條件", "1714636800")
        val activity = start(RefundRecordActivity::class.java)
        waitUntil { activity.binding.rvRefund.adapter!!.itemCount == 2 }
        val first = rows(activity.binding.rvRefund)[0]
        assertTrue(texts(first).containsAll(listOf("已駁回", "P2", "重複扣款")))
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        first.performClick()
        // Tapping a row passes the refund id as a string extra named "id".
        assertEquals(replied.str("id"), nextStarted(activity)!!.getStringExtra("id"))
        // The title bar's right text opens a new refund request.
        activity.binding.titleBar.rightText.performClick()
        assertEquals(RefundActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun noRefundsShowTheEmptyView() {
        signIn()
        val activity = start(RefundRecordActivity::class.java)
        waitUntil { activity.binding.emptyView.visibility == View.VISIBLE }
    }

    @Test
    fun newRequestUploadsItsPhotoAndIsSubmitted() {
        signIn()
        addOrder("P100")
        addOrder("P200")
        val activity = refundScreen()
        assertEquals(listOf("P200", "P100"), activity.mListData)
        (activity.binding.rgRefundType.getChildAt(1) as RadioButton).isChecked = true
        // Position 1 in the newest-first list is P100.
        chooseOrder(activity, 1)
        assertEquals("P100", activity.binding.tvOrderNo.text.toString())
        activity.binding.etRefundReason.setText("沒有收到金幣")
        pick(activity, byteArrayOf(7, 7, 7))
        assertEquals("(1/3)", activity.binding.tvImageCount.text.toString())

        activity.binding.btnSubmit.performClick()
        // A successful submit finishes the screen; the refund row is checked only after that.
        waitUntil { activity.isFinishing }
        val refund = server.store.table("refunds").single { it.int("user_id") == uid() }
        assertEquals("P100", refund.str("order_no"))
        assertEquals(2, refund.int("type"))
        assertEquals("沒有收到金幣", refund.str("opinion"))
        assertTrue(refund.str("images").startsWith(server.baseUrl + "files/feedback/"))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRequestNeedsTypeOrderAndReasonAndAnOrderOnlyOnce() {
        signIn()
        addOrder("P300")
        val activity = refundScreen()
        // Fields are checked in order: type, then order, then reason, each with its own toast, and
        // no row is written.
        activity.binding.btnSubmit.performClick()
        assertEquals("選擇退款類型", ShadowToast.getTextOfLatestToast())
        (activity.binding.rgRefundType.getChildAt(0) as RadioButton).isChecked = true
        activity.binding.btnSubmit.performClick()
        assertEquals("選擇退款訂單", ShadowToast.getTextOfLatestToast())
        chooseOrder(activity, 0)
        activity.binding.btnSubmit.performClick()
        assertEquals("請填寫退款原因", ShadowToast.getTextOfLatestToast())
        assertTrue(server.store.table("refunds").none { it.int("user_id") == uid() })

        // A refund that already exists for P300 makes the server refuse the submit; the refusal
        // toast is awaited and the screen stays open.
        addRefund("P300", 0)
        activity.binding.etRefundReason.setText("重複扣款")
        activity.binding.btnSubmit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "該訂單已申請退款" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun threePhotosAtMostAndARemovedOneFreesItsSlot() {
        signIn()
        addOrder("P400")
        val activity = refundScreen()
        // Three picks fill every slot and hide the add button.
        repeat(3) { pick(activity, byteArrayOf(it.toByte())) }
        assertEquals(View.GONE, activity.binding.ivAddImage.visibility)
        // performClick ignores the hidden add button's visibility, so a fourth pick is still tried
        // and is refused with a toast; the count stays at (3/3).
        pick(activity, byteArrayOf(9))
        assertEquals("最多上傳三張照片", ShadowToast.getTextOfLatestToast())
        assertEquals("(3/3)", activity.binding.tvImageCount.text.toString())

        // Deleting the second photo hides its slot, and the next pick fills that same slot again.
        activity.binding.ivDeleteImg2.performClick()
        assertEquals(View.GONE, activity.binding.layoutFankuiImg2.visibility)
        assertEquals("(2/3)", activity.binding.tvImageCount.text.toString())
        pick(activity, byteArrayOf(10))
        assertEquals(View.VISIBLE, activity.binding.layoutFankuiImg2.visibility)
    }

    @Test
    fun detailShowsTheRequestAndItsReply() {
        signIn()
        // Status 1 with a reply, a reply time and one image; the detail page must show 已通過, the
        // opinion and the reply, and one image row.
        val refund = addRefund("P500", 1, "已退款", "1714636800", server.baseUrl + "files/feedback/1.jpg")
        val activity = start(RefundDetailActivity::class.java, Intent(app, RefundDetailActivity::class.java).putExtra("id", refund.str("id")))
        waitUntil { activity.binding.tvOrderNo.text.toString() == "P500" }
        assertTrue(texts(activity.binding.root).containsAll(listOf("已通過", "扣了兩次", "已退款")))
        assertEquals(View.VISIBLE, activity.binding.tvReplyTime.visibility)
        assertEquals(1, activity.binding.rvImages.adapter!!.itemCount)
    }

    @Test
    fun detailWithoutReplyHidesItAndAnUnknownRequestFails() {
        signIn()
        val refund = addRefund("P600", 0)
        val activity = start(RefundDetailActivity::class.java, Intent(app, RefundDetailActivity::class.java).putExtra("id", refund.str("id")))
        // Status 0 shows 審核中, and with no reply both reply views are GONE.
        waitUntil { activity.binding.tvStatus.text.toString() == "審核中" }
        assertEquals(View.GONE, activity.binding.tvReplyMessage.visibility)
        assertEquals(View.GONE, activity.binding.tvReplyTime.visibility)

        // No refund has id 999, so the detail request fails with "no such refund".
        start(RefundDetailActivity::class.java, Intent(app, RefundDetailActivity::class.java).putExtra("id", "999"))
        waitUntil { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "no such refund" }
    }
}
