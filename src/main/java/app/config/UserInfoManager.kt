/*
 * Stores the signed-in user as one JSON string under USER_INFO_KEY and rebuilds a UserInfo from it
 * on every read, keeping no in-memory copy. Each single-field getter parses the whole record anew,
 * and clearing the key makes reads fall back to a fresh UserInfo().
 */
package app.config

import com.ralrelix.ralrelix.UserInfo
import json.GsonHelper
import storage.AppPreferences

/**
 * 用户信息管理类
 * 提供统一的用户信息访问和管理
 */
object UserInfoManager {
    const val USER_INFO_KEY = "USER_INFO"

    /**
     * 清除用户信息
     */
    fun clearUserInfo() {
        AppPreferences.getPreferences().remove(USER_INFO_KEY)
    }

    /**
     * 获取用户信息
     * 如果用户信息不存在，会返回一个空的UserInfo实例
     */
    fun getUserInfo(): UserInfo {
        val json = getUserInfoJson()
        return if (json != null) {
            GsonHelper.fromJson(json, UserInfo::class.java)
        } else {
            UserInfo()
        }
    }

    /**
     * 获取头像URL
     * @return 头像URL字符串
     */
    fun getAvatar2(): String {
        return getUserInfo().avatar
    }

    /**
     * 获取用户ID
     * @return 用户ID
     */
    fun getUserId(): String {
        return getUserInfo().id
    }

    /**
     * 获取用户签名
     * @return 用户签名
     */
    fun getSign2(): String {
        return getUserInfo().sign
    }

    /**
     * 作用:保存userInfo
     */
    fun saveUserInfo(userInfoBean: UserInfo) {
        // 检查 token 是否为空，如果是则使用已缓存的 token
        if (userInfoBean.token.isNullOrEmpty()) {
            // The caller's object is changed in place, and the old token must be read here, before
            // the put below overwrites the stored record; e.g. with stored token t1 and an
            // incoming empty token, the saved JSON keeps t1.
            userInfoBean.token = getToken2()
        }
        AppPreferences.getPreferences().putString(USER_INFO_KEY, GsonHelper.toJson(userInfoBean))
    }

    fun getToken2(): String {
        return getUserInfo().token
    }

    /**
     * 获取用户名
     * @return 用户名
     */
    fun getUserName(): String {
        return getUserInfo().user_name
    }

    /**
     * 读取用户登录信息
     */
    fun getUserInfoJson(): String? {
        return AppPreferences.getPreferences().getString(USER_INFO_KEY, null)
    }

    /**
     * 验证登录状态
     *
     * @return 是否已登录 true:已登录  false:未登录
     */
    fun isLoggedIn(): Boolean {
        // After clearUserInfo, this returns the isLogin value of a freshly constructed UserInfo.
        return getUserInfo().isLogin
    }
}
