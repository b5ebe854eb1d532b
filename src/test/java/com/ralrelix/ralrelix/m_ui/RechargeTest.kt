/*
 * Exercises MRechargeActivity, opened from MainActivity against the test server: channel and pack
 * lists, Google Play, PayPal and bank-transfer orders, login for guests, paid-recharge records,
 * and the VIP screen's arguments. openRecharge() calls MRechargeActivity.start from MainActivity
 * with 5, 7 and 0. It then builds the screen from the intent that call started and waits until the
 * Google and transfer packs are loaded and Google is the selected channel. Payment tests tap pay
 * and then read the server's orders, pay_issues, remits and users tables; in these tests Google
 * Play orders have type 1, PayPal type 3 and bank transfer type 4. BillingClient.TEST_PURCHASES is
 * static state shared across tests.
 */
package com.ralrelix.ralrelix.m_ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.UserInfoManager
import com.android.billingclient.api.BillingClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.OrderInfo
import com.ralrelix.ralrelix.m_ui.m_webview.MPayPalActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import json.GsonHelper
import org.junit.After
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
import server.str
import server.with
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class RechargeTest : AppTest() {
    /**
     * TEST_PURCHASES maps a product id to a purchase token that a test registers; clearing it
     * keeps one test's tokens out of the next.
     */
    @After
    fun clearBilling() = BillingClient.TEST_PURCHASES.clear()

    /** Opens the recharge screen as the reader does, and waits for its channels and packs. */
    private fun openRecharge(): MRechargeActivity {
        // The screen is built from nextStarted(main), the intent that start() fired from main. The
        // novel id 5 passed here shows up later as the order's novel_id.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MRechargeActivity.start(main, 5, 7, 0)
        val screen = Robolectric.buildActivity(MRechargeActivity::class.java, nextStarted(main)).setup().get()
        // The packs arrive asynchronously, so the test waits until both lists are filled and the
        // Google channel is selected.
        waitUntil { screen.googleItems.isNotEmpty() && screen.zhuanzhangItems.isNotEmpty() && screen.isGooglePaySelected() }
        return screen
    }

    private fun MRechargeActivity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun MRechargeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * single() fails when the signed-in user is missing, so callers must have called signIn().
     */
    private fun user() = server.store.table("users").single { it.str("id") == UserInfoManager.getUserId() }

    /**
     * Orders of one payment type that belong to the signed-in user; user ids are compared as
     * strings.
     */
    private fun orders(type: Int) = server.store.table("orders").filter { it.int("type") == type && it.str("user_id") == UserInfoManager.getUserId() }

    private fun dialogText(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Moves the main looper's clock forward 20 ms so posted layout work runs; used inside
     * waitUntil to let a RecyclerView bind new rows.
     */
    private fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Whether the screen waits on a reply (its loading dialog shows). */
    private fun busy() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun showsChannelsPacksBalanceAndAmount() {
        signIn()
        val screen = openRecharge()
        for (id in listOf(R.id.google_option, R.id.paypal_option, R.id.zhuanzhang_option)) {
            assertEquals(View.VISIBLE, screen.findViewById<View>(id).visibility)
        }
        // a first recharge: the first-recharge pack is picked and shown apart
        assertEquals(listOf("首充 600書幣"), screen.googlePromoItems.map { it.googsInfo.title })
        assertEquals(listOf("1000書幣", "2200書幣"), screen.googleItems.map { it.googsInfo.title })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.google_promo_list).visibility)
        assertEquals("0", screen.text(R.id.coins))
        assertEquals("$0.99", screen.text(R.id.payment_amount))

        // Switching to transfer shows its list and hides the Google list, and the amount becomes
        // $4.99 for its default pack; tapping row 1 changes it to $19.99.
        screen.tap(R.id.zhuanzhang_option)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.zhuanzhang_list).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.google_list).visibility)
        assertEquals("$4.99", screen.text(R.id.payment_amount))
        val list = screen.findViewById<RecyclerView>(R.id.zhuanzhang_list)
        // Rows are laid out lazily, so frames are advanced until a holder exists for position 1.
        waitUntil { nextFrame(); list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_commodity).performClick()
        assertEquals("$19.99", screen.text(R.id.payment_amount))
    }

    @Test
    fun packsReloadedWhileLoadingAreListedOnce() {
        signIn()
        var replies = 0
        // Replaces the server's reply to the pack call with a slow one that counts replies and
        // returns every goods row.
        server.on("App.Supply.Manager") { call ->
            Thread.sleep(300) // slow packs: the user record changes again while they load
            replies++
            JsonObject().with("items" to JsonArray().also { a -> call.store.table("goods").forEach { a.add(it) } })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MRechargeActivity.start(main, 5, 7, 0)
        val screen = Robolectric.buildActivity(MRechargeActivity::class.java, nextStarted(main)).setup().get()
        // Pushing the user info again while the first pack request is still sleeping starts a
        // second load. Two overlapping replies must still leave one promo pack and two regular
        // packs, with nothing listed twice.
        MyApplication.getInstance().getAppViewModel().getUserInfo().value = UserInfoManager.getUserInfo()
        waitUntil { replies == 2 }
        Thread.sleep(200) // the second reply's way to the screen
        waitUntil { screen.googleItems.isNotEmpty() }
        assertEquals(listOf("首充 600書幣"), screen.googlePromoItems.map { it.googsInfo.title })
        assertEquals(listOf("1000書幣", "2200書幣"), screen.googleItems.map { it.googsInfo.title })
    }

    @Test
    fun googlePlayAnswersUnpaidSoTheErrorIsReportedAndNoCoinsGiven() {
        signIn()
        val screen = openRecharge()
        screen.tap(R.id.pay)
        // With no test purchase registered, pay records an unpaid order for goods 1 and novel 5,
        // plus a pay_issues row with code 101 and the same order number; coins stay "0".
        waitUntil { server.store.table("pay_issues").isNotEmpty() }
        val order = orders(1).single()
        assertEquals(1, order.int("goods_id"))
        assertEquals(5, order.int("novel_id"))
        val issue = server.store.table("pay_issues").single()
        assertEquals(order.str("order_no"), issue.str("order_no"))
        assertEquals("101", issue.str("code"))
        assertEquals("unpaid", order.str("status"))
        assertEquals("0", user().str("coins"))
    }

    @Test
    fun googlePlayPurchaseCountsOnlyWhenTheServerVouchesForIt() {
        // Registers a token for the first-recharge product. The first pay stays unpaid because the
        // server has no matching play_purchases row yet.
        BillingClient.TEST_PURCHASES["coins_first_600"] = "play-token-1"
        signIn()
        val screen = openRecharge()
        waitUntil { screen.googlePromoItems[0].data != null }
        screen.tap(R.id.pay)
        waitUntil { orders(1).isNotEmpty() && !busy() }
        assertEquals("unpaid", orders(1).single().str("status"))
        assertEquals("0", user().str("coins"))

        // Once the server knows the token, a second pay credits the order and raises coins to 600.
        // last() picks the newest order because the second attempt may add another row.
        server.store.table("play_purchases").add(JsonObject().with("purchase_token" to "play-token-1", "product_id" to "coins_first_600"))
        screen.tap(R.id.pay)
        waitUntil { screen.text(R.id.coins) == "600" }
        assertEquals("credited", orders(1).last().str("status"))
        assertTrue(dialogText().contains("已獲得 600 書幣"))
    }

    @Test
    fun paypalIsConfirmedByTheServerAndCreditsOnlyAPaidOrder() {
        signIn()
        val screen = openRecharge()
        screen.tap(R.id.paypal_option)
        screen.tap(R.id.pay)
        // The PayPal order starts MPayPalActivity for a result, with the order number and a
        // pay_url on the test server as extras.
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.component?.className == MPayPalActivity::class.java.name }
        val request = shadowOf(screen).nextStartedActivityForResult
        val order = orders(3).single()
        assertEquals(order.str("order_no"), request.intent.getStringExtra("orderNum"))
        // its pay_url is the PayPal stand-in page: it shows the order and takes no payment
        val checkout = URL(request.intent.getStringExtra("pay_url")).openConnection() as HttpURLConnection
        assertEquals(200, checkout.responseCode)
        // The checkout page must show the order number, symbol and price taken from the same order
        // row.
        assertTrue(checkout.inputStream.reader().readText().contains("Order ${order.str("order_no")}: ${order.str("symbol")}${order.str("price")}"))

        // the PayPal page: leaving it without reaching the return address cancels
        val cancelled = Robolectric.buildActivity(MPayPalActivity::class.java, request.intent).setup().get()
        // Calling onPageStarted on the WebView's client acts as navigation. A cancel URL does not
        // finish the page, and Back then returns RESULT_CANCELED.
        shadowOf(cancelled.webView).webViewClient.onPageStarted(cancelled.webView, "${server.baseUrl}paypal/cancel?token=EC-1", null)
        assertFalse(cancelled.isFinishing)
        cancelled.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)

        val page = Robolectric.buildActivity(MPayPalActivity::class.java, request.intent).setup().get()
        assertEquals(request.intent.getStringExtra("pay_url"), shadowOf(page.webView).lastLoadedUrl)
        // Reaching the return URL finishes the page with RESULT_OK and passes paymentId from the
        // query back to the caller.
        shadowOf(page.webView).webViewClient.onPageStarted(page.webView, "${server.baseUrl}paypal/return?paymentId=PAYID-1&PayerID=P1", null)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val result = shadowOf(page).resultIntent
        assertEquals("PAYID-1", result.getStringExtra("paymentId"))

        // not paid at PayPal yet: the server says so and nothing is given
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result)
        waitUntil { !busy() }
        assertEquals("unpaid", order.str("status"))
        assertEquals("0", user().str("coins"))

        // The stored row is changed in place (the return value is unused). Delivering the same
        // result again then credits 600 coins and 100 points and saves payment_id.
        order.with("status" to "paid")
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result)
        waitUntil { screen.text(R.id.coins) == "600" }
        assertEquals("credited", order.str("status"))
        assertEquals("PAYID-1", order.str("payment_id"))
        assertEquals("100", user().str("points"))
        assertTrue(dialogText().contains("已獲得 600 書幣"))
        // no longer a first recharge: the reloaded packs have no first-recharge pack
        waitUntil { screen.paypalPromoItems.isEmpty() && screen.paypalItems.isNotEmpty() }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.paypal_promo_list).visibility)
    }

    @Test
    fun bankTransferOpensTheTransferDetailsOfTheOrder() {
        signIn()
        val screen = openRecharge()
        screen.tap(R.id.zhuanzhang_option)
        screen.tap(R.id.pay)
        // The bank-transfer pay starts an activity directly, not for a result.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val intent = nextStarted(screen)!!
        assertEquals(ZhuanzhangActivity::class.java.name, intent.component!!.className)
        // The order details travel as JSON in the order_info extra. Its remit_id links to a remits
        // row with status "0" and the order_no of the type 4 order.
        val info = GsonHelper.fromJson(intent.getStringExtra("order_info")!!, OrderInfo::class.java)
        val remit = server.store.table("remits").single { it.str("id") == info.remit_id }
        assertEquals(orders(4).single().str("order_no"), remit.str("order_no"))
        assertEquals("0", remit.str("status"))
        assertEquals("012-345-678901", info.bank_no)
        assertEquals(listOf("162.18 TWD", "38.92 HKD"), info.currency.map { "${it.local_amount} ${it.currency}" })
        val details = Robolectric.buildActivity(ZhuanzhangActivity::class.java, intent).setup().get()
        // The details screen shows the bank number, the bank code, and a reference made of "RX"
        // plus the user's sys_id.
        assertTrue(texts(details.window.decorView).containsAll(listOf("012-345-678901", "FEBKHKHH", "RX" + user().str("sys_id"))))
    }

    @Test
    fun aFailedOrderShowsTheServersMessage() {
        signIn()
        val screen = openRecharge()
        // Removing goods 1 after the screen has loaded makes the order call fail. The server's
        // message appears as a toast, no order row is added and no activity starts.
        server.store.table("goods").removeIf { it.int("id") == 1 }
        val seeded = server.store.table("orders").size
        screen.tap(R.id.pay)
        waitUntil { ShadowToast.getTextOfLatestToast() == "no such goods" }
        assertEquals(seeded, server.store.table("orders").size)
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }

    @Test
    fun aGuestIsSentToLoginToPay() {
        // Without signIn(), both pay and the records link start MLoginActivity and no order is
        // created, while the promo list still shows.
        val screen = openRecharge()
        val seeded = server.store.table("orders").size
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.google_promo_list).visibility)
        screen.tap(R.id.pay)
        assertEquals(MLoginActivity::class.java.name, nextStarted(screen)!!.component!!.className)
        screen.tap(R.id.right_text)
        assertEquals(MLoginActivity::class.java.name, nextStarted(screen)!!.component!!.className)
        assertEquals(seeded, server.store.table("orders").size)
    }

    @Test
    fun recordsListThePaidRechargesPageByPage() {
        signIn()
        // Seconds since the epoch. With created set to now - i, R1 is the newest order and R12,
        // the only unpaid one, is the oldest.
        val now = System.currentTimeMillis() / 1000
        for (i in 1..12) {
            server.store.table("orders").add(JsonObject().with("order_no" to "R$i", "user_id" to UserInfoManager.getUserId().toInt(),
                "type" to 3, "goods_name" to "1000書幣", "symbol" to "$", "price" to "4.99", "coins" to 1000,
                "created" to now - i, "status" to if (i == 12) "unpaid" else "credited"))
        }
        val screen = openRecharge()
        screen.tap(R.id.right_text)
        val records = Robolectric.buildActivity(MGoldOpenRecordActivity::class.java, nextStarted(screen)).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page lists 10 rows; loading more brings the total to 11, the count of credited
        // orders, so the unpaid R12 is not listed.
        waitUntil { list.adapter!!.itemCount == 10 }
        records.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil { nextFrame(); list.adapter!!.itemCount == 11 }
        assertTrue(texts(records.window.decorView).contains("+1000"))
    }

    @Test
    fun vipScreenOpensWithWhatItIsGiven() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // start() takes four ints, and the screen shows them in the order 3, 4, 1, 2 under its own
        // labels.
        MVIPActivity.start(main, 3, 4, 1, 2)
        val vip = Robolectric.buildActivity(MVIPActivity::class.java, nextStarted(main)).setup().get()
        assertEquals(listOf("返回", "VIP會員", "作品 3 · 章節 4 · 類型 1 · VIP 2"), texts(vip.window.decorView))
    }
}
