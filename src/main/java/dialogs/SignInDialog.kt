package dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.config.UserInfoManager
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.SignListInfo
import storage.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The daily sign-in: once a day for a signed-in user, the calendar's days (those already signed
 * marked) and a button that signs in.
 */
object SignInDialog {
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun shownKey(): String = UserInfoManager.getUserId() + "sign_in_shown"

    /** True for a signed-in user the dialog has not been shown to today. */
    fun shouldShow(): Boolean =
        UserInfoManager.isLoggedIn() && AppPreferences.mmkv().getString(shownKey(), "") != today()

    /** Shows the days; the button hands the dialog to onSign. */
    fun show(activity: Activity, signDays: Int, list: List<SignListInfo>, onSign: (Dialog) -> Unit) {
        AppPreferences.mmkv().encode(shownKey(), today())
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_sign_in)
        val days = dialog.findViewById<LinearLayout>(R.id.ll_days)
        list.forEachIndexed { i, day ->
            val cell = TextView(activity)
            cell.gravity = Gravity.CENTER
            cell.isSelected = i < signDays
            cell.text = if (i < signDays) activity.getString(R.string.sign_in_day_signed, i + 1)
            else activity.getString(R.string.sign_in_day, i + 1, day.coins)
            days.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        dialog.findViewById<View>(R.id.btn_sign).setOnClickListener { onSign(dialog) }
        dialog.show()
    }
}
