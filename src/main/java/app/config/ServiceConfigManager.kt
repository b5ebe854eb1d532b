/*
 * Serves the service configuration from an in-memory field or, failing that, from JSON saved under
 * SERVICE_CONFIG_KEY, and turns its switch fields into disabled flags. Only saveServiceConfig
 * fills the field, so until it runs, each read parses the stored JSON again.
 */
package app.config

import android.app.Activity
import com.ralrelix.ralrelix.m_entity.ServiceConfig
import json.GsonHelper
import storage.AppPreferences

/**
 * 服务配置管理类
 * 提供统一的服务配置访问和管理
 */
object ServiceConfigManager {
    
    /**
     * 服务配置缓存
     */
    private var cachedServiceConfig: ServiceConfig? = null
    const val SERVICE_CONFIG_KEY = "SERVICE_CONFIG"
    
    /**
     * 获取服务配置
     */
    fun getServiceConfig(): ServiceConfig {
        // 先检查缓存
        cachedServiceConfig?.let { return it }
        // 从本地存储读取
        val json = AppPreferences.getPreferences().getString(SERVICE_CONFIG_KEY,null)
        // With nothing stored, a new default ServiceConfig is returned on each call and nothing is
        // cached.
        return if (json != null) {
            GsonHelper.fromJson(json, ServiceConfig::class.java)
        } else {
            ServiceConfig()
        }
    }
    
    /**
     * 保存服务配置到缓存并持久化
     */
    fun saveServiceConfig(data: ServiceConfig, activity: Activity) {
        // From here on, reads in this process come from this field rather than from storage.
        cachedServiceConfig = data
        // 持久化到本地存储
        AppPreferences.getPreferences().putString(SERVICE_CONFIG_KEY, GsonHelper.toJson(data))
    }
    
    /**
     * 获取下载功能状态
     * @return true:关闭 false:未关闭
     */
    fun isDownloadDisabled(): Boolean {
        // Only the value 1 counts as enabled: 1 gives false, while 0, 2 or any other number gives
        // true; the two login checks below use the same rule.
        return !(getServiceConfig().download_switch == 1)
    }
    
    /**
     * 获取Facebook登录状态
     * @return true:关闭 false:未关闭
     */
    fun isFacebookLoginDisabled(): Boolean {
        return getServiceConfig().facebook_login != 1
    }
    
    /**
     * 获取手机登录状态
     * @return true:关闭 false:未关闭
     */
    fun isMobileLoginDisabled(): Boolean {
        return getServiceConfig().mobile_login != 1
    }
}
