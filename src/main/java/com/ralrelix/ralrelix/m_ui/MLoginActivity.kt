/*
 * Logs in in two asynchronous steps: an anonymous Firebase sign-in, then storeAccessInfo with the
 * device id, the stored sysId and the Firebase uid. The loading shown at the click ends in one of
 * three places: a Firebase failure, onLoggedIn or onLoginFailed. onLoggedIn stores the user in
 * UserInfoManager, the preferences and the app view model before leaving.
 */
package com.ralrelix.ralrelix.m_ui

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.api2.IdentityRequests
import app.config.UserInfoManager
import base.BaseMvpActivity2
import com.google.firebase.auth.FirebaseAuth
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import storage.AppPreferences

/**
 * Login: signs in through the sign-in service, registers the device and that account with the
 * server (App.Access.Storage) and keeps the returned user. Started with is_launch_go (the first
 * launch) it goes on to the main screen; otherwise it returns to the screen that sent the user.
 */
class MLoginActivity :
    BaseMvpActivity2<IdentityRequests<MLoginActivity>, ViewDataBinding>(R.layout.activity_login) {

    override fun initListener() {
        findViewById<android.view.View>(R.id.btn_login).setOnClickListener { signIn() }
    }

    @SuppressLint("HardwareIds")
    private fun signIn() {
        showLoading()
        // Anonymous sign-in needs no input from the user, and its uid is the account sent to the
        // server.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener { task ->
            val user = task.result?.user
            if (!task.isSuccessful || user == null) {
                hideLoading()
                Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }
            // If ANDROID_ID is null, an empty string is sent instead.
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            // This is the sys_id the previous login returned, or 0 before any login has stored
            // one.
            val sysId = AppPreferences.getPreferences().getInt("sysId", 0).toString()
            getPresenter().storeAccessInfo(deviceId, sysId, user.uid, "",
                { activity, userInfo -> activity.onLoggedIn(userInfo) },
                { activity, _ -> activity.onLoginFailed() })
        }
    }

    private fun onLoggedIn(userInfo: UserInfo) {
        hideLoading()
        UserInfoManager.saveUserInfo(userInfo)
        // Stored so that the next signIn sends it back.
        AppPreferences.getPreferences().putInt("sysId", userInfo.sys_id)
        // Setting the shared view model lets every observer of userInfo see the new user.
        MyApplication.getInstance().getAppViewModel().userInfo.value = userInfo
        if (intent.getBooleanExtra("is_launch_go", false)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // The screen finishes in both cases: after starting MainActivity on first launch, or to go
        // back to the screen that opened it.
        finish()
    }

    private fun onLoginFailed() {
        hideLoading()
        Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show()
    }
}
