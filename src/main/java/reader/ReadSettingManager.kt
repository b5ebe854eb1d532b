package reader

import storage.AppPreferences

/** The reader's settings, kept in the app's store: text size, page mode, background, night, brightness. */
object ReadSettingManager {
    const val MIN_TEXT_SIZE = 12
    const val MAX_TEXT_SIZE = 36

    private val store get() = AppPreferences.getInstance()

    @JvmStatic
    fun getInstance(): ReadSettingManager = this

    fun getTextSize(): Int = store.getInt("read_text_size", 18)

    fun setTextSize(size: Int) {
        store.putInt("read_text_size", size.coerceIn(MIN_TEXT_SIZE, MAX_TEXT_SIZE))
    }

    fun getPageMode(): Int = store.getInt("read_page_mode", 0)

    fun setPageMode(mode: Int) {
        store.putInt("read_page_mode", mode)
    }

    /** Index of the day background (PageLoader.BG_COLORS). */
    fun getPageStyle(): Int = store.getInt("read_page_style", 0)

    fun setPageStyle(style: Int) {
        store.putInt("read_page_style", style)
    }

    fun isNightMode(): Boolean = store.getBoolean("read_night_mode", false)

    fun setNightMode(night: Boolean) {
        store.putBoolean("read_night_mode", night)
    }

    fun isBrightnessAuto(): Boolean = store.getBoolean("read_brightness_auto", true)

    fun setBrightnessAuto(auto: Boolean) {
        store.putBoolean("read_brightness_auto", auto)
    }

    /** 1..255 */
    fun getBrightness(): Int = store.getInt("read_brightness", 128)

    fun setBrightness(brightness: Int) {
        store.putInt("read_brightness", brightness)
    }

    /** Whether back leaves the reader at once while its menu is open (else it closes the menu). */
    fun isBackExitWithMenu(): Boolean = store.getBoolean("read_back_exit_with_menu", false)
}
