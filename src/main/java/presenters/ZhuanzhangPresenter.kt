package presenters

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback2
import com.ralrelix.ralrelix.m_entity.StatusInfo

/**
 * Request of the transfer order screen: reports that the user goes on to the remittance.
 */
class ZhuanzhangPresenter<V> : ApiRepository<V>() {
    fun loadRemitStatus(id: String, callback: ResultCallback2<StatusInfo>) {
        val data = RequestBuilder.create("App.Remit.EditRemitStatus").add("id", id).build()
        requestSingle(service<AppApiService>().editRemitStatus(data), callback)
    }
}
