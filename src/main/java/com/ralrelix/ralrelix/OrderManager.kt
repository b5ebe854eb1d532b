package com.ralrelix.ralrelix

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.config.UserInfoManager

/**
 * The PayPal orders opened in this run and not yet confirmed. After a paid order the user is read
 * again from the server (App.Identity.AccountData), so the screens that watch the user show the
 * new balance.
 */
class OrderManager {
    private val pending = LinkedHashSet<String>()
    private val api = ApiRepository<Any>()

    fun addOrder(orderNo: String) {
        pending.add(orderNo)
    }

    fun removeOrder(orderNo: String) {
        pending.remove(orderNo)
    }

    fun onPaySuccess() {
        val params = RequestBuilder.create("App.Identity.AccountData").build()
        api.requestSingle(api.service<AppApiService>().getAccountData(params)) { user ->
            UserInfoManager.saveUserInfo(user)
            MyApplication.getInstance().getAppViewModel().userInfo.value = user
        }
    }
}
