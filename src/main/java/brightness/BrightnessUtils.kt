/*
 * Each call writes screenBrightness into the activity window's attributes, then sets them back so
 * the window applies the change.
 */
package brightness

import android.app.Activity
import android.view.WindowManager

/** The screen brightness of one window: the system's, or a level 0..255. */
object BrightnessUtils {
    fun setDefaultBrightness(activity: Activity) = apply(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)

    /**
     * Clamped to 1..255, then scaled to 0..1: 0 becomes 1/255, 128 about 0.5.
     */
    fun setBrightness(activity: Activity, brightness: Int) = apply(activity, brightness.coerceIn(1, 255) / 255f)

    private fun apply(activity: Activity, value: Float) {
        val attributes = activity.window.attributes
        attributes.screenBrightness = value
        activity.window.attributes = attributes
    }
}
