/*
 * Each call puts the course id into a form for one named server service and sends it through
 * request. The result goes to the course screen on the main thread, and a failure goes to the
 * app's shared error state.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.ralrelix.ralrelix.m_entity.KeChengDetailInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_ui.KeChengActivity

/** The course screen's requests: one course, and buying it with coins. */
class KeChengPresenter : ApiRepository<KeChengActivity>() {
    fun requestDetail(id: Int, callback: ResultCallback<KeChengActivity, KeChengDetailInfo>) {
        val params = RequestBuilder.create("App.Stream.RecommendAdsInfo").add("id", id.toString()).build()
        request(service<AppApiService>().getRecommendAdsInfo(params), callback)
    }

    fun requestBuy(id: Int, callback: ResultCallback<KeChengActivity, SimpleReturn>) {
        val params = RequestBuilder.create("App.Stream.RecommendBuy").add("id", id.toString()).build()
        // If the screen is gone when the buy reply arrives, no callback runs and the reply is
        // dropped.
        request(service<AppApiService>().purchaseRecommendedStream(params), callback)
    }
}
