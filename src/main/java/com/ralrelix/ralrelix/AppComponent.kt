package com.ralrelix.ralrelix

import app.api2.ServiceConfigRepository
import com.ralrelix.ralrelix.m_ui.m_launch.LaunchActivity

/**
 * Hands screens the objects they are injected with.
 */
class AppComponent {
    fun inject(activity: LaunchActivity) {
        activity.setPresenter(ServiceConfigRepository<LaunchActivity>().also { it.attachView(activity) })
    }
}
