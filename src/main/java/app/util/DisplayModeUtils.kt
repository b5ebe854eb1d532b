package app.util

import storage.AppPreferences

/** The app's display mode: 0 day, 1 night (the reader sets it, its panels follow it). */
object DisplayModeUtils {
    fun setMode(mode: Int) {
        AppPreferences.getInstance().putInt("display_mode", mode)
    }

    fun getDisplayMode(): Int = AppPreferences.getInstance().getInt("display_mode", 0)
}
