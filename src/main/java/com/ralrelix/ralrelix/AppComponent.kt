package com.ralrelix.ralrelix

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.api2.ServiceConfigRepository
import com.ralrelix.ralrelix.m_ui.m_launch.LaunchActivity

/**
 * The app as a context (screens pass it where a Context is wanted) that also hands screens the
 * objects they are injected with and the app-wide state.
 */
class AppComponent(app: Context) : ContextWrapper(app) {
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

    /** The context whose resources are in the app's language. */
    fun getLanguageContext(): Context = applicationContext

    fun appContext(): Context = getLanguageContext()

    fun dataComponent(): DataComponent = DataComponent
}
