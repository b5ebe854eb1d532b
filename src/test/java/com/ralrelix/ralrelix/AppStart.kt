package com.ralrelix.ralrelix

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app's start, run by hand (mvn test -Dtest=AppStart): a new user's first launch from the
 * launcher against the backend replacement, followed through login to the main screen, printing
 * what each screen shows.
 */
@Config(qualifiers = "w411dp-h891dp")
class AppStart : AppTest() {
    private fun show(activity: Activity) {
        val root = activity.window.decorView
        // two seconds for the screen's replies to arrive and for it to lay out
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        println("== ${activity.javaClass.simpleName}")
        texts(root, onScreen = true).forEach { println("  $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("== ${dialog.javaClass.simpleName} over it")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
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
        show(main)
    }
}
