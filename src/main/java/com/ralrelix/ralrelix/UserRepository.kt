package com.ralrelix.ralrelix

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.config.UserInfoManager

/**
 * The signed-in user's account: refreshUserInfo asks the server for it again (coins, VIP), saves
 * it and hands it to the screens that observe the app's user.
 */
object UserRepository : ApiRepository<Any>() {
    fun refreshUserInfo() {
        if (!UserInfoManager.isLoggedIn()) return
        requestSingle(service<AppApiService>().getAccountData(RequestBuilder.create("App.Identity.AccountData").build())) { user ->
            if (user.isLogin) {
                UserInfoManager.saveUserInfo(user)
                MyApplication.getInstance().getAppViewModel().userInfo.value = UserInfoManager.getUserInfo()
            }
        }
    }

    fun refresh() = refreshUserInfo()
}
