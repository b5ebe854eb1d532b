/*
 * Each method builds a form for one named server service and sends it through the base class. The
 * channel, pack and order calls use request, so their replies reach only an attached view. The
 * confirmations and reports use requestSingle, whose callback runs whether or not a view is
 * attached. The confirm and report calls each identify the order by its order number as a string.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.callback.ResultCallback2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.GoogsInfo
import com.ralrelix.ralrelix.m_entity.OrderInfo
import com.ralrelix.ralrelix.m_entity.PaymentInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn

/**
 * The recharge screen's requests: the payment channels, the coin packs, an order of one pack, the
 * server's confirmation of a paid order, and the reports of orders and payment errors.
 */
class RechargePresenter<V> : ApiRepository<V>() {
    fun getPaymentInfo(callback: ResultCallback<V, PaymentInfo>) {
        request(service<AppApiService>().getDivisionCore(RequestBuilder.create("App.Division.Core").build()), callback)
    }

    fun getRechargeList(callback: ResultCallback<V, BaseListInfo<GoogsInfo>>) {
        request(service<AppApiService>().getSupplyManager(RequestBuilder.create("App.Supply.Manager").build()), callback)
    }

    /** type: 1 Google Play, 3 PayPal, 4 bank transfer. */
    fun createOrder(
        sysId: String, goodsId: Int, novelId: Int, chapterId: Int, type: Int, contentType: Int,
        callback: ResultCallback<V, OrderInfo>
    ) {
        // Each id goes as a decimal string even when it is zero, so the server always receives all
        // six fields.
        val params = RequestBuilder.create("App.Finance.Initiate")
            .add("sysId", sysId).add("goods_id", goodsId.toString())
            .add("novel_id", novelId.toString()).add("chapter_id", chapterId.toString())
            .add("type", type.toString()).add("content_type", contentType.toString())
            .build()
        request(service<AppApiService>().initiateFinance(params), callback)
    }

    fun confirmPaypalPayment(orderNo: String, paymentId: String, callback: ResultCallback2<SimpleReturn>) {
        val params = RequestBuilder.create("App.Finance.ConfirmPaypal")
            .add("order_no", orderNo).add("paymentId", paymentId).build()
        // The PayPal confirmation pairs the order number with PayPal's paymentId. Through
        // requestSingle the reply is delivered even after the screen has gone.
        requestSingle(service<AppApiService>().confirmPaypal(params), callback)
    }

    fun confirmGooglePayment(orderNo: String, purchaseToken: String, callback: ResultCallback2<SimpleReturn>) {
        val params = RequestBuilder.create("App.Finance.Confirm")
            .add("order_no", orderNo).add("purchase_token", purchaseToken).build()
        // The Google Play confirmation sends the purchase token instead, to a separate service.
        requestSingle(service<AppApiService>().confirmFinance(params), callback)
    }

    fun reportOrder(orderNo: String, productId: String, price: String) {
        val params = RequestBuilder.create("App.Event.TiktokAddToCart")
            .add("order_no", orderNo).add("product_id", productId).add("price", price).build()
        // The empty callback ignores the reply. A failure still sets the app view model's error
        // state through onFailure.
        requestSingle(service<AppApiService>().reportTiktokAddToCart(params)) { }
    }

    fun reportPayError(orderNo: String, code: Int, msg: String) {
        val params = RequestBuilder.create("App.Finance.Issues")
            .add("order_no", orderNo).add("code", code.toString()).add("msg", msg).build()
        // As with reportOrder, nothing reads the reply. msg is URL-encoded by the builder, so any
        // text may be passed.
        requestSingle(service<AppApiService>().submitFinanceIssues(params)) { }
    }
}
