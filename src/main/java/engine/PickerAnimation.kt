package engine

import com.luck.picture.lib.style.PictureWindowAnimationStyle

/**
 * The photo picker's window animations: the library's defaults.
 */
object SelectorEngine {
    fun create(): PictureWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()
}
