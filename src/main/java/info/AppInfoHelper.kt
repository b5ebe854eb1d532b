package info

import android.content.Context
import com.ralrelix.ralrelix.R

/**
 * Facts about the app that its web pages are told.
 */
object AppInfoHelper {
    fun getAppName(context: Context): String = context.getString(R.string.app_name)
}
