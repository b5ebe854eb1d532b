package navigation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrelix.ralrelix.R

/**
 * The dialog after a paid recharge: the coins it brought.
 */
object RechargeSuccessDialog {
    fun show(activity: Activity, coins: String) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.recharge_success)
            .setMessage(activity.getString(R.string.recharge_success_coins, coins))
            .setPositiveButton(R.string.recharge_ok, null)
            .show()
    }
}
