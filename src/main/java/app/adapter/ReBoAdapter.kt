package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo

/** The video home's "hot" row: its series in three columns. */
class ReBoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val videos: MutableList<VideoInfo> = ArrayList()

    fun getVideos(): MutableList<VideoInfo> = videos

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_section, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_section_title).setText(R.string.home_hot)
        val list = holder.itemView.findViewById<RecyclerView>(R.id.rv_section)
        list.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        list.adapter = VideoListAdapter2().also { it.submitList(videos.toList()) }
    }
}

/** The title row above the video home's "guess you like" cells. */
class XiHuanTitleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_title, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
