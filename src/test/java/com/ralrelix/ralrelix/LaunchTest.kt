/*
 * Checks where the splash screen leads. On the first launch it waits for the service configuration
 * and then opens login with is_launch_go set. On later launches it opens the main screen at once.
 * When it is brought to the front it only closes.
 */
package com.ralrelix.ralrelix

import android.content.Intent
import app.config.ServiceConfigManager
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.m_launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import storage.AppPreferences

class LaunchTest : AppTest() {
    private fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun firstLaunchLoadsConfigThenOpensLogin() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcherIntent()).setup().get()
        waitUntil { launch.isFinishing }
        val next = nextStarted(launch)!!
        assertEquals(MLoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("is_launch_go", false))
        // The default passed here is true, so this passes only if the launch wrote is_first as
        // false.
        assertFalse(AppPreferences.instance().getBoolean("is_first", true))
        // The configuration fetched on the first launch turns downloads on (switch 1).
        assertEquals(1, ServiceConfigManager.getServiceConfig().download_switch)
        assertFalse(ServiceConfigManager.isDownloadDisabled())
    }

    @Test
    fun laterLaunchOpensMainAtOnce() {
        AppPreferences.instance().putBoolean("is_first", false)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcherIntent()).setup().get()
        assertTrue(launch.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted(launch)!!.component!!.className)
        // On this path, unlike after the first launch's fetch, the download check reports
        // downloads disabled.
        assertTrue(ServiceConfigManager.isDownloadDisabled())
    }

    @Test
    fun splashBroughtToFrontClosesWithoutOpeningMain() {
        AppPreferences.instance().putBoolean("is_first", false)
        val intent = launcherIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        assertTrue(launch.isFinishing)
        assertNull(nextStarted(launch))
    }
}
