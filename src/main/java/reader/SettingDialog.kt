/*
 * Builds a bottom sheet from dialog_read_setting. Its controls write to ReadSettingManager, and
 * where a PageLoader is given they go through it so the open pages relayout or redraw. Brightness
 * changes are applied to the activity at once through BrightnessUtils. With a null loader the text
 * size is still saved, but page mode and background taps do nothing. The auto page button only
 * forwards the click to the listener passed in.
 */
package reader

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PageModeAdapter
import brightness.BrightnessUtils
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.PageModeInfo

/**
 * The reader's settings: brightness (or the system's), text size, page mode, background, and the
 * button that starts auto page (autoPageListener).
 */
class SettingDialog(private val activity: Activity, private val loader: PageLoader?, autoPageListener: View.OnClickListener) :
    Dialog(activity) {
    private val settings = ReadSettingManager

    init {
        setContentView(R.layout.dialog_read_setting)
        // The sheet is full width at the bottom of the screen, and its height wraps the layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        val auto = findViewById<CheckBox>(R.id.brightness_auto)
        val seek = findViewById<SeekBar>(R.id.brightness_seek)
        auto.isChecked = settings.isBrightnessAuto()
        // The seek bar shows the saved level even while automatic brightness is on.
        seek.progress = settings.getBrightness()
        auto.setOnCheckedChangeListener { _, checked ->
            settings.setBrightnessAuto(checked)
            // Turning automatic off reapplies the last saved manual level.
            if (checked) BrightnessUtils.setDefaultBrightness(activity) else BrightnessUtils.setBrightness(activity, settings.getBrightness())
        }
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user count; changes made in code are ignored.
                if (!fromUser) return
                // The level is saved before automatic is unchecked. That way the checkbox
                // listener, if it fires, applies this new level and not the old one.
                settings.setBrightness(progress)
                auto.isChecked = false
                BrightnessUtils.setBrightness(activity, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        val size = findViewById<TextView>(R.id.text_size)
        size.text = settings.getTextSize().toString()
        // Each tap changes the size by 2, and changeTextSize clamps the result to 12..36.
        findViewById<View>(R.id.text_size_minus).setOnClickListener { changeTextSize(size, -2) }
        findViewById<View>(R.id.text_size_plus).setOnClickListener { changeTextSize(size, 2) }

        val modes = listOf(
            PageModeInfo(0, activity.getString(R.string.read_page_mode_slide)),
            PageModeInfo(1, activity.getString(R.string.read_page_mode_scroll)),
            PageModeInfo(2, activity.getString(R.string.read_page_mode_tap))
        )
        findViewById<RecyclerView>(R.id.page_mode_list).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The list starts on the saved mode. A pick goes to the loader, which saves it and
            // relayouts the pages.
            adapter = PageModeAdapter(activity, settings.getPageMode(), modes) { loader?.setPageMode(it.mode) }
        }

        val backgrounds = findViewById<LinearLayout>(R.id.background_row)
        val swatch = (36 * activity.resources.displayMetrics.density).toInt()
        // Adds one square swatch per day background, 36dp wide with half a swatch of space after
        // it. The index tapped is the style that gets saved.
        PageLoader.BG_COLORS.forEachIndexed { i, color ->
            backgrounds.addView(View(activity).apply {
                setBackgroundColor(color)
                // setPageStyle also turns night mode off.
                setOnClickListener { loader?.setPageStyle(i) }
            }, LinearLayout.LayoutParams(swatch, swatch).apply { marginEnd = swatch / 2 })
        }

        findViewById<View>(R.id.auto_page_button).setOnClickListener(autoPageListener)
    }

    private fun changeTextSize(view: TextView, delta: Int) {
        val size = (settings.getTextSize() + delta).coerceIn(ReadSettingManager.MIN_TEXT_SIZE, ReadSettingManager.MAX_TEXT_SIZE)
        // Going through the loader saves the size and relayouts the open chapter; without a loader
        // only the setting is saved. For example, at 36 a plus tap gives 38, which is clamped to
        // 36.
        if (loader != null) loader.setTextSize(size) else settings.setTextSize(size)
        view.text = size.toString()
    }
}
