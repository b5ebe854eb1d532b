package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R

/**
 * A row of images by URL.
 */
class ImageAdapter : ListAdapter<String, ImageAdapter.ImageHolder>(object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {
    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false) as ImageView)

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide.with(holder.image).load(getItem(position)).placeholder(R.drawable.place_holder).into(holder.image)
    }
}
