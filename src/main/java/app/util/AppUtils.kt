package app.util

import android.content.Context

/**
 * Facts about the installed app.
 */
object AppUtils {
    /** The installed version code. */
    @Suppress("DEPRECATION")
    fun getVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getVersionCode(context: Context): Int = getVersion(context)
}
