/*
 * Asks App.Shop.Detail for one goods by its integer id, sent as a string, and hands the
 * JiFenShangPinDetailInfo to the callback through ApiRepository.request.
 */
package presenter

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import com.ralrelix.ralrelix.m_entity.JiFenShangPinDetailInfo

/**
 * One points-shop goods in full.
 */
class JiFenShangPinDetailPresenter<V> : ApiRepository<V>() {
    fun loadDetail(id: Int, callback: ResultCallback<V, JiFenShangPinDetailInfo>) {
        request(service<AppApiService>().getShopDetail(RequestBuilder.create("App.Shop.Detail").add("id", id.toString()).build()), callback)
    }
}
