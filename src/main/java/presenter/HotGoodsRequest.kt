/*
 * Requests one page of the points shop's hot list (App.Shop.HotList) and passes the BaseListInfo
 * of goods to the callback; page and limit are sent as strings.
 */
package presenter

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.JiFenShangPinInfo

/**
 * The hot goods of the points shop, a page at a time.
 */
class HotGoodsRequest<V> : ApiRepository<V>() {
    /**
     * page and limit go out unchecked and unchanged, so the caller keeps track of paging and page
     * size.
     */
    fun loadHotGoods(page: Int, limit: Int, callback: ResultCallback<V, BaseListInfo<JiFenShangPinInfo>>) {
        val form = RequestBuilder.create("App.Shop.HotList").add("page", page.toString()).add("limit", limit.toString()).build()
        request(service<AppApiService>().getShopHotList(form), callback)
    }
}
