/*
 * Sends account requests for any caller type T, so one class can serve callbacks from different
 * screens. Most methods build parameters with RequestBuilder and pass the service call to the
 * inherited request. storeAccessInfo also passes an error callback to a three-argument request.
 * submitAvatar skips the builder: it gives the action name and app details straight to a multipart
 * upload.
 */
package app.api2

import okhttp3.MultipartBody
import app.callback.ResultCallback
import app.api.AppApiService
import app.api.RequestBuilder
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.ImageUrlInfo
import app.error.ApiError
import app.util.AppUtils

class IdentityRequests<T>: ApiRepository<T>() {

    /**
     * 修改个人信息
     */
    fun updateIdentityInfo(field: String, value: String, notify: ResultCallback<T, UserInfo>){
        val params = RequestBuilder.create("App.Identity.UpdateInfo")
            .add("field", field)
            .add("value", value)
            .build()
        // Each call changes a single field; field names the attribute and value is sent unchanged.
        request(service<AppApiService>().updateIdentityInfo(params), notify)
    }

    /**
     * 用户访问数据上传
     * @param deviceId 设备id
     * @param sysId 外部系统id
     * @param uid uid
     * @param idToken token
     */
    fun storeAccessInfo(
        deviceId: String,
        sysId: String,
        uid: String,
        idToken: String,
        notify: ResultCallback<T, UserInfo>,
        onError: ResultCallback<T, ApiError?>
    ) {
        val params = RequestBuilder.create("App.Access.Storage")
            .add("deviceId", deviceId)
            .add("sysId", sysId)
            .add("uid", uid)
            .add("token", idToken)
            .build()
        // This overload also receives onError, whose value type ApiError? allows a null error.
        request(service<AppApiService>().getAccessStorage(params), notify, onError)
    }

    fun suspendIdentity(notify: ResultCallback<T, UserInfo>) {
        // Only the action name is sent; the request identifies no user fields of its own.
        val params = RequestBuilder.create("App.Identity.Suspend")
            .build()
        request(service<AppApiService>().suspendIdentity(params), notify)
    }

    /**
     * 提交头像
     */
    fun submitAvatar(field: MultipartBody.Part, sign: String, notify: ResultCallback<T, ImageUrlInfo>) {
        val service = service<AppApiService>()
        // The app name comes from the string resources, and the version comes from
        // AppUtils.getVersion turned into text; both are read again on each upload.
        val appName = MyApplication.getApp().getAppContext().getString(R.string.app_name)
        val appVersion = AppUtils.getVersion(MyApplication.getApp()).toString()
        // The arguments are positional: the action, name, version, the literals "google" and
        // "android", the file part, "avatar", then sign, so their order must match the service
        // method's parameters.
        service.uploadGetonFileWithChannel(
            "App.Geton.Submit",
            appName,
            appVersion,
            "google", "android",
            field,
            "avatar", sign
        ).let { request(it, notify) }
    }
}
