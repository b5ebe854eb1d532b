/*
 * Shows a nullable list of media strings, each row either a video played in the row's PlayerView
 * or an image loaded with Glide. The choice between them depends on whether the string contains
 * ".mp4". bind releases the player the row held before and builds, attaches and starts a new one
 * for a video. The attach and detach callbacks resume and pause whatever player the row's view
 * holds. Tapping the row's top area releases that player and reports the position to
 * closeListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemMediaBinding
import app.listener.OnCloseListener
import app.player.VideoPlayer

import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R

class MediaAdapter(
    private val items: ArrayList<String>?,private val closeListener: OnCloseListener
) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    /**
     * The player built last. Each video row plays its own player (its view's), which the row's
     * sound button and close click act on.
     */
    var player: VideoPlayer? = null

    inner class MediaViewHolder(val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The same view as binding.playerViewTop. The adapter reaches the row's current player
         * through it to release, resume, pause or change the volume.
         */
        var playerView: PlayerView = binding.playerViewTop

        fun bind(item: String) {
            // A rebound row releases the player its earlier video had.
            playerView.player?.release()
            // The match is on the substring anywhere, so "clip.mp4?x=1" counts as video. Every
            // other string goes to Glide as an image.
            if (item.contains(".mp4")) {
                binding.ivImage.visibility =View.GONE
                binding.playerViewTop.visibility =View.VISIBLE
                binding.ivSound.visibility =View.VISIBLE
                // Each tap switches this row's player between 0 and 1, and the icon changes to
                // match.
                binding.ivSound.setOnClickListener {
                    playerView.player?.let {
                        if (it.volume ==0f){//恢复
                            binding.ivSound.setImageResource(R.drawable.ic_sound_on)
                            it.volume = 1f
                        }else{//静音
                            binding.ivSound.setImageResource(R.drawable.ic_sound_off)
                            it.volume = 0f
                        }
                    }
                }
                // The new player is stored in the adapter-wide field before it is attached, so the
                // field then points at this row's player.
                player = VideoPlayer.Builder(binding.root.context).build()
                binding.playerViewTop.apply {
                    setShowRewindButton(false)
                    setShowNextButton(false)
                    setShowPreviousButton(false)
                    setShowFastForwardButton(false)
                    setPlayer(this@MediaAdapter.player)
                }
                val mediaItem: MediaItem = MediaItem.fromUri(item)
                player?.let {
                    it.setMediaItem(mediaItem)
                    // Seeking to 0 and setting playWhenReady before prepare makes playback start
                    // from the beginning as soon as the media is ready.
                    it.seekTo(0)
                    it.playWhenReady = true // 自动播放
                    it.prepare()
                }
            }else{
                binding.playerViewTop.visibility =View.GONE
                binding.ivImage.visibility =View.VISIBLE
                binding.ivSound.visibility =View.GONE
                Glide.with(binding.ivImage).load(item).into(binding.ivImage)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = ItemMediaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MediaViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // When items is null, getItemCount returns 0, so this body runs only once a list is set.
        items?.get(position)?.let {
            holder.bind(it)
            // The close click reports the position captured when the row was bound.
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_top).setOnClickListener {
                holder.playerView.player?.release()
                closeListener.onClose(position)
            }
        }
    }

    override fun getItemCount(): Int  = items?.size ?: 0

    /**
     * Together with the pause on detach, a video scrolled back into view continues from where it
     * stopped.
     */
    override fun onViewAttachedToWindow(holder: MediaViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.playerView.player?.play()
    }

    /**
     * A row leaving the window keeps its player and position and only stops playing.
     */
    override fun onViewDetachedFromWindow(holder: MediaViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 暂停播放
        holder.playerView.player?.pause()
    }
}
