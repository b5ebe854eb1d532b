package engine

import com.luck.picture.lib.style.PictureWindowAnimationStyle

/**
 * The photo picker's window animations: the library's defaults.
 */
object PickerAnimation {
    fun create(): PictureWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()
}
