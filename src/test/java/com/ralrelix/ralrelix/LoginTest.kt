/*
 * Signs in through the login screen against the backend replacement and checks where it goes next.
 * With is_launch_go it opens the main screen; without it, the screen only finishes and the user
 * stays signed in.
 */
package com.ralrelix.ralrelix

import android.content.Intent
import android.view.View
import app.config.UserInfoManager
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import server.str
import storage.AppPreferences

class LoginTest : AppTest() {
    private fun login(launchGo: Boolean): MLoginActivity {
        val intent = Intent(app, MLoginActivity::class.java).putExtra("is_launch_go", launchGo)
        val login = Robolectric.buildActivity(MLoginActivity::class.java, intent).setup().get()
        login.findViewById<View>(R.id.btn_login).performClick()
        // Waits for finishing, the screen's last step, before anything stored is read.
        waitUntil { login.isFinishing }
        return login
    }

    @Test
    fun firstRunLoginStoresUserAndOpensMain() {
        val login = login(launchGo = true)
        assertEquals(MainActivity::class.java.name, nextStarted(login)!!.component!!.className)
        val user = UserInfoManager.getUserInfo()
        assertTrue(user.isLogin)
        // The server's user row, found by the signed-in id, must match the stored token and sysId.
        // The app view model must also hold the same user.
        val record = server.store.table("users").single { it.str("id") == user.id }
        assertEquals(record.str("token"), UserInfoManager.getToken2())
        assertEquals(record.str("sys_id").toInt(), AppPreferences.getPreferences().getInt("sysId", 0))
        assertEquals(user.id, MyApplication.getInstance().getAppViewModel().userInfo.value!!.id)
    }

    @Test
    fun loginFromAScreenReturnsToIt() {
        val login = login(launchGo = false)
        assertNull(nextStarted(login))
        assertTrue(UserInfoManager.isLoggedIn())
    }
}
