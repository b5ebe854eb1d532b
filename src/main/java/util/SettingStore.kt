package util

import android.content.Context
import storage.AppPreferences

/**
 * Keeps the value of a setting chosen from a list of items (the settings screen's picker).
 */
object SettingStore {
    fun saveValue(context: Context, key: String?, value: String) {
        AppPreferences.getPreferences().putString(key, value)
    }
}
