package com.ralrelix.ralrelix

import android.app.Activity
import android.view.View
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The app's start, run by hand (mvn test -Dtest=AppStart): a new user's first launch from the
 * launcher against the backend replacement, followed through login to the main screen, printing
 * what each screen shows.
 */
@Config(qualifiers = "w411dp-h891dp")
class AppStart : AppTest() {
    private fun show(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("== ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
    }

    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launch = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        show(launch)
        waitUntil { launch.isFinishing }
        val login = Robolectric.buildActivity(MLoginActivity::class.java, nextStarted(launch)).setup().get()
        show(login)
        login.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(login)).setup().get()
        waitUntil(2) { true }
        show(main)
    }
}
