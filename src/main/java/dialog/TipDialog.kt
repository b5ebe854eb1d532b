package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrelix.ralrelix.R

/** A tip: the message and a button that closes it. */
object TipDialog {
    fun show(activity: Activity, message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.confirm, null)
            .show()
    }
}
