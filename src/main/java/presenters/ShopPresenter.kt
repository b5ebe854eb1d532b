package presenters

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import app.callback.ResultCallback2
import app.error.ApiError
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.JiFenShangPinInfo
import com.ralrelix.ralrelix.m_entity.StatusInfo

/**
 * Requests of the points shop: the user's points, the hot goods, the goods pages, a hot-goods
 * tap, and the exchange of goods for points.
 */
class ShopPresenter<V> : ApiRepository<V>() {

    fun loadPoints(callback: ResultCallback<V, UserInfo>) {
        request(service<AppApiService>().getAccountData(RequestBuilder.create("App.Identity.AccountData").build()), callback)
    }

    fun loadReMenList(page: Int, limit: Int, callback: ResultCallback<V, BaseListInfo<JiFenShangPinInfo>>) {
        request(service<AppApiService>().getShopHotList(pageForm("App.Shop.HotList", page, limit)), callback)
    }

    fun loadShangPinList(page: Int, limit: Int, callback: ResultCallback<V, BaseListInfo<JiFenShangPinInfo>>) {
        request(service<AppApiService>().getShopList(pageForm("App.Shop.ShopList", page, limit)), callback)
    }

    /** Records a tap on a hot goods cell by its position id. */
    fun recordShopClick(positionId: Int, callback: ResultCallback2<StatusInfo>) {
        val form = RequestBuilder.create("App.Shop.Click").add("position_id", positionId.toString()).build()
        requestSingle(service<AppApiService>().recordShopClick(form), callback)
    }

    /** Exchanges goods (with the chosen series tag); the server checks and deducts the points. */
    fun exchangeGoods(shopId: String, tag: String, callback: ResultCallback<V, JiFenShangPinInfo>, onError: ResultCallback<V, ApiError?>) {
        val form = RequestBuilder.create("App.Shop.ExchangeShop").add("id", shopId).add("tag", tag).build()
        request(service<AppApiService>().exchangeShopItem(form), callback, onError)
    }

    private fun pageForm(service: String, page: Int, limit: Int) =
        RequestBuilder.create(service).add("page", page.toString()).add("limit", limit.toString()).build()
}
