/*
 * Lists media strings. Items for which N1(".mp4") is true play in a TextureView through a per-row
 * y_2 instance, and all others load as an image through Glide. Binding builds the row's instance,
 * and row taps go through bindItemClick, which calls pause() or n() and reports to the
 * VideoActionListener. Attach, detach and recycle act on the row's own instance. Adapter
 * detachment, releasePlayer and seekTo act on the field player, the instance created last, rather
 * than on a chosen row.
 */
package app.adapter

import E2.y_2
import android.content.Context
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoItemBinding3
import com.ralrelix.ralrelix.R
import eh.N1
import ug.H

/**
 * Each video row holds its own player. Each bind of a ".mp4" item releases the row's old one,
 * creates a fresh one and also points player at it.
 */
class VideoPlayerAdapter(private val context: Context) : RecyclerView.Adapter<VideoPlayerAdapter.VideoViewHolder>(){
    // 回调接口：将列表中视频的播放信息同步给外部
    interface VideoActionListener {
        /**
         * isVideo is true with the current position when a video row is paused, and false with 0
         * for an image row.
         */
        fun onPlayProgress(isVideo:Boolean, videoUrl: String, progress: Long)
    }
    private var playCallback: VideoActionListener? = null

    fun setOnPlayListener(onClickListener: VideoActionListener) {
        playCallback = onClickListener
    }

    /**
     * This points to the binding from the most recent onCreateViewHolder. Only seekTo, which has no
     * holder, goes through it; row changes go through the row's own holder.
     */
    lateinit var viewBinding: VideoItemBinding3
    /**
     * Replaced by each playVideo call, so only the latest instance is reachable here. Instances
     * still held by other rows are reached only through their holders.
     */
    private var player: y_2? = null
    private var showControls: Boolean=false
    inner class VideoViewHolder(val binding: VideoItemBinding3) : RecyclerView.ViewHolder(binding.root) {
        val thumbnail: TextureView = binding.playerThumb
        // This row's own player (player is the one created last).
        var player: y_2? = null
        /**
         * Toggles the cover, surface and sound button so a recycled row shows only the views for
         * its current item type. The image branch also hides playButton.
         */
        fun bind(item: String) {
            if (item.N1(".mp4")){
                binding.coverImage.visibility= View.GONE
                binding.playerThumb.visibility= View.VISIBLE
                binding.soundButton.visibility= View.VISIBLE
                playFromList(item, this)
            } else{
                binding.playerThumb.visibility=View.GONE
                binding.coverImage.visibility=View.VISIBLE
                binding.soundButton.visibility=View.GONE
                binding.playButton.visibility=View.GONE
                com.bumptech.glide.Glide.with(binding.coverImage).load(item).into(binding.coverImage)
            }
        }
    }

    /**
     * Read by position in bind, clicks, attach and detach. Reassigning it does not by itself
     * notify the adapter.
     */
    var items: List<String> = H()
    private fun playFromList(videoPath: String, holder: VideoViewHolder) {
        playVideo(videoPath, holder)
    }

    private var isMuted = false

    fun isMuted(): Boolean {
        return isMuted
    }

    fun setMuted(value: Boolean) {
        isMuted = value
    }
    private var resumeOnAttach = true

    fun releasePlayer() {
        player?.a()
    }

