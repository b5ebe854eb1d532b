/*
 * Builds the requests behind a feedback and app-transfer screen typed to QianyiActivity. Each
 * method turns its arguments into service parameters, gets the matching AppApiService call through
 * the inherited service helper, and hands it with the caller's callback to request. Feedback
 * submission and the three TransferApp calls start from RequestArgs.getOsType with the device id
 * and then add user, device and locale fields. The mail-notice and feedback-type lookups use
 * RequestBuilder.create with only a service name. This class declares no fields, so nothing here
 * forces an order between the calls.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.config.UserInfoManager
import okhttp3.MultipartBody
import storage.AppPreferences
import app.util.AppUtils
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.network.protocol.RequestArgs
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.EmailInfo
import com.ralrelix.ralrelix.m_entity.FeedbackTypeInfo
import com.ralrelix.ralrelix.m_entity.ImageUrlInfo
import com.ralrelix.ralrelix.m_entity.QianyiInfo
import com.ralrelix.ralrelix.m_entity.StatusInfo
import com.ralrelix.ralrelix.m_ui.QianyiActivity
import java.util.TimeZone

/**
 * The type argument binds every callback in this class to QianyiActivity, so only ResultCallback
 * instances for that activity can be passed in.
 */
class FeedbackTransferApi : ApiRepository<QianyiActivity>() {
    fun submitFeedback(sysId: String, context: Context, email: String, opinion: String, type: String, images: String, notify: ResultCallback<QianyiActivity, StatusInfo>) {
        // The form values go out together with the device brand, model, OS release and app version
        // name, and channel is always the literal google; images is sent as one string exactly as
        // the caller gives it.
        val params = RequestArgs.getOsType("App.Feedback_Gather.Involvement", AppUtils.getDeviceId(context))
            .add("sysId", sysId)
            .add("user_id", UserInfoManager.getUserInfo().id)
            .add("brand", Build.BRAND)
            .add("model", Build.MODEL)
            .add("sys", Build.VERSION.RELEASE)
            .add("channel", "google")
            .add("version", AppUtils.getVersionName(context))
            .add("email", email)
            .add("opinion", opinion)
            .add("type", type)
            .add("images", images)
            .build()
        request(service(AppApiService::class.java).getFeedbackInvolvement(params), notify)
    }

    /** 邮件通知 */
    fun getMailNotification(notify: ResultCallback<QianyiActivity, EmailInfo>) {
        // No user or device fields are added here: the service name is the only input to the
        // parameters.
        val params = RequestBuilder.create("App.HomePage.MailNotification")
            .build()
        request(service(AppApiService::class.java).getMailNotification(params), notify)
    }

    /** 吐槽类型列表 */
    fun getFeedbackTypes(notify: ResultCallback<QianyiActivity, BaseListInfo<FeedbackTypeInfo>>) {
        // This lookup is built the same way as the mail notice, from the service name alone; the
        // list comes back as a BaseListInfo of FeedbackTypeInfo.
        val params = RequestBuilder.create("App.Feedback_Gather.Categorization")
            .build()
        request(service(AppApiService::class.java).getFeedbackCategories(params), notify)
    }

    /** 上传反馈文件，返回图片地址 */
    fun getFeedbackImageUrl(
        serviceName: String,
        langType: String,
        field: MultipartBody.Part,
        sign: String,
        osType: String,
        versionCode: String,
        notify: ResultCallback<QianyiActivity, ImageUrlInfo>,
    ) {
        // No parameter map is built here, and every argument comes from the caller except the
        // fixed value feedback. That value sits between the file part and sign in
        // uploadGetonFile's argument list, so edits must keep the positions in that order.
        request(
            service(AppApiService::class.java)
                .uploadGetonFile(serviceName, langType, field, "feedback", sign, osType, versionCode),
            notify,
        )
    }

