/*
 * Fetches an exchange order's logistics: App.Shop.ShopOrderInfo with the order id, answered to the
 * callback as WuliuInfo through ApiRepository.request.
 */
package mvp

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import com.ralrelix.ralrelix.m_entity.WuliuInfo

/**
 * The logistics of one of the user's exchange orders.
 */
class WuliuDetailPresenter<V> : ApiRepository<V>() {
    fun loadWuliuInfo(id: String, callback: ResultCallback<V, WuliuInfo>) {
        request(service<AppApiService>().getShopOrderInfo(RequestBuilder.create("App.Shop.ShopOrderInfo").add("id", id).build()), callback)
    }
}
