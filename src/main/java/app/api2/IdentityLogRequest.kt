/*
 * Fetches one page of task records for a year through the inherited call. year is sent as given,
 * and page and limit are sent as decimal strings. Results are typed as BaseListInfo of
 * TaskRecordInfo for an IdentityActivityView caller.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.api.ResultCallback
import app.identity.IdentityActivityView
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.TaskRecordInfo

class IdentityLogRequest : ApiRepository<IdentityActivityView>(){
    fun loadTaskRecords(year:String,page:Int, limit: Int, callback: ResultCallback<IdentityActivityView,BaseListInfo<TaskRecordInfo>>){
        val ps = RequestBuilder.create("App.IdentityActivity.Log")
            .add("year",year).add("page",page.toString()).add("limit",limit.toString()).build()
        call(createService(AppApiService::class.java)
            .getIdentityActivityLog(ps),callback)
    }
}
