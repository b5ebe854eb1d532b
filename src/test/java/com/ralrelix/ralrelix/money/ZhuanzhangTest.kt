/*
 * Tests the remittance screens against the test server: the order screen that receives its order
 * as JSON, the paged record list, and the detail screen that picks and uploads a receipt. Each
 * test signs in, seeds rows through addRemit into the store's "remits" table, builds the activity
 * with Robolectric, then checks the views and the store. The screens' requests change the same
 * JsonObject rows the test holds, so checks such as reported becoming 1 or img leaving "0" read
 * the server's side directly. Navigation is checked through the intents nextStarted returns, and
 * replies are awaited with waitUntil because they arrive after setup() returns.
 */
package com.ralrelix.ralrelix.money

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.UserInfoManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_entity.OrderInfo
import com.ralrelix.ralrelix.m_ui.ZhuanzhangActivity
import com.ralrelix.ralrelix.m_ui.ZhuanzhangDetailActivity
import com.ralrelix.ralrelix.m_ui.ZhuanzhangRecordActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.UploadApi
import server.int
import server.str
import server.with
import java.io.File
import java.time.Duration

class ZhuanzhangTest : AppTest() {
    /**
     * Inserts a remittance for the signed-in user and returns the stored object itself, so later
     * reads of its fields see what the server changed. The id comes from the store's "remits"
     * counter, and order_no uses System.nanoTime so each call gets its own number. img "0" marks
     * no receipt; the upload tests wait for it to change. user_id comes from UserInfoManager, so
     * each test calls signIn before adding rows.
     */
    private fun addRemit(goods: String = "500 金幣", status: String = "0", img: String = "0"): JsonObject {
        val remit = JsonObject().with("id" to server.store.nextId("remits"), "user_id" to UserInfoManager.getUserId().toInt(),
            "order_no" to "R" + System.nanoTime(), "goods_name" to goods, "remark" to "RX1", "created" to 1714546800,
            "status" to status, "img" to img, "reported" to 0)
        server.store.table("remits").add(remit)
        return remit
    }

