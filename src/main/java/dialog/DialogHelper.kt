package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrelix.ralrelix.R

/** Small shared dialogs. */
object DialogHelper {
    /** Asks to confirm; onConfirm runs only on the confirm button. */
    fun showConfirm(activity: Activity, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.confirm_message)
            .setPositiveButton(R.string.confirm_ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.confirm_cancel, null)
            .show()
    }
}
