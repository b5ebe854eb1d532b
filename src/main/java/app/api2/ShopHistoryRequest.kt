/*
 * Fetches one page of purchase records for a year through the inherited call. page and limit are
 * sent as decimal strings. Results are typed as BaseListInfo of ShangpinConsumeRecordInfo for a
 * ShopHistoryView.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.api.ResultCallback
import app.identity.ShopHistoryView
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.ShangpinConsumeRecordInfo

class ShopHistoryRequest : ApiRepository<ShopHistoryView>(){
    fun loadShopHistory(year:String, page: Int, limit: Int, callback: ResultCallback<ShopHistoryView,BaseListInfo<ShangpinConsumeRecordInfo>>){
        val ps = RequestBuilder.create("App.Identity.ShopHistory")
            .add("year",year).add("page",page.toString()).add("limit",limit.toString()).build()
        call(createService(AppApiService::class.java)
            .getShopHistory(ps),callback)
    }
}
