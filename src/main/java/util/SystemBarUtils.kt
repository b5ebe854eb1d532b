/*
 * Shows or hides the system bars by editing the decor view's visibility flags: showing clears one
 * flag, while hiding adds full-screen, hidden navigation and sticky immersive together.
 */
package util

import android.app.Activity
import android.view.View

/** Shows or hides the status and navigation bars (the reader hides them while reading). */
@Suppress("DEPRECATION")
object SystemBarUtils {
    fun showStatusBar(activity: Activity) = clear(activity, View.SYSTEM_UI_FLAG_FULLSCREEN)

    fun showNavigationBar(activity: Activity) = clear(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    fun hideBars(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun clear(activity: Activity, flag: Int) {
        val decor = activity.window.decorView
        // AND-ing with the inverted flag clears that one bit and leaves every other flag as it
        // was.
        decor.systemUiVisibility = decor.systemUiVisibility and flag.inv()
    }
}
