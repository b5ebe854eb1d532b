/*
 * Shows VideoInfo entries as rows with a thumbnail, a name and an episode count. As a ListAdapter
 * it compares each list given to submitList with VideoInfoDiffCallback and rebinds only the rows
 * that changed. Tapping a row passes the clicked view to that entry's goVideoDetail.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.util.GlideUtil

import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo

class VideoListAdapter2 :
    ListAdapter<VideoInfo, VideoListAdapter2.VideoViewHolder>(VideoInfoDiffCallback()) {

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    )

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        /**
         * getItem reads from the list most recently submitted, not from a field of this class.
         */
        val videoInfo = getItem(position)
        val thumbImgView = holder.itemView.findViewById<ImageView>(R.id.iv_thumb)
        val videoName = holder.itemView.findViewById<TextView>(R.id.tv_video_name)
        val videoEpisode = holder.itemView.findViewById<TextView>(R.id.tv_video_episode)
        /**
         * The total is formatted into the counter_update_normal string resource.
         */
        videoEpisode.text = holder.itemView.resources.getString(R.string.counter_update_normal, videoInfo.total)

        /**
         * The thumbnail loads as a bitmap with GlideUtil's corner options built from 4, and the
         * loading placeholder shows until it arrives.
         */
        Glide.with(holder.itemView).asBitmap().load(videoInfo.thumb)
            .placeholder(R.mipmap.img_jiazaishizhong).apply(GlideUtil.cornerOptions(holder.itemView.context, 4)).into(thumbImgView)
        videoName.text = videoInfo.name
        holder.itemView.setOnClickListener{ videoInfo.goVideoDetail(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

}
