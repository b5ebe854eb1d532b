package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrelix.ralrelix.m_entity.VideoInfo

/** Rows of the same record (id) and series are the same item; they show the same when name, cover and count match. */
class VideoInfoDiffCallback : DiffUtil.ItemCallback<VideoInfo>() {
    override fun areItemsTheSame(oldItem: VideoInfo, newItem: VideoInfo): Boolean =
        oldItem.id == newItem.id && oldItem.video_id == newItem.video_id

    override fun areContentsTheSame(oldItem: VideoInfo, newItem: VideoInfo): Boolean =
        oldItem.name == newItem.name && oldItem.thumb == newItem.thumb && oldItem.total == newItem.total
}
