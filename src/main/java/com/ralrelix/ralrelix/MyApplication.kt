package com.ralrelix.ralrelix

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * The application: sets up the key-value store and holds the app-wide objects that screens reach
 * through its companion.
 */
class MyApplication : Application() {
    private val appViewModel = AppViewModel()

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
    }

    fun getAppContext(): Context = applicationContext

    fun getAppViewModel(): AppViewModel = appViewModel

    companion object {
        private lateinit var app: MyApplication

        val component = AppComponent()

        val analytics = EventLogger()

        @JvmStatic
        fun getInstance(): MyApplication = app

        @JvmStatic
        fun getApp(): MyApplication = app
    }
}
