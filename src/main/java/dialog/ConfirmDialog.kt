package dialog

import android.app.Activity
import android.view.View
import com.ralrelix.ralrelix.R
import listener.ActionCallback

/**
 * Asks to confirm: the confirm button runs the callback's onConfirm, cancel its onCancel; either
 * closes the dialog.
 */
class ConfirmDialog(activity: Activity, callback: ActionCallback) : AppDialog(activity) {
    init {
        setContentView(R.layout.dialog_confirm)
        findViewById<View>(R.id.btn_confirm).setOnClickListener {
            dismiss()
            callback.onConfirm()
        }
        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            callback.onCancel()
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, callback: ActionCallback): ConfirmDialog =
            ConfirmDialog(activity, callback).also { it.show() }
    }
}
