package app.stats

import android.content.Context
import app.util.AppUtils

/**
 * The installed version as the Mine tab shows it: its name and its code.
 */
object UserStats {
    fun label(context: Context): String = AppUtils.getVersionName(context)

    fun count(context: Context): Int = AppUtils.getVersion(context)
}
