/*
 * Displays VideoInfo rows with a rounded thumbnail, a name and a watched-chapter record. Tapping
 * the video area opens playback. onCreateViewHolder inflates VolistItemBinding. onBindViewHolder
 * passes each item to VideoViewHolder.bind, which does all the view work, including reading the
 * stored chapter for the current user.
 */
package app.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.VolistItemBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import storage.AppPreferences
import app.config.UserInfoManager

/**
 * Rows are diffed with VideoInfoDiffCallback, so submitList() only rebinds rows it reports as changed.
 */
class VideoListAdapter : ListAdapter<VideoInfo, VideoListAdapter.VideoViewHolder>(VideoInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.volist_item,
            parent,
            false
        ) as VolistItemBinding

        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, itemCount)
    }

    class VideoViewHolder(private val binding: VolistItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): VolistItemBinding {
            return binding
        }

        fun bind(item: VideoInfo, position: Int, itemCount: Int) {
            binding.setItem(item)
            // Converts 5 dp to pixels for the corner radius: density 3.0 gives 15 px, and toInt
            // truncates, so 2.625 gives 13 px.
            val px: Int = (5 * Resources.getSystem().displayMetrics.density).toInt()
            // Key built the same way as in SelectableVideoAdapter, user id plus video id plus
            // "chapterNum", defaulting to 1 when nothing is stored.
            val chapterNum: Int = AppPreferences.getInstance().getInt(UserInfoManager.getUserId() + item.getVideo_id() + "chapterNum", 1)
            Glide.with(binding.layoutVideo).load(item.getThumb()).transform(RoundedCorners(px)).into(binding.imageThumb)
            binding.textRecord.apply {
                // Set to VISIBLE on every bind, so a reused view always shows the record text.
                visibility = View.VISIBLE
                text = "看到" + chapterNum + "集"
            }
            binding.textName.text = item.getName()
            binding.layoutInfo.visibility = View.VISIBLE
            // This adapter sets a click listener only on the video layout, passing the clicked
            // view and true to goWatchActivity.
            binding.layoutVideo.setOnClickListener { v ->
                item.goWatchActivity(v, true)
            }
        }

    }
}
