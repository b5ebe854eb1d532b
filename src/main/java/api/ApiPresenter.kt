package api

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import app.callback.ResultCallback2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.ImageUrlInfo
import com.ralrelix.ralrelix.m_entity.StatusInfo
import com.ralrelix.ralrelix.m_entity.ZhuanzhangRecord
import okhttp3.MultipartBody

/**
 * Requests of the remittance screens: my remittances, one remittance, the receipt upload and
 * attaching the uploaded receipt to the remittance.
 */
class ApiPresenter<V> : ApiRepository<V>() {
    fun getRecordList(page: Int, limit: Int, callback: ResultCallback<V, BaseListInfo<ZhuanzhangRecord>>) {
        val data = RequestBuilder.create("App.Remit.GetRemitList")
            .add("page", page.toString()).add("limit", limit.toString()).build()
        request(service<AppApiService>().getRemitList(data), callback)
    }

    fun getRecordDetail(id: String, callback: ResultCallback<V, ZhuanzhangRecord>) {
        val data = RequestBuilder.create("App.Remit.GetRemitById").add("id", id).build()
        request(service<AppApiService>().getRemitById(data), callback)
    }

    fun uploadImage(
        serviceName: String, langType: String, file: MultipartBody.Part, sign: String, osType: String,
        versionCode: String, callback: ResultCallback<V, ImageUrlInfo>
    ) {
        request(service<AppApiService>().uploadGetonFile(serviceName, langType, file, "remit", sign, osType, versionCode), callback)
    }

    fun updateRecordImage(id: String, url: String, callback: ResultCallback2<StatusInfo>) {
        val data = RequestBuilder.create("App.Remit.EditRemitImg").add("id", id).add("img", url).build()
        requestSingle(service<AppApiService>().editRemitImage(data), callback)
    }
}
