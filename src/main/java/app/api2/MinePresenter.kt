/*
 * Each call builds a form for one named server service, to which the builder adds the signed-in
 * user's id and token, and sends it through request. Replies reach the view of type V on the main
 * thread only while it is attached, so any screen can use these calls between attachView and
 * detachView, and detachView clears the calls still pending.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.EmailInfo
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.MsgInfo

/**
 * The Mine tab's requests: its banner, the support mail address, the two unread counts and the
 * user.
 */
class MinePresenter<V> : ApiRepository<V>() {
    fun loadBanner(callback: ResultCallback<V, BaseListInfo<HomeBannerInfo>>) {
        val ps = RequestBuilder.create("App.HomePage.LocationPreference")
            .add("position_type", "3")
            .build()
        request(service<AppApiService>().getLocationPreferences(ps), callback)
    }

    fun loadEmailInfo(callback: ResultCallback<V, EmailInfo>) {
        val ps = RequestBuilder.create("App.HomePage.MailNotification").build()
        request(service<AppApiService>().getMailNotification(ps), callback)
    }

    fun loadUnreadCount(callback: ResultCallback<V, MsgInfo>) {
        val ps = RequestBuilder.create("App.Identity.ResponseCounter").build()
        request(service<AppApiService>().getResponseCounter(ps), callback)
    }

    fun loadMessageBadge(callback: ResultCallback<V, MsgInfo>) {
        // This asks the ResponseDataCounter service rather than ResponseCounter, though both
        // replies are read as MsgInfo.
        val ps = RequestBuilder.create("App.Identity.ResponseDataCounter").build()
        request(service<AppApiService>().getResponseDataCounter(ps), callback)
    }

    fun loadUserInfo(callback: ResultCallback<V, UserInfo>) {
        val ps = RequestBuilder.create("App.Identity.AccountData").build()
        request(service<AppApiService>().getAccountData(ps), callback)
    }

    /** Registers a signed-in device whose user has no stored profile yet (as the login does). */
    fun fetchUserInfo(deviceId: String, sysId: String, uid: String, callback: ResultCallback<V, UserInfo>) {
        // The three ids are sent exactly as passed, and an empty one still goes as an empty field.
        val ps = RequestBuilder.create("App.Access.Storage")
            .add("deviceId", deviceId)
            .add("sysId", sysId)
            .add("uid", uid)
            .build()
        request(service<AppApiService>().getAccessStorage(ps), callback)
    }
}
