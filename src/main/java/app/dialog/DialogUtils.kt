package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralrelix.ralrelix.R

/**
 * Asks, when leaving a series that is not followed, whether to follow it: the choice is "0"
 * (leave) or "1" (follow and leave).
 */
object DialogUtils {
    fun show(context: Context?, onChoice: (String) -> Unit) {
        context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.player_follow_ask)
            .setNegativeButton(R.string.player_leave) { _, _ -> onChoice("0") }
            .setPositiveButton(R.string.player_follow_and_leave) { _, _ -> onChoice("1") }
            .show()
    }
}
