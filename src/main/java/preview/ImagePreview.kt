package preview

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows one image (a local path or a URL) full screen; a tap closes it.
 */
object ImagePreview {
    fun show(activity: Activity, url: String?) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(activity)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image)
        Glide.with(activity).load(url).into(image)
        dialog.show()
    }
}
