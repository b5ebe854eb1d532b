/*
 * Shows a plain alert with the sign-in reward's coin count formatted into its message.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog
import com.ralrelix.ralrelix.R

/** Tells the user the coins a sign-in gave. */
object RewardHelper {
    fun showReward(activity: Activity?, coins: Int) {
        // A null activity shows nothing.
        val host = activity ?: return
        AlertDialog.Builder(host)
            .setTitle(R.string.sign_in_reward_title)
            .setMessage(host.getString(R.string.sign_in_reward, coins))
            .setPositiveButton(R.string.confirm, null)
            .show()
    }
}