    /** 申请迁移：App.TransferApp.Add */
    fun addTransferApp(
        context: Context,
        email: String,
        image: String,
        appName: String,
        oldUserId: String,
        notify: ResultCallback<QianyiActivity, StatusInfo>,
    ) {
        val app = MyApplication.Companion
        // The carrier name read from TelephonyManager is what gets sent as isp.
        val tm = app.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val organizationNme = tm.networkOperatorName.toString()
        // The country is the region of the app's configuration locale, such as US, and time_zone
        // is the default zone id, such as Europe/Paris; both are read at call time, so a change to
        // the device settings shows up on the next request.
        val locale = app.appContext.resources.configuration.locale.country.toString()
        val zoneId = TimeZone.getDefault().id.toString()
        // If nothing has been stored under google_deep, the default passed here is sent in its
        // place.
        val googleDeep = AppPreferences.getInstance().getString("google_deep", "")
        // The field list matches editTransferApp's in order and content, and the edit call adds
        // only the trailing id, so a change to one list needs the same change in the other.
        val params = RequestArgs.getOsType("App.TransferApp.Add", AppUtils.getDeviceId(context))
            .add("user_id", UserInfoManager.getUserInfo().id)
            .add("token", UserInfoManager.getToken2())
            .add("lang_type", app.appContext.localizedResources().getString(R.string.text_language))
            .add("isp", organizationNme)
            .add("country", locale)
            .add("time_zone", zoneId)
            .add("google_deep", googleDeep)
            .add("brand", Build.BRAND)
            .add("model", Build.MODEL)
            .add("sys", Build.VERSION.RELEASE)
            .add("channel", "google")
            .add("version", AppUtils.getVersionName(context))
            .add("email", email)
            .add("image", image)
            .add("app_name", appName)
            .add("old_user_id", oldUserId)
            .build()
        request(
            service(AppApiService::class.java).addTransferApp(params),
            notify,
        )
    }

    /** 编辑：App.TransferApp.Edit（编辑模式下需传 id） */
    fun editTransferApp(
        context: Context,
        id: String,
        email: String,
        image: String,
        appName: String,
        oldUserId: String,
        notify: ResultCallback<QianyiActivity, StatusInfo>,
    ) {
        // The environment values are gathered exactly as in addTransferApp, so the two requests
        // describe the device identically.
        val app = MyApplication.Companion
        val tm = app.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val organizationNme = tm.networkOperatorName.toString()
        val locale = app.appContext.resources.configuration.locale.country.toString()
        val zoneId = TimeZone.getDefault().id.toString()
        val googleDeep = AppPreferences.getInstance().getString("google_deep", "")
        // This list is the addTransferApp list plus id, added last, which names the existing
        // application being edited.
        val params = RequestArgs.getOsType("App.TransferApp.Edit", AppUtils.getDeviceId(context))
            .add("user_id", UserInfoManager.getUserInfo().id)
            .add("token", UserInfoManager.getToken2())
            .add("lang_type", app.appContext.localizedResources().getString(R.string.text_language))
            .add("isp", organizationNme)
            .add("country", locale)
            .add("time_zone", zoneId)
            .add("google_deep", googleDeep)
            .add("brand", Build.BRAND)
            .add("model", Build.MODEL)
            .add("sys", Build.VERSION.RELEASE)
            .add("channel", "google")
            .add("version", AppUtils.getVersionName(context))
            .add("email", email)
            .add("image", image)
            .add("app_name", appName)
            .add("old_user_id", oldUserId)
            .add("id", id)
            .build()
        request(
            service(AppApiService::class.java).editTransferApp(params),
            notify,
        )
    }

    /** 获取申请详情：App.TransferApp.Detail */
    fun getTransferDetail(
        context: Context,
        notify: ResultCallback<QianyiActivity, QianyiInfo>,
    ) {
        val app = MyApplication.Companion
        val tm = app.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val organizationNme = tm.networkOperatorName.toString()
        val locale = app.appContext.resources.configuration.locale.country.toString()
        val zoneId = TimeZone.getDefault().id.toString()
        val googleDeep = AppPreferences.getInstance().getString("google_deep", "")
        // Only identity, language and environment fields are sent here, with no brand, model, sys,
        // version or form fields; the reply is delivered as QianyiInfo.
        val params = RequestArgs.getOsType("App.TransferApp.Detail", AppUtils.getDeviceId(context))
            .add("user_id", UserInfoManager.getUserInfo().id)
            .add("token", UserInfoManager.getToken2())
            .add("lang_type", app.appContext.localizedResources().getString(R.string.text_language))
            .add("isp", organizationNme)
            .add("country", locale)
            .add("time_zone", zoneId)
            .add("google_deep", googleDeep)
            .add("channel", "google")
            .build()
        request(
            service(AppApiService::class.java).getTransferAppDetail(params),
            notify,
        )
    }
}
