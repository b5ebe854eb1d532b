/*
 * Keeps at most one recharge prompt, because show dismisses the previous one first. Back and
 * outside taps can't cancel it, so it closes only through a button, which calls the listener, or
 * through dismiss().
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrelix.ralrelix.R

/** Too few coins to buy the chapter by itself: go and recharge, or cancel. */
object RechargeDialog {
    private var dialog: AlertDialog? = null

    fun show(activity: Activity, listener: RechargeDialogListener) {
        dismiss()
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.read_recharge_title)
            .setMessage(R.string.read_recharge_tip)
            .setCancelable(false)
            .setPositiveButton(R.string.read_recharge_go) { _, _ -> listener.onConfirm() }
            .setNegativeButton(R.string.read_cancel) { _, _ -> listener.onCancel() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        // Cleared, so a later dismiss does nothing.
        dialog = null
    }
}
