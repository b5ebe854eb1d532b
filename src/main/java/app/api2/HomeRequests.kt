/*
 * Issues the home screen's requests. Every method follows the same path: it names an action in
 * RequestBuilder.create, adds any fields, builds the parameters, calls the matching AppApiService
 * method, and passes that call and the callback to the inherited request. Every callback's first
 * type argument is RecommendDetail, matching the type this class gives ApiRepository; only the
 * result type differs per method.
 */
package app.api2

import app.home.RecommendDetail
import app.callback.ResultCallback
import app.api.AppApiService
import app.api.RequestBuilder
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.HomeChannelInfo
import com.ralrelix.ralrelix.m_entity.SignListInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn

class HomeRequests : ApiRepository<RecommendDetail>(){

    /**
     * 轮播消息
     */
    fun getBroadcastChannels(notify: ResultCallback<RecommendDetail, BaseListInfo<HomeChannelInfo>>) {
        // Only the action name is sent; this request carries no extra fields.
        val params = RequestBuilder.create("App.HomePage.BroadcastMessage").build()
        service<AppApiService>().getBroadcastMessages(params)
            .let { request(it, notify) }
    }

    /**
     * 动作记录
     */
    fun getActionLogs(notify: ResultCallback<RecommendDetail, BaseListInfo<SimpleReturn>>) {
        // The action "App.IdentityLogin.ActionLog" is paired with getIdentityLoginActionLog, so
        // the builder's action and the service method must be changed together.
        val params = RequestBuilder.create("App.IdentityLogin.ActionLog").build()
        service<AppApiService>().getIdentityLoginActionLog(params)
            .let { request(it, notify) }
    }

    /**
     * 签到行为列表
     */
    fun getSignList(notify: ResultCallback<RecommendDetail, BaseListInfo<SignListInfo>>) {
        // Despite the method's name, the action sent is "App.IdentityLogin.Actions", answered by
        // getIdentityLoginActions.
        val params = RequestBuilder.create("App.IdentityLogin.Actions").build()
        service<AppApiService>().getIdentityLoginActions(params)
            .let { request(it, notify) }
    }

    fun getAccountData(notify: ResultCallback<RecommendDetail, UserInfo>) {
        val params = RequestBuilder.create("App.Identity.AccountData").build()
        service<AppApiService>().getAccountData(params)
            .let { request(it, notify) }
    }

    /**
     * type defaults to 3, and notify comes after it, so a caller relying on the default must pass
     * notify by name.
     */
    fun getHomeBanners(type: Int = 3, notify: ResultCallback<RecommendDetail, BaseListInfo<HomeBannerInfo>>) {
        // position_type is sent as text; with the default, the field is "3".
        val params = RequestBuilder.create("App.HomePage.LocationPreference")
            .add("position_type", type.toString())
            .build()
        val service = service<AppApiService>()
        service.getLocationPreferences(params!!)
            .let { request(it, notify) }
    }

}
