/*
 * Fetches one page of recharge records for a year through the inherited call. year is sent as
 * given, and page and limit are sent as decimal strings, so page 1 with limit 20 sends page "1"
 * and limit "20". Results come back as BaseListInfo of RechargeRecordInfo.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.ralrelix.ralrelix.m_ui.MGoldOpenRecordActivity
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.RechargeRecordInfo

class RechargeHistoryRequest : ApiRepository<MGoldOpenRecordActivity>(){
    fun loadRechargeHistory(year:String,page:Int, limit: Int, callback: ResultCallback<MGoldOpenRecordActivity,BaseListInfo<RechargeRecordInfo>>){
        val ps = RequestBuilder.create("App.Identity.RechargeHistory")
            .add("year",year).add("page",page.toString()).add("limit",limit.toString()).build()

        call(createService(AppApiService::class.java)
            .getRechargeHistory(ps),callback)
    }


}
