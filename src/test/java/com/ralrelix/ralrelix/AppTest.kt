package com.ralrelix.ralrelix

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.UserInfoManager
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.BackendServer

/**
 * Shared test set-up: the backend replacement on loopback with the app pointed at it, and the
 * ways a test drives the app (sign in through the login screen, wait for replies, read screens).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer

    @Before
    fun startServer() {
        // A device always has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = BackendServer.start()
        System.setProperty("app.api.baseUrl", server.baseUrl)
        System.setProperty("app.web.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty("app.api.baseUrl")
        System.clearProperty("app.web.baseUrl")
        server.close()
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("condition not met in ${seconds}s", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Waits as [waitUntil] does, letting the main looper's clock run (frames, animations, delays). */
    fun settle(seconds: Int = 20, condition: () -> Boolean) = waitUntil(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        runCatching(condition).getOrDefault(false)
    }

    /** Signs in as a new user through the app's login screen. */
    fun signIn() {
        val login = Robolectric.buildActivity(MLoginActivity::class.java, Intent(app, MLoginActivity::class.java)).setup().get()
        login.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { UserInfoManager.isLoggedIn() }
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The texts a screen shows, top to bottom; [onScreen]: only those within the screen's bounds. */
    fun texts(view: View, onScreen: Boolean = false): List<String> = when {
        view.visibility != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), onScreen) }
        else -> emptyList()
    }
}
