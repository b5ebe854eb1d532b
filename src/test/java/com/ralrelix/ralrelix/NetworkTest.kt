/*
 * Calls the identity request directly, with the test object as its view, and checks what reaches
 * the backend replacement. A device id with spaces, &, = and non-ASCII characters must arrive
 * intact. An error reply must reach both the error callback and the app view model. A login reply
 * that comes after its screen is destroyed must have no effect.
 */
package com.ralrelix.ralrelix

import android.content.Intent
import android.view.View
import app.api2.IdentityRequests
import app.config.UserInfoManager
import app.error.ApiError
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import server.str

class NetworkTest : AppTest() {
    @Test
    fun dataHeaderCarriesTheFormEncoded() {
        var user: UserInfo? = null
        val requests = IdentityRequests<Any>().also { it.attachView(this) }
        requests.storeAccessInfo("設備 a&b=c", "0", "uid-1", "", { _, u -> user = u }, { _, _ -> })
        waitUntil { user != null }
        val record = server.store.table("users").single { it.str("uid") == "uid-1" }
        assertEquals("設備 a&b=c", record.str("device_id"))
        assertEquals(record.str("id"), user!!.id)
    }

    @Test
    fun envelopeErrorReachesOnErrorAndTheAppViewModel() {
        var error: ApiError? = null
        val requests = IdentityRequests<Any>().also { it.attachView(this) }
        // An empty device id and uid are expected to draw an error with code 400.
        requests.storeAccessInfo("", "0", "", "", { _, _ -> }, { _, e -> error = e })
        waitUntil { error != null }
        assertEquals(400, error!!.code)
        assertEquals(error!!.message, MyApplication.getInstance().getAppViewModel().otherErrorMessage.value)
    }

    @Test
    fun resultIsDroppedOnceItsScreenIsGone() {
        val controller = Robolectric.buildActivity(MLoginActivity::class.java, Intent(app, MLoginActivity::class.java)
            .putExtra("is_launch_go", true)).setup()
        controller.get().findViewById<View>(R.id.btn_login).performClick()
        controller.pause().stop().destroy()
        // Gives the login reply time to arrive after the screen is gone, then runs the looper
        // once. Neither a login nor a next screen may follow.
        Thread.sleep(500)
        waitUntil { true }
        assertFalse(UserInfoManager.isLoggedIn())
        assertNull(nextStarted(controller.get()))
    }
}
