/*
 * Builds a plain dialog from dialog_banner. It adds one ImageView per banner to the list, in
 * order, each loaded from the banner's thumb, and the close button dismisses the dialog.
 */
package banner

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import utils.ImageLoader

/**
 * A dialog with the ad banners' images, one under another, and a close button.
 */
object BannerDialogs {
    fun show(context: Context, banners: List<HomeBannerInfo>) {
        val dialog = Dialog(context)
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_banner, null)
        val list = root.findViewById<LinearLayout>(R.id.banner_list)
        for (banner in banners) {
            // adjustViewBounds lets each image keep its own aspect ratio inside the list's width.
            val image = ImageView(context).apply { adjustViewBounds = true }
            ImageLoader.load(image, banner.thumb)
            list.addView(image)
        }
        root.findViewById<android.view.View>(R.id.banner_close).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(root)
        dialog.show()
    }
}
