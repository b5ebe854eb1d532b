package com.ralrelix.ralrelix

import android.content.Intent
import app.api2.ServiceConfigRepository
import com.ralrelix.ralrelix.m_ui.m_launch.LaunchActivity

/**
 * Hands screens the objects they are injected with.
 */
class AppComponent {
    fun getAppViewModel(): AppViewModel = MyApplication.getInstance().getAppViewModel()

    /** Brings the main screen back to the front, closing the screens above it. */
    fun backToMain() {
        val app = MyApplication.getInstance()
        app.startActivity(Intent(app, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    fun inject(activity: LaunchActivity) {
        activity.setPresenter(ServiceConfigRepository<LaunchActivity>().also { it.attachView(activity) })
    }
}
