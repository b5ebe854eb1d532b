/*
 * Reads sizes from the application's resources, so callers need no Context. The system bar heights
 * are platform dimensions looked up by name. The conversions round to the nearest pixel:
 * dpToPx(10) at density 2.75 gives 27.5 + 0.5, so 28.
 */
package reader

import android.content.Context
import android.content.res.Resources
import com.ralrelix.ralrelix.MyApplication

/** Screen sizes: the system bars' heights, and dp / px conversions. */
object ScreenUtils {
    private val resources: Resources get() = MyApplication.getInstance().resources

    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    fun pxToDp(px: Int): Int = (px / resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Uses the given context's density if there is one, else the application's.
     */
    fun dp2px(context: Context?, dp: Float): Int = (dp * (context?.resources ?: resources).displayMetrics.density + 0.5f).toInt()

    private fun systemDimen(name: String): Int {
        val id = resources.getIdentifier(name, "dimen", "android")
        // An id of 0 means the platform has no such dimension, and the height is reported as 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
