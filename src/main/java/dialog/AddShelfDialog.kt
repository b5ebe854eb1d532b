package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrelix.ralrelix.R

/** Asks to add the book to the shelf on leaving the reader: "1" add, "0" no. */
object AddShelfDialog {
    fun show(activity: Activity?, callback: (String) -> Unit) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.read_add_shelf_ask)
            .setPositiveButton(R.string.read_add_shelf_yes) { _, _ -> callback("1") }
            .setNegativeButton(R.string.read_add_shelf_no) { _, _ -> callback("0") }
            .show()
    }
}
