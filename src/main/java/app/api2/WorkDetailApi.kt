/*
 * Exposes just the work-detail request for any view type T, sending the id under the key id and
 * passing a nullable NovelDetailInfo to the callback.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo

class WorkDetailApi<T> : ApiRepository<T>() {

    /** 获取作品详情 */
    fun getWorkDetails(id: Int, notify: ResultCallback<T, NovelDetailInfo?>) {
        val params = RequestBuilder.create("App.Work.WorkDetails")
            .add("id", id.toString())
            .build()
        request(service(AppApiService::class.java).getWorkDetails(params), notify)
    }
}
