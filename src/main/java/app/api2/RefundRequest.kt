/*
 * Issues the refund flow's requests: submitting a refund, listing orders and past refunds,
 * fetching one refund's detail and the refund categories, and uploading an image. The class is
 * generic over the caller type T, so any screen can use it, as long as T matches the first type of
 * each ResultCallback. Most methods build parameters with RequestBuilder.create. submitRefund
 * instead starts from RequestArgs.getOsType, and uploadImage passes its parts straight to
 * uploadGetonFile.
 */
package app.api2

import android.content.Context
import android.os.Build
import android.util.Log
import okhttp3.MultipartBody
import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.util.AppUtils
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.network.protocol.RequestArgs
import com.ralrelix.ralrelix.m_entity.ImageUrlInfo
import com.ralrelix.ralrelix.m_entity.RefundDetail
import com.ralrelix.ralrelix.m_entity.RefundOrder
import com.ralrelix.ralrelix.m_entity.RefundResult
import com.ralrelix.ralrelix.m_entity.RefundType
import com.ralrelix.ralrelix.m_entity.StatusInfo
import app.config.UserInfoManager

class RefundRequest<T> : ApiRepository<T>(){
    /**
     * Besides the order fields, attaches device details from Build (brand, model and OS release).
     * It also adds the app version from AppUtils and the id of the user held by UserInfoManager.
     * context is needed for the channel and version lookups, and images is sent as a single
     * string.
     */
    fun submitRefund(sysId:String,context: Context,order_no: String, opinion:String,type:String,images:String, callback: ResultCallback<T, StatusInfo>){
        Log.d("test","提交："+type+"/"+order_no)
        val ps = RequestArgs.getOsType("App.Refund.SubmitRefund", AppUtils.getChannel(context))
            .add("sysId",sysId)
            .add("user_id",UserInfoManager.getUserInfo().id)
            .add("brand",Build.BRAND)
            .add("model",Build.MODEL)
            .add("sys",Build.VERSION.RELEASE)
            .add("channel","google")
            .add("version",AppUtils.getVersionName(context))
            .add("order_no",order_no)
            .add("opinion",opinion)
            .add("type",type)
            .add("images",images).build()
        call(createService(AppApiService::class.java)
            .submitRefund(ps),callback)
    }

    /**
     * page and limit are converted to strings, so page 3 with limit 10 sends page "3" and limit
     * "10".
     */
    fun loadRefundOrders(page: Int, limit: Int, callback: ResultCallback<T,BaseListInfo<RefundOrder>>){
        val ps = RequestBuilder.create("App.Refund.OrderList")
            .add("page",page.toString()).add("limit",limit.toString()).build()
        call(createService(AppApiService::class.java)
            .getRefundOrders(ps),callback)
    }

    fun loadRefundDetail(id:String, callback: ResultCallback<T, RefundDetail>){
        val ps = RequestBuilder.create("App.Refund.Details")
            .add("id",id).build()
        call(createService(AppApiService::class.java)
            .getRefundDetails(ps),callback)
    }

    fun loadRefundResults(page: Int, limit: Int, callback: ResultCallback<T,BaseListInfo<RefundResult>>){
        val ps = RequestBuilder.create("App.Refund.RefundList")
            .add("page",page.toString()).add("limit",limit.toString()).build()
        call(createService(AppApiService::class.java)
            .getRefundList(ps),callback)
    }

    fun loadRefundTypes(callback: ResultCallback<T,BaseListInfo<RefundType>>){
        val ps = RequestBuilder.create("App.Refund.Categorization")
            .build()
        call(createService(AppApiService::class.java)
            .getRefundCategories(ps),callback)
    }

    /**
     * Builds no parameters with RequestBuilder. The service name, language, file part, sign, os
     * type and version code go to uploadGetonFile as separate arguments, and the fourth argument
     * is always "feedback".
     */
    fun uploadImage(
        service:String,
        lang_type: String,
        field: MultipartBody.Part,
        sign:String,
        os_type:String,
        version_code: String,
        callback: ResultCallback<T,ImageUrlInfo>
    ){
        call(createService(AppApiService::class.java).uploadGetonFile(
            service,
            lang_type,
            field,
            "feedback",
            sign,
            os_type,
            version_code
        ),callback)
    }
}
