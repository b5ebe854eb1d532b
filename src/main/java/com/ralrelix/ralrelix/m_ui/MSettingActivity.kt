/*
 * A settings screen. initState shows the account rows only when the stored user info has a
 * non-empty id, and onResume refreshes the cache-size label each time the screen comes back.
 * Logout signs out of Firebase, clears the stored user info and closes the screen. Account
 * deletion goes through ConfirmDialog with a DeleteAccountCallback, which calls back into this
 * activity's binding and presenter. Clearing the cache runs Glide's disk clear in a coroutine.
 * itemClickListener saves a chosen setting and restarts the app from LaunchActivity.
 */
package com.ralrelix.ralrelix.m_ui

import base.BaseMvpActivity2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import android.view.Gravity
import app.api2.IdentityRequests
import app.binding.SettingBinding
import app.config.UserInfoManager
import app.api.ApiClient
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.WebActivity
import com.ralrelix.ralrelix.m_entity.TextItem
import com.ralrelix.ralrelix.m_entity.TextItemClickListener
import com.ralrelix.ralrelix.m_ui.m_launch.LaunchActivity
import util.CacheUtil
import util.SettingStore
import dialog.AppDialog
import dialog.ConfirmDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import info.AppInfoHelper

class MSettingActivity : BaseMvpActivity2<IdentityRequests<MSettingActivity>, SettingBinding>(R.layout.lickings) {
    /**
     * Dismissed before a setting item is applied. No code in this class assigns it, so that check
     * only acts if something else does.
     */
    var currentDialog: AppDialog? = null

    override fun initState() {
        // An empty id is treated as signed out. The logout and delete buttons are not toggled
        // here.
        if (UserInfoManager.getUserInfo().id.isEmpty()) {
            getBinding().accountDivider.setVisibility(View.GONE)
            getBinding().itemUserInfo.setVisibility(View.GONE)
            getBinding().itemAccount.setVisibility(View.GONE)
            getBinding().userInfoDivider.setVisibility(View.GONE)
            getBinding().logoutDivider.setVisibility(View.GONE)
        } else {
            getBinding().accountDivider.setVisibility(View.VISIBLE)
            getBinding().itemUserInfo.setVisibility(View.VISIBLE)
            getBinding().itemAccount.setVisibility(View.VISIBLE)
            getBinding().userInfoDivider.setVisibility(View.VISIBLE)
            getBinding().logoutDivider.setVisibility(View.VISIBLE)
        }
    }

    override fun initView() {
        val title = getString(R.string.settings)
        initTitle(title)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in initView means the size updates again after returning
        // from other screens.
        refreshCacheSize()
    }

    fun refreshCacheSize() {
        getBinding().tvCacheSize.setText(CacheUtil.getCacheSize(getCurrentActivity()))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
        getBinding().btnLogout.setOnClickListener { view -> onLogoutClick(view) }
        getBinding().btnDeleteAccount.setOnClickListener { view -> onDeleteAccountClick(view) }
        getBinding().itemTerms.setOnClickListener { view -> onOpenTermsClick(view) }
        getBinding().itemClearCache.setOnClickListener { view -> onClearCacheClick(view) }
        getBinding().itemPrivacy.setOnClickListener { view -> onOpenPrivacyClick(view) }
        getBinding().itemAccount.setOnClickListener { view -> onAccountClick(view) }
        getBinding().itemUserInfo.setOnClickListener { view -> onUserInfoClick(view) }
    }

    val itemClickListener: TextItemClickListener = object : TextItemClickListener {
        override fun click(item: TextItem) {
            if (currentDialog != null) {
                currentDialog!!.dismiss()
            }
            // An item with an empty tag only closes the dialog, and nothing is saved.
            if (!TextUtils.isEmpty(item.tag)) {
                SettingStore.saveValue(getCurrentActivity(), item.tag, item.value)
                val intent = Intent(getCurrentActivity(), LaunchActivity::class.java)
                // CLEAR_TASK with NEW_TASK finishes every activity in the current task, so the app
                // starts over at LaunchActivity and picks up the saved value.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                getCurrentActivity().startActivity(intent)
            }
        }
    }

    fun onLogoutClick(view: View?) {
        // The stored user info is cleared after the Firebase sign-out. No views are hidden because
        // the screen closes right away.
        FirebaseAuth.getInstance().signOut()
        UserInfoManager.clearUserInfo()
        finish()
    }

    fun onDeleteAccountClick(view: View?) {
        ConfirmDialog.show(this, DeleteAccountCallback(this))
    }

    fun onOpenTermsClick(view: View?) {
        // lang_type comes from the language context's type string, not this activity's resources,
        // and the app name is appended to the query unencoded.
        val url = ApiClient.webHost("https://www.app-site.example") + "?s=App.Terrain.Main&company=ExampleStudio&name=" + AppInfoHelper.getAppName(this) + "&lang_type=" + MyApplication.component().getLanguageContext().getString(R.string.type)
        WebActivity.start(this, getString(R.string.users_terms), url)
    }

    fun onClearCacheClick(view: View?) {
        // Glide's clearDiskCache must not run on the main thread, hence the coroutine. If
        // getCurrentActivity returns null, the label and toast are skipped.
        GlobalScope.launch {
            Glide.get(MyApplication.component()).clearDiskCache()
            val activity: Activity? = getCurrentActivity()
            activity?.runOnUiThread {
                showClearedToast(this@MSettingActivity)
            }
        }
    }

    private fun showClearedToast(activity: MSettingActivity) {
        // The label is set to a fixed "0kb" instead of calling refreshCacheSize to measure again.
        activity.getBinding().tvCacheSize.setText("0kb")
        // The toast is built on the application context from component() and centred on screen.
        val toast = Toast.makeText(MyApplication.component(), activity.getString(R.string.already_removed), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun onOpenPrivacyClick(view: View?) {
        val url = ApiClient.webHost("https://www.app-site.example") + "?s=App.Protection.Protocol&company=ExampleStudio&name=" + AppInfoHelper.getAppName(this) + "&lang_type=" + MyApplication.component().getLanguageContext().getString(R.string.type)
        WebActivity.start(this, getString(R.string.privacy_policy), url)
    }

    fun onAccountClick(view: View?) {
        val intent = Intent(this, MAccountActivity::class.java)
        startActivity(intent)
    }

    fun onUserInfoClick(view: View?) {
        val intent = Intent(this, MUserInfoActivity::class.java)
        startActivity(intent)
    }
}
