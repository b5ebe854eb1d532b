/*
 * Deletes the signed-in account when the user confirms a dialog. Confirming asks FirebaseUI to
 * delete the user. Only on success does it hide the account rows and buttons on the settings
 * screen, sign out of Firebase and call the presenter's suspendIdentity. That call's callback
 * resets the app-wide user info and asks for a bookshelf refresh. Cancelling does nothing.
 */
package com.ralrelix.ralrelix.m_ui

import listener.ActionCallback
import android.view.View
import android.widget.Toast
import app.config.UserInfoManager
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo

class DeleteAccountCallback(private val activity: MSettingActivity) : ActionCallback {

    override fun onConfirm() {
        // The completion listener runs whatever the task outcome; onDeleteComplete checks it.
        AuthUI.getInstance().delete(activity).addOnCompleteListener { task -> onDeleteComplete(activity, task) }
    }

    private fun onDeleteComplete(activity: MSettingActivity, task: Task<Void?>) {
        // A failed delete (no network, a recent sign-in needed) keeps the account: say so, change nothing.
        if (!task.isSuccessful) {
            Toast.makeText(activity, R.string.delete_account_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // These are the five rows and dividers that MSettingActivity.initState hides for a user
        // with an empty id, plus the logout and delete buttons, which initState never touches.
        activity.getBinding().btnLogout.setVisibility(View.GONE)
        activity.getBinding().btnDeleteAccount.setVisibility(View.GONE)
        activity.getBinding().accountDivider.setVisibility(View.GONE)
        activity.getBinding().itemUserInfo.setVisibility(View.GONE)
        activity.getBinding().itemAccount.setVisibility(View.GONE)
        activity.getBinding().userInfoDivider.setVisibility(View.GONE)
        activity.getBinding().logoutDivider.setVisibility(View.GONE)
        FirebaseAuth.getInstance().signOut()
        activity.getPresenter().suspendIdentity { activity, info -> refreshUserCache(activity, info) }
    }

    private fun refreshUserCache(activity: MSettingActivity, info: UserInfo) {
        // Observers of the user info get two posts: a blank UserInfo first, then whatever
        // UserInfoManager returns once it has been cleared.
        MyApplication.component().getAppViewModel().getUserInfo().postValue(UserInfo())
        MyApplication.component().getAppViewModel().isRefreashBookShelf().postValue(true)
        UserInfoManager.clearUserInfo()
        MyApplication.component().getAppViewModel().getUserInfo().postValue(UserInfoManager.getUserInfo())
    }

    override fun onCancel() {
    }
}
