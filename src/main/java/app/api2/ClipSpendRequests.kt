/*
 * Requests one page of clip spending records for a given year. The page and limit numbers are sent
 * as strings under the action "App.Identity.ClipSpendHistory". The resulting call is handed, with
 * the callback, to the inherited request.
 */
package app.api2

import app.clip.ClipDetail
import app.callback.ResultCallback
import app.api.AppApiService
import app.api.RequestBuilder
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.VideoConsumeRecordInfo

class ClipSpendRequests : ApiRepository<ClipDetail>(){

    fun getClipSpendHistory(year: String, page: Int, limit: Int, notify: ResultCallback<ClipDetail, BaseListInfo<VideoConsumeRecordInfo>>){
        val params = RequestBuilder.create("App.Identity.ClipSpendHistory")
            .add("year", year)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        val service = service<AppApiService>()
        // The !! throws a NullPointerException if build() yields null, before any call is made.
        service.getClipSpendHistory(params!!)
            .let { request(it, notify) }
    }
}
