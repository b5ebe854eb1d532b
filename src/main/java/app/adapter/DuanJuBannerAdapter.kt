package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoHomeBannerInfo
import utils.ImageLoader

/** The video home's banner row: the banners in a pager; a tap follows the banner. */
class DuanJuBannerAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var banners: List<VideoHomeBannerInfo> = emptyList()

    fun setData(list: ArrayList<VideoHomeBannerInfo>) {
        banners = list
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<ViewPager2>(R.id.banner_pager).adapter = Pages(banners.toList())
    }

    private inner class Pages(val items: List<VideoHomeBannerInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.drawable.place_holder)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = items[position]
            ImageLoader.load(holder.itemView as ImageView, banner.thumb)
            holder.itemView.setOnClickListener { banner.jump(activity) }
        }
    }
}
