package utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads images into views (Glide).
 */
object ImageLoader {
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