    // 对外暴露 seek 接口
    fun seekTo(position: Long,isVideo: Boolean) {
        // Both branches call N(position) first. With isVideo false, n() follows and the last
        // inflated row's play button is hidden. Otherwise that button is shown and resumeOnAttach
        // is set.
        player?.apply {
            N(position)
            if (!isVideo) {
                n()
                viewBinding.playButton.visibility = View.GONE
            } else {
                viewBinding.playButton.visibility = View.VISIBLE
                resumeOnAttach = true
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * For a video, a playing instance is paused and its position reported, and a non-playing one
     * gets n(). Nothing happens while holder.player is null. Image rows only report with progress
     * 0. The play button's listener is attached only here, so it responds only after the row has
     * been tapped once.
     */
    private  fun bindItemClick(position: Int,it:View, holder: VideoViewHolder){
        val videoUrl = items[position]
        if (videoUrl.N1(".mp4")){
            holder.player?.let {
                if (it.isPlaying()) {
                    it.pause()
                    playCallback?.onPlayProgress(true,items[position],it.getCurrentPosition())
                } else {
                    it.n()
                }
            }
        }else{
            playCallback?.onPlayProgress(false, items[position], 0)
        }
        holder.binding.playButton.setOnClickListener { resumePlayback(it, holder) }
    }
    /**
     * position is captured in the click lambda, so it stays the bound position until the row is
     * bound again.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(items[position])
        // 6. 列表项点击：触发播放/暂停
        holder.itemView.setOnClickListener {
            bindItemClick(position,it, holder)
        }
        holder.binding.soundButton.setOnClickListener {
            toggleMute(it, holder)
        }
    }
    /**
     * Calls n(), clears resumeOnAttach and hides the tapped button. Nothing happens while the row
     * has no instance.
     */
    private fun resumePlayback(view: View, holder: VideoViewHolder) {
        holder.player?.let {
            it.n()
            resumeOnAttach = false
            view.visibility = View.GONE
        }
    }
    /**
     * Reads K() and switches between 0f and 1f with k(), changing soundIcon to match. Any non-zero
     * value, such as 0.5f, takes the else branch and becomes 0f.
     */
    private fun toggleMute(view: View, holder: VideoViewHolder) {
        holder.player?.let {
            val newVolume =  it.K()
            if (newVolume == 0f) {
                holder.binding.soundIcon.setImageResource(R.drawable.sound)
                it.k(1f) // 恢复声音
            } else {
                holder.binding.soundIcon.setImageResource(R.drawable.sound_t)
                it.k(0f) // 静音
            }
        }
    }

    // 创建播放器并在 TextureView 上播放视频
    private fun playVideo(videoPath: String, holder: VideoViewHolder) {
        holder.player?.a() // 释放该行旧的播放器
        // Builds a new instance from context and gives it the MediaItem for videoPath. It then
        // calls E0(false), o(1) and j(), and stores the instance in both the holder and the field.
        // Clicks, attach, detach and recycle use the holder's copy.
        val newPlayer = y_2.c_2(context).w()
        val mediaItem =  MediaItem.fromUri(videoPath)
        newPlayer.I0(mediaItem)
        newPlayer.E0(false)
        newPlayer.o(1)
        newPlayer.j()
        player = newPlayer
        holder.player = newPlayer
        // Goes through the field, which at this point holds the same instance as holder.player.
        player?.D(holder.thumbnail)
        viewBinding.playerThumb

    }
    // 3. 列表项附加到窗口时，重新准备播放器
    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // j() is called only when the row has an instance and g_5() on it is non-null.
        val videoUrl = items[holder.getAbsoluteAdapterPosition()]
        if (videoUrl.N1(".mp4")){
            holder.player?.let {
                if (it.g_5() != null) {
                    it.j()
                }
            }
        }

    }
    // 3. 当列表项被划出屏幕时，暂停播放（避免音频残留）
    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A removed item has no position any more; its row's player is released when recycled.
        val videoUrl = items.getOrNull(holder.getAbsoluteAdapterPosition()) ?: return
        // Pausing also shows playButton, so a row scrolled back into view shows it as paused.
        if (videoUrl.N1(".mp4")) {
            holder.player?.pause()
            holder.binding.playButton.visibility=View.VISIBLE
        }
    }
    // 8. 视图回收：释放播放器资源（避免内存泄漏）
    override fun onViewRecycled(holder: VideoViewHolder) {
        super.onViewRecycled(holder)
        // Recycling a row releases only that row's own player.
        holder.player?.a()
    }
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): VideoViewHolder {
        viewBinding = VideoItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(viewBinding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the field player is handled here. Instances held by other rows are reached only
        // through onViewRecycled.
        player?.a() // 从 RecyclerView 分离时释放
    }
}
