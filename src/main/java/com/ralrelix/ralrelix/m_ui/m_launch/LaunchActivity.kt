/*
 * Splash screen that routes by a stored first-launch flag. On the first launch it injects
 * dependencies and asks the presenter to load the service configuration, saving it when the
 * callback fires. At the same time a coroutine waits two seconds, logs a launch event, clears the
 * flag and opens the login screen. On later launches it opens the main screen at once. Both paths
 * finish the splash, and onDestroy cancels the coroutine scope.
 */
package com.ralrelix.ralrelix.m_ui.m_launch

import app.callback.ResultCallback2
import base.BaseMvpActivity2
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.api2.ServiceConfigRepository
import app.config.ServiceConfigManager
import app.config.UserInfoManager
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.ServiceConfig
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.AppPreferences

class LaunchActivity :
    BaseMvpActivity2<ServiceConfigRepository<LaunchActivity>, ViewDataBinding>() {

    companion object {

        /**
         * Persists the loaded configuration, passing the activity as the context the manager
         * needs.
         */
        private fun onServiceConfigLoaded(
            activity: LaunchActivity,
            serviceConfig: ServiceConfig
        ) {
            ServiceConfigManager.saveServiceConfig(serviceConfig, activity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_launch
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume so the splash is full screen with hidden navigation each time it
        // returns to the foreground.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.statusBarColor = resources.getColor(R.color.transparent)
    }

    override fun onCreateBefore(bundle: Bundle?) {
        // The launcher only brought an existing task to the front: close this extra splash screen
        val broughtToFront = (getIntent().flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0

        if (broughtToFront) {
            finish()
            return
        }
    }

    // The first launch's wait runs here; it ends with the screen (onDestroy), so a splash left
    // during the wait opens no login screen.
    private val scope = MainScope()

    /**
     * True when any stored user-info JSON exists.
     */
    val isLoggedIn: Boolean
        get() = UserInfoManager.getUserInfoJson() != null

    override fun initListener() {}
    override fun initView(bundle: Bundle?, view: View?) {
        val preferences = AppPreferences.instance()
        // Defaults to true, so a fresh install takes this branch; the flag is cleared only after
        // the wait, so a splash closed early takes this path again next launch.
        if (preferences.getBoolean("is_first", true)) {
            MyApplication.component.inject(this)
            // Runs alongside the timed wait; the login screen opens after two seconds whether or
            // not the configuration has arrived.
            presenter.loadServiceConfig(ResultCallback2 { serviceConfig ->
                onServiceConfigLoaded(
                    this,
                    serviceConfig!!
                )
            })
            scope.launch {
                withContext(Dispatchers.IO) {
                    delay(2000)
                }
                MyApplication.analytics.logLaunchEvent("首次启动app登录页面曝光量")
                AppPreferences.instance().putBoolean("is_first", false)
                startActivity(
                    Intent(this@LaunchActivity, MLoginActivity::class.java)
                        .putExtra("is_launch_go", true)
                )
                finish()
            }

        } else {
            val mainIntent = Intent(this@LaunchActivity, MainActivity::class.java)
            startActivity(mainIntent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
