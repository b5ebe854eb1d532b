/*
 * Shows a fixed list of image URLs, one image per row, each loaded through Glide with a
 * placeholder. The URL list is set once at construction, and getItemCount follows its size.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R

class ImageListAdapter(private val imageUrls: List<String>) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_layout, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindImage(imageUrls[position])
    }

    override fun getItemCount(): Int = imageUrls.size

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindImage(imageUrl: String) {
            // The screen width in pixels becomes the image height. With a full-width image view
            // the rows come out square; on a 1080-pixel-wide screen, for example, each row is 1080
            // pixels tall.
            val screenWidthPixel = itemView.resources.displayMetrics.widthPixels
            val imageView = itemView.findViewById<ImageView>(R.id.iv)
            imageView.layoutParams.height = screenWidthPixel
            // An empty URL starts no load; a recycled view's earlier image is cleared instead.
            if (imageUrl.isNotEmpty()) {
                // The placeholder shows while the image is loading.
                Glide.with(itemView).load(imageUrl).placeholder(R.mipmap.product_placehold).into(imageView)
            } else {
                Glide.with(itemView).clear(imageView)
            }
        }
    }
}
