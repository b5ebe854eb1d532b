package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Facts about the installed app.
 */
object AppUtils {
    /** The installed version code. */
    @Suppress("DEPRECATION")
    fun getVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getVersionCode(context: Context): Int = getVersion(context)

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The store the app is distributed through. */
    fun getChannel(context: Context): String = "google"

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
