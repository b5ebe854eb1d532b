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

    fun loadImage(view: ImageView, url: String?) = load(view, url)

    fun loadAvatar(view: ImageView, url: String?) = load(view, url)

    /** Shows a drawable of the app, ending any load still running for the view. */
    fun loadPlaceholder(view: ImageView, resId: Int) {
        Glide.with(view).clear(view)
        view.setImageResource(resId)
    }
}
