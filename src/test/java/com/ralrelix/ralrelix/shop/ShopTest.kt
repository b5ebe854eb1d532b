/*
 * Drives the points shop screens against the test server. Tests seed or edit rows in the store's
 * "users", "shop_goods" and "shop_orders" tables, open a screen with Robolectric, and read what it
 * shows through texts. Navigation is followed through the intents nextStarted returns, and some
 * tests open the next screen straight from such an intent. Point balances, order rows and click
 * counts are checked back in the store after each action. Video pages are checked through the
 * ExoPlayer held by each page's PlayerView.
 */
package com.ralrelix.ralrelix.shop

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ExchangeOrderAdapter
import app.adapter.MediaAdapter
import app.config.UserInfoManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.ConfirmShangchengOrderActivity
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.RemenShangpinActivity
import com.ralrelix.ralrelix.m_ui.ShangChengActivity
import com.ralrelix.ralrelix.m_ui.ShangpinEnlargeActivity
import com.ralrelix.ralrelix.m_entity.JiFenShangPinOrderInfo
import com.ralrelix.ralrelix.m_ui.m_detail.JifenshangpinDetailActivity
import com.ralrelix.ralrelix.m_ui.m_detail.WuliuDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import java.time.Duration
import ui.fragment.ProductConfirmSheet

/** The points shop: goods lists, detail, media viewer, exchange sheet and order, logistics. */
class ShopTest : AppTest() {
    /**
     * Goods 1's first media item, reused as both videos in the media list below.
     */
    private val video = "https://img.example/shop/cup.mp4"

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Collects the texts of the whole layout, which sits under android.R.id.content.
     */
    private fun content(activity: Activity) = texts(activity.findViewById(android.R.id.content))

    /**
     * single fails unless exactly one users row has the signed-in id.
     */
    private fun user() = server.store.table("users").single { it.str("id") == UserInfoManager.getUserId() }

    /** Adds hot goods 5..14 so that the lists run over one page of 10. */
    private fun moreGoods() {
        val goods = server.store.table("shop_goods")
        // Each copy is the third seeded goods under a new id, with position_id 100 + i, its own
        // name and hot set. deepCopy keeps the copies from sharing the original's objects.
        for (i in 5..14) goods.add(goods[2].deepCopy().with("id" to i, "position_id" to 100 + i, "name" to "商品$i", "hot" to 1))
    }

