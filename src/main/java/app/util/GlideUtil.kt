package app.util

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Glide options the lists share. */
object GlideUtil {
    /** Centre-cropped with corners of dp rounded. */
    fun cornerOptions(context: Context, dp: Int): RequestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners((dp * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)))
}