    /**
     * Grants READ_MEDIA_IMAGES before the screen is built. The remittance reaches the screen only
     * as its id, as a string extra, so the screen has to load everything else from the server.
     * setup() carries the activity through create, start and resume.
     */
    private fun detail(remit: JsonObject): ZhuanzhangDetailActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, ZhuanzhangDetailActivity::class.java).putExtra("id", remit.str("id"))
        return Robolectric.buildActivity(ZhuanzhangDetailActivity::class.java, intent).setup().get()
    }

    /** Lays the list out on a 480 x 2000 screen, so its rows exist. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
    }

    /** Taps "add picture" and answers the picker's request with one photo. */
    private fun pick(activity: ZhuanzhangDetailActivity, bytes: ByteArray): File {
        Thread.sleep(850) // the picker ignores taps 800 ms apart or less
        // This tap must start an activity. nextStarted returns that intent, and the same intent is
        // handed to receiveResult so the result matches this request.
        activity.binding.textViewTipAddPic.performClick()
        val request = nextStarted(activity)!!
        assertEquals(PictureSelectorActivity::class.java.name, request.component!!.className)
        // nanoTime gives each pick its own file, so a second pick in the same test does not
        // overwrite the first.
        val file = File(app.cacheDir, "receipt${System.nanoTime()}.jpg").apply { writeBytes(bytes) }
        // path and compressPath both point at the file, and isCompressed is set, so whichever of
        // them the screen reads for a compressed pick, it sends exactly these bytes.
        val media = LocalMedia().apply { path = file.path; compressPath = file.path; isCompressed = true }
        // PictureSelector.putIntentResult packs the one-item list the way the picker packs its own
        // results, and RESULT_OK makes it count as a completed choice.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        return file
    }

    /**
     * The order is built in code and passed as Gson JSON under "order_info". remit_id ties it to
     * the seeded row, so the detail button can be checked to carry that row's id.
     */
    @Test
    fun transferOrderShowsBankDetailsCopiesThemAndOpensTheRemittance() {
        signIn()
        val remit = addRemit()
        val order = OrderInfo().apply {
            goods_name = "500 金幣"; account_name = "Example Ltd"; bank_name = "Example Bank"; bank_no = "6222 0000 1111"
            bank_address = "1 Example Road"; swift = "EXAMHKHH"; remark = "RX1"; remit_id = remit.str("id")
            currency = listOf(OrderInfo.Currency().apply { local_amount = "100"; currency = "USD" },
                OrderInfo.Currency().apply { local_amount = "780"; currency = "HKD" })
        }
        val intent = Intent(app, ZhuanzhangActivity::class.java).putExtra("order_info", Gson().toJson(order))
        val activity = Robolectric.buildActivity(ZhuanzhangActivity::class.java, intent).setup().get()
        val shown = texts(activity.binding.root)
        // Each currency is shown as amount and code joined by a space. The first entry, 100 and
        // USD, appears among the screen's texts as "100 USD". The spinner's adapter lists every
        // entry, so index 1 is "780 HKD".
        assertTrue(shown.containsAll(listOf("500 金幣", "Example Ltd", "Example Bank", "6222 0000 1111", "1 Example Road", "EXAMHKHH", "RX1", "100 USD")))
        assertEquals("780 HKD", activity.binding.spinner.adapter.getItem(1))

        activity.binding.cardNumber.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("6222 0000 1111", clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.binding.detailButton.performClick()
        val next = nextStarted(activity)!!
        assertEquals(ZhuanzhangDetailActivity::class.java.name, next.component!!.className)
        assertEquals(remit.str("id"), next.getStringExtra("id"))
        // Opening the detail also sends a request that sets reported to 1 on the stored row. The
        // reply comes later than the click, hence the wait.
        waitUntil { remit.int("reported") == 1 }
    }

    /**
     * Twelve rows are seeded. The first page brings 10, load-more brings the remaining 2, and the
     * list is newest first.
     */
    @Test
    fun remittanceRecordsComeTenAPageAndARowOpensItsDetail() {
        signIn()
        val remits = (1..12).map { addRemit(goods = "商品$it") }
        val activity = Robolectric.buildActivity(ZhuanzhangRecordActivity::class.java,
            Intent(app, ZhuanzhangRecordActivity::class.java)).setup().get()
        val list = activity.binding.recyclerView
        waitUntil { list.adapter!!.itemCount == 10 }
        assertEquals(View.GONE, activity.binding.emptyLayout.visibility)

        activity.binding.refreshLayout.autoLoadMore()
        // Advances the main looper by two seconds of fake time, so any delayed work that
        // autoLoadMore queued runs and the second page is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { list.adapter!!.itemCount == 12 }

        layOut(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Position 0 holds the last added row, 商品12, which confirms newest-first order. Its status
        // "0" is shown as 已提交.
        assertTrue(texts(row).containsAll(listOf("商品12", "已提交")))
        row.performClick()
        assertEquals(remits.last().str("id"), nextStarted(activity)!!.getStringExtra("id"))
    }

    @Test
    fun aRowTappedAfterANewerRemittanceArrivesOpensItsOwn() {
        signIn()
        val first = addRemit()
        val screen = Robolectric.buildActivity(ZhuanzhangRecordActivity::class.java,
            Intent(app, ZhuanzhangRecordActivity::class.java)).setup()
        val list = screen.get().binding.recyclerView
        waitUntil { list.adapter!!.itemCount == 1 }
        layOut(list)
        addRemit() // made meanwhile: the list shows it on top when the screen comes back
        // Pausing and resuming the screen makes it fetch the list again, which is how the newer
        // row appears on top.
        screen.pause().resume()
        waitUntil { list.adapter!!.itemCount == 2 }
        layOut(list)
        // After the reload the first remittance has moved from position 0 to 1. Tapping that row
        // must open the first remittance's id, so the check fails if the row opens whatever sat at
        // that position before.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(first.str("id"), nextStarted(screen.get())!!.getStringExtra("id"))
    }

    /**
     * The store may hold other users' remittances, as anotherUsersRemittanceIsRefused relies on.
     * None belong to the signed-in user, so the empty layout shows and the list is hidden.
     */
    @Test
    fun noRemittancesShowTheEmptyView() {
        signIn()
        val activity = Robolectric.buildActivity(ZhuanzhangRecordActivity::class.java,
            Intent(app, ZhuanzhangRecordActivity::class.java)).setup().get()
        waitUntil { activity.binding.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
    }

    @Test
    fun pickedReceiptIsUploadedAndAttachedToTheRemittance() {
        signIn()
        val remit = addRemit()
        val activity = detail(remit)
        // The order number appears only once the detail reply has been applied. Waiting for it
        // means the screen holds the remittance before the pick.
        waitUntil { activity.binding.textViewOrderNo.text.toString() == remit.str("order_no") }
        assertTrue(texts(activity.binding.root).containsAll(listOf("500 金幣", "RX1")))

        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        pick(activity, bytes)
        // The counter reads one of at most one right after the pick, before the upload has
        // finished.
        assertEquals("(1/1)", activity.binding.imageCount.text.toString())
        waitUntil { remit.str("img") != "0" }
        // Once attached, img holds a URL under server.baseUrl. Stripping that prefix gives the
        // name under which UploadApi.file finds the stored bytes, which must equal the picked
        // ones.
        val name = remit.str("img").removePrefix(server.baseUrl)
        assertArrayEquals(bytes, UploadApi.file(server.store, name))
    }

    @Test
    fun aReceiptOnFileRefusesASecondPickUntilRemoved() {
        signIn()
        // Any img other than "0" counts as a receipt on file, so the screen opens with one image
        // shown and the slot full.
        val remit = addRemit(img = server.baseUrl + "files/remit/9.jpg")
        val activity = detail(remit)
        waitUntil { activity.binding.clickAddImage.visibility == View.VISIBLE }
        pick(activity, byteArrayOf(9))
        assertEquals("最多選擇一張照片", ShadowToast.getTextOfLatestToast())

        // Removing the image frees the slot: the add tip shows again and the counter drops to zero
        // of one.
        activity.binding.clickRemoveImage.performClick()
        assertEquals(View.VISIBLE, activity.binding.textViewTipAddPic.visibility)
        assertEquals("(0/1)", activity.binding.imageCount.text.toString())
    }

    @Test
    fun aRefusedUploadFreesTheSlotForAnotherPick() {
        signIn()
        val activity = detail(addRemit())
        waitUntil { activity.binding.textViewOrderNo.text.isNotEmpty() }
        // The latch holds the server's answer to App.Geton.Submit until the test has seen the
        // preview. Without it, the refusal could land before the check on the image.
        val reply = java.util.concurrent.CountDownLatch(1)
        server.on("App.Geton.Submit") { reply.await(); JsonObject().with("code" to 0) } // the upload is refused
        // Encodes a real 2 x 2 PNG with ImageIO, so the picked file decodes as an image and the
        // preview can get a drawable.
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(2, 2, 1), "png", it) }.toByteArray()
        pick(activity, png)
        settle { activity.binding.ivFankuiImg3.drawable != null } // the picked photo shows while it uploads
        // Releasing the latch lets the refusal through. The screen then reloads the remittance,
        // which still has no receipt.
        reply.countDown()
        waitUntil { activity.binding.textViewTipAddPic.visibility == View.VISIBLE } // reloaded: no image
        pick(activity, png)
        assertEquals(View.VISIBLE, activity.binding.clickAddImage.visibility)
        // No toast at all means the second pick was accepted. The refused upload did not leave the
        // slot counted as taken.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anotherUsersRemittanceIsRefused() {
        signIn()
        // Assumes the store was already seeded with a remittance of user 1, who is not the
        // signed-in user.
        val theirs = server.store.table("remits").first { it.int("user_id") == 1 }
        val activity = detail(theirs)
        val error = MyApplication.getInstance().getAppViewModel().otherErrorMessage
        // The refusal arrives as the application view model's otherErrorMessage, and the screen
        // leaves its order number empty.
        waitUntil { error.value == "no such remittance" }
        assertEquals("", activity.binding.textViewOrderNo.text.toString())
    }
}