    /**
     * Triggers load-more, then advances the main looper by two seconds of fake time so any delayed
     * work it queued runs.
     */
    private fun loadMore(refresh: SmartRefreshLayout) {
        refresh.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. The result is null for a position
     * that is not bound, which turn waits on.
     */
    private fun page(pager: ViewPager2, position: Int) =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun shopShowsPointsHotGoodsAndPagesTheGoods() {
        signIn()
        user().with("points" to "350")
        moreGoods()
        val shop = open(ShangChengActivity::class.java, Intent(app, ShangChengActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        val list = shop.findViewById<RecyclerView>(R.id.recycler_view)
        // The fourth section of the concatenated list is the goods grid. The header sections come
        // before it.
        val grid = (list.adapter as ConcatAdapter).adapters[3]
        // read from the top: under load the list was once seen scrolled past the points header;
        // the hot list too, as its late reply would end the load-more below
        waitUntil { list.scrollToPosition(0); grid.itemCount == 10 && texts(list).containsAll(listOf("350", "保溫杯", "帆布包")) && list.findViewById<ViewGroup>(R.id.hot_list)?.childCount == 2 }
        loadMore(shop.findViewById(R.id.refresh_layout))
        // 14 goods in all: the 4 seeded (ids 1 to 4) and the 10 added. The first page held 10.
        waitUntil { grid.itemCount == 14 }

        val hot = list.findViewById<ViewGroup>(R.id.hot_list)
        assertEquals(2, hot.childCount)
        // The second hot item is goods 2. Tapping it opens that detail and makes the server count
        // a click on row [1].
        hot.getChildAt(1).performClick()
        assertEquals(2, nextStarted(shop)!!.getIntExtra("id", 0))
        waitUntil { server.store.table("shop_goods")[1].int("clicks") == 1 }

        // Opened with a shop_id extra, the shop goes straight on to that goods' detail screen.
        val link = open(ShangChengActivity::class.java, Intent(app, ShangChengActivity::class.java).putExtra("shop_id", 4))
        val detail = nextStarted(link)!!
        assertEquals(JifenshangpinDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(4, detail.getIntExtra("id", 0))
    }

    @Test
    fun hotGoodsPageAndOpenTheirDetail() {
        moreGoods()
        val hot = open(RemenShangpinActivity::class.java)
        val list = hot.findViewById<RecyclerView>(R.id.rv_goods)
        waitUntil { list.adapter!!.itemCount == 10 }
        loadMore(hot.findViewById(R.id.refresh_layout))
        // The ten added hot goods plus two seeded ones make 12, so load-more brings the last 2.
        waitUntil { list.adapter!!.itemCount == 12 }
        list.getChildAt(0).performClick()
        assertEquals(1, nextStarted(hot)!!.getIntExtra("id", 0))
    }

    @Test
    fun detailShowsTheGoodsAndLeadsOn() {
        val detail = open(JifenshangpinDetailActivity::class.java, Intent(app, JifenshangpinDetailActivity::class.java).putExtra("id", 1))
        waitUntil { content(detail).contains("保溫杯") }
        // Goods 1 has two media items, so the pager indicator reads "1/2".
        assertTrue(content(detail).containsAll(listOf("100積分+0金幣", "市價 399 元", "1/2")))
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // Page 0 is the video, the first of goods 1's two media.
        val videoPage = page(detail.findViewById(R.id.view_pager), 0)!!
        videoPage.findViewById<View>(R.id.volume_button).performClick()
        assertEquals(0f, videoPage.findViewById<PlayerView>(R.id.player_view_top).player!!.volume)
        videoPage.performClick()
        // Tapping the page passes the whole media list under "testdata" with the tapped index as
        // "position".
        val viewer = nextStarted(detail)!!
        assertEquals(listOf(video, "https://img.example/shop/cup2.jpg"), viewer.getStringArrayListExtra("testdata"))
        assertEquals(0, viewer.getIntExtra("position", -1))

        detail.findViewById<View>(R.id.btn_exchange).performClick()
        // No one is signed in in this test, so exchange leads to login.
        assertEquals(MLoginActivity::class.java.name, nextStarted(detail)!!.component!!.className)
        // This opens the shop and finishes the detail screen.
        detail.findViewById<View>(R.id.right_layout).performClick()
        assertEquals(ShangChengActivity::class.java.name, nextStarted(detail)!!.component!!.className)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun viewerPlaysVideoWithMuteAndCloses() {
        val media = arrayListOf("https://img.example/shop/cup2.jpg", video)
        val viewer = open(ShangpinEnlargeActivity::class.java,
            Intent(app, ShangpinEnlargeActivity::class.java).putStringArrayListExtra("testdata", media).putExtra("position", 1))
        val pager = viewer.findViewById<ViewPager2>(R.id.view_pager)
        waitUntil { page(pager, 1) != null }
        // The adapter holds one player. The viewer starts at position 1, the video, so the player
        // is already set to play.
        val player = (pager.adapter as MediaAdapter).player!!
        assertTrue(player.playWhenReady)
        assertEquals(video, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        page(pager, 1)!!.findViewById<View>(R.id.iv_sound).performClick()
        assertEquals(0f, player.volume)
        // Tapping the page closes the viewer.
        page(pager, 1)!!.performClick()
        assertTrue(viewer.isFinishing)
    }

    /** Three images, then two videos. */
    private val media = (1..3).map { "https://img.example/shop/c$it.jpg" } + listOf(video, video)

    /** Turns to each page in turn: 0..4 reuses page 0's image holder for page 4's video, bound after page 3's. */
    private fun turn(pager: ViewPager2, vararg to: Int) =
        to.forEach { pager.setCurrentItem(it, false); waitUntil { page(pager, it) != null } }

    /**
     * Casts to ExoPlayer so tests can read isReleased as well as volume.
     */
    private fun player(page: View) = page.findViewById<PlayerView>(R.id.player_view_top).player as ExoPlayer

    @Test
    fun detailPagesShowAndMuteTheirOwnVideo() {
        // goods_thumb is comma-separated. The five entries give the detail pager five pages, as
        // the next wait checks.
        server.store.table("shop_goods")[0].with("goods_thumb" to media.joinToString(","))
        val detail = open(JifenshangpinDetailActivity::class.java, Intent(app, JifenshangpinDetailActivity::class.java).putExtra("id", 1))
        val pager = detail.findViewById<ViewPager2>(R.id.view_pager)
        waitUntil { pager.adapter!!.itemCount == 5 }
        turn(pager, 0, 1, 2, 3, 4)
        assertEquals(View.VISIBLE, page(pager, 4)!!.findViewById<View>(R.id.player_view_top).visibility)
        turn(pager, 3)
        page(pager, 3)!!.findViewById<View>(R.id.volume_button).performClick()
        // The player is read from page 3's own PlayerView. Muting there must reach that page's
        // video even though page 4's was bound later.
        assertEquals(0f, player(page(pager, 3)!!).volume)
    }

    @Test
    fun viewerPagesShowMuteAndCloseTheirOwnVideo() {
        val viewer = open(ShangpinEnlargeActivity::class.java,
            Intent(app, ShangpinEnlargeActivity::class.java).putStringArrayListExtra("testdata", ArrayList(media)))
        val pager = viewer.findViewById<ViewPager2>(R.id.view_pager)
        turn(pager, 0, 1, 2, 3, 4)
        assertEquals(View.VISIBLE, page(pager, 4)!!.findViewById<View>(R.id.player_view_top).visibility)
        turn(pager, 3)
        // Keeps page 3's player so it can still be checked after the viewer closes.
        val shown = player(page(pager, 3)!!)
        page(pager, 3)!!.findViewById<View>(R.id.iv_sound).performClick()
        assertEquals(0f, shown.volume)
        page(pager, 3)!!.performClick()
        // Closing the viewer also releases the player that page 3 showed.
        assertTrue(viewer.isFinishing && shown.isReleased)
    }

    @Test
    fun exchangeSheetPassesTheChosenSeries() {
        signIn()
        val screen = Robolectric.buildActivity(JifenshangpinDetailActivity::class.java,
            Intent(app, JifenshangpinDetailActivity::class.java).putExtra("id", 1)).setup()
        waitUntil { screen.get().findViewById<View>(R.id.btn_exchange).visibility == View.VISIBLE }
        screen.get().findViewById<View>(R.id.btn_exchange).performClick()
        // The system recreates the screen (a rotation) with the sheet open: the sheet comes back.
        val detail = screen.recreate().get()
        // After recreation the sheet can be found by tag before its view exists, so the wait is on
        // the view.
        waitUntil { detail.supportFragmentManager.findFragmentByTag("duihuan")?.view != null }
        val sheet = detail.supportFragmentManager.findFragmentByTag("duihuan") as ProductConfirmSheet
        val tags = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { tags.childCount == 2 }
        // The second tag is 黑色, which the order extras below confirm.
        tags.getChildAt(1).performClick()
        sheet.requireView().findViewById<View>(R.id.confirm_button).performClick()
        val order = nextStarted(detail)!!
        assertEquals(ConfirmShangchengOrderActivity::class.java.name, order.component!!.className)
        // Every extra is a string, including points "100" and coins "0".
        assertEquals(listOf("1", "保溫杯", "100", "黑色", "https://img.example/shop/cup.jpg", "0"),
            listOf("shop_id", "name", "jifen", "tag", "img_url", "coins").map { order.getStringExtra(it) })
    }

    /**
     * Opens the order screen with the same string extras the exchange sheet passes.
     */
    private fun orderScreen() = open(ConfirmShangchengOrderActivity::class.java, Intent(app, ConfirmShangchengOrderActivity::class.java)
        .putExtra("shop_id", "1").putExtra("name", "保溫杯").putExtra("jifen", "100").putExtra("tag", "黑色")
        .putExtra("img_url", "https://img.example/shop/cup.jpg").putExtra("coins", "0"))

    @Test
    fun exchangeTakesThePoints() {
        signIn()
        user().with("points" to "150")
        val order = orderScreen()
        assertTrue(content(order).containsAll(listOf("保溫杯", "系列：黑色", "100積分+0金幣")))
        order.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { order.isFinishing }
        assertEquals("兌換成功", ShadowToast.getTextOfLatestToast())
        // 150 - 100 points leaves 50. The new order keeps the chosen tag.
        assertEquals(50, user().int("points"))
        assertEquals("黑色", server.store.table("shop_orders").single().str("shop_tag"))
    }

    @Test
    fun exchangeWithTooFewPointsShowsTheServersReason() {
        signIn()
        user().with("points" to "50")
        val order = orderScreen()
        order.findViewById<View>(R.id.btn_confirm).performClick()
        // The refusal text comes from the server's reply. The screen stays open, and no points or
        // order change.
        waitUntil { ShadowToast.getTextOfLatestToast() == "積分不足，無法兌換" }
        assertFalse(order.isFinishing)
        assertEquals(50, user().int("points"))
        assertTrue(server.store.table("shop_orders").isEmpty())
    }

    /**
     * Defaults make an order of 100 points and 0 coins with status 1 and empty tracking. Extra
     * fields go after the defaults; the tests pass tracking this way. order_no for id 1 is
     * "SO00000001".
     */
    private fun order(id: Int, userId: String, vararg fields: Pair<String, Any?>) = server.store.table("shop_orders").add(
        JsonObject().with("id" to id, "user_id" to userId, "shop_name" to "保溫杯", "shop_tag" to "白色", "status" to 1,
            "points" to 100, "coins" to 0, "thumb" to "", "order_no" to "SO0000000$id", "pay_time" to 1767225600,
            "track_name" to "", "track_no" to "", "name" to "王小明", "phone" to "0912345678", "address" to "台北市信義區", *fields))

    /**
     * Null when the clipboard holds no clip, which the unshipped-order test relies on.
     */
    private fun copied() = app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun orderRowOpensItsLogistics() {
        signIn()
        order(1, UserInfoManager.getUserId(), "track_name" to "黑貓宅急便", "track_no" to "TW123456")
        val host = open(Activity::class.java)
        // The adapter is tested on its own in a bare Activity. Its rows are parsed by Gson from
        // the stored JSON.
        val rows = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(rows)
        val adapter = ExchangeOrderAdapter()
        rows.adapter = adapter
        adapter.submitList(server.store.table("shop_orders").map { Gson().fromJson(it, JiFenShangPinOrderInfo::class.java) })
        waitUntil { rows.childCount == 1 }
        // Status 1 is shown as 已發貨, and the tag is shown with its 系列 prefix.
        assertTrue(texts(rows).containsAll(listOf("保溫杯", "已發貨", "系列：白色", "100積分+0金幣")))
        rows.getChildAt(0).performClick()

        // Opens the intent the row started, exactly as it is, so the logistics screen gets
        // whatever extras the row put in it.
        val wuliu = open(WuliuDetailActivity::class.java, nextStarted(host)!!)
        waitUntil { content(wuliu).contains("黑貓宅急便") }
        assertTrue(content(wuliu).containsAll(listOf("TW123456", "SO00000001", "王小明 0912345678", "台北市信義區")))
        // order_num copies the tracking number, and dingdan_num copies the order number.
        wuliu.findViewById<View>(R.id.order_num).performClick()
        assertEquals("TW123456", copied())
        wuliu.findViewById<View>(R.id.dingdan_num).performClick()
        assertEquals("SO00000001", copied())
    }

    @Test
    fun logisticsOfAnUnshippedOrderOrAnothersOrder() {
        signIn()
        order(1, UserInfoManager.getUserId())
        order(2, "1")
        val waiting = open(WuliuDetailActivity::class.java, Intent(app, WuliuDetailActivity::class.java).putExtra("id", "1"))
        waitUntil { content(waiting).contains("SO00000001") }
        // With no carrier and no tracking number, both fields show 暫無.
        assertEquals(2, content(waiting).count { it == "暫無" })
        waiting.findViewById<View>(R.id.order_num).performClick()
        // With no tracking number, tapping order_num leaves the clipboard empty.
        assertEquals(null, copied())

        open(WuliuDetailActivity::class.java, Intent(app, WuliuDetailActivity::class.java).putExtra("id", "2"))
        // Order 2 belongs to user "1", so the server refuses it and the message arrives as
        // otherErrorMessage.
        waitUntil { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "訂單不存在" }
    }
}
