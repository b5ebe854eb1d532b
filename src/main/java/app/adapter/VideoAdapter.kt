package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import utils.ImageLoader

/** Video cells (cover, name, episode count); a tap opens the series in the player. */
open class VideoAdapter : ListAdapter<VideoInfo, VideoAdapter.Holder>(VideoInfoDiffCallback()) {
    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = getItem(position)
        val view = holder.itemView
        ImageLoader.load(view.findViewById<ImageView>(R.id.iv_thumb), video.thumb)
        view.findViewById<TextView>(R.id.tv_video_name).text = video.name
        view.findViewById<TextView>(R.id.tv_video_episode).text =
            view.resources.getString(R.string.counter_update_normal, video.total)
        view.setOnClickListener { video.goVideoDetail(it) }
    }
}

/** The video home's "guess you like" cells. */
class XiHuangAdapter : VideoAdapter()

/** The cells of the hot / SVIP / free lists (MReBoActivity). */
class ReBoAdapter2 : VideoAdapter()

/** The cells of a ranking grid (VideoGridFragment). */
class VideoGridAdapter(list: ArrayList<VideoInfo>) : VideoAdapter() {
    init {
        submitList(list)
    }

    fun setData(list: List<VideoInfo>) = submitList(list)
}
