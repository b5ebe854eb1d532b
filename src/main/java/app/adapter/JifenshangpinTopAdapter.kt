/*
 * Shows a list of media URLs, playing each one that ends in .mp4 in its own ExoPlayer inside the
 * row and loading every other one as an image with Glide. Binding a row first releases the row's
 * previous player and then builds a new one. Detaching a row pauses its player. Tapping a row
 * opens ShangpinEnlargeActivity with a copy of all URLs and the tapped index, and pauses that
 * row's video.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PointsTopItemBinding
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.ShangpinEnlargeActivity

class JifenshangpinTopAdapter : RecyclerView.Adapter<JifenshangpinTopAdapter.PlayerViewHolder>() {
    /**
     * The URLs shown, one row per entry; rows are bound from this list.
     */
    var items: MutableList<String> = mutableListOf()
    private lateinit var viewBinding: PointsTopItemBinding
    /**
     * Overwritten on each video bind and never read back except to attach the play-state listener.
     */
    private var player: ExoPlayer? = null

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bindItem(items[position])
        // Rebuilt from items on every bind, so it always mirrors the whole current list when the
        // click sends it.
        playlist.clear()
        for (bcontent in this@JifenshangpinTopAdapter.items) {
            playlist.add(bcontent)
        }
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, ShangpinEnlargeActivity::class.java)
            intent.putExtra("testdata", this@JifenshangpinTopAdapter.playlist)
            // Captured at bind time; a row that moves without being rebound sends its old index.
            intent.putExtra("position", position)
            it.context.startActivity(intent)
            holder.binding.playButton.setVisibility(View.VISIBLE)
            holder.playerView.player?.pause()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        viewBinding = PointsTopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerViewHolder(viewBinding)
    }

    override fun onViewAttachedToWindow(holder: PlayerViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.playerView.player
    }

    override fun onViewDetachedFromWindow(holder: PlayerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pausing here stops audio from rows scrolled off screen but keeps the player for when the
        // row returns.
        holder.playerView.player?.pause()
    }

    /**
     * Sent whole as the "testdata" extra so the enlarged view can page through every URL, not just
     * the tapped one.
     */
    var playlist = arrayListOf<String>()

    inner class PlayerViewHolder(val binding: PointsTopItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        var playerView: PlayerView = binding.playerViewTop
        fun bindItem(item: String) {
            // Both media views get a height equal to the display width in pixels, e.g. 1080 px on
            // a 1080 px wide screen.
            binding.coverImage.getLayoutParams().height=binding.getRoot().getResources().getDisplayMetrics().widthPixels
            binding.playerViewTop.layoutParams.height = binding.getRoot().getResources().getDisplayMetrics().widthPixels
            // A rebound row releases the player its earlier video had.
            binding.playerViewTop.player?.release()

            // A case-sensitive suffix test: "clip.mp4" plays as video, while "clip.MP4" or a URL
            // with a query after .mp4 goes to Glide as an image.
            if (item.endsWith(".mp4")) {
                binding.coverImage.setVisibility(View.GONE)
                binding.playerViewTop.setVisibility(View.VISIBLE)
                binding.volumeButton.setVisibility(View.VISIBLE)
                binding.playButton.setVisibility(View.VISIBLE)
                // These handlers read playerView.player when tapped, so they act on whichever
                // player the row holds at that moment.
                binding.volumeButton.setOnClickListener { v: View -> onPlayerToggleClick(v) }
                binding.playButton.setOnClickListener { v: View -> onPlayClick(v) }

                // 初始化播放器
                val player = ExoPlayer.Builder(binding.getRoot().context).build()
                binding.playerViewTop.setShowRewindButton(false)
                binding.playerViewTop.setShowNextButton(false)
                binding.playerViewTop.setShowPreviousButton(false)
                binding.playerViewTop.setShowFastForwardButton(false)
                binding.playerViewTop.setPlayer(player)
                val mediaItem =
                    MediaItem.fromUri(item)
                player.setMediaItem(mediaItem)
                // Prepared at position 0 without auto-play, so the row loads the video but waits
                // for the play button.
                player.seekTo(0)
                player.setPlayWhenReady(false)
                player.prepare()
                // The adapter-level player always holds the last video bound. The mute and play
                // handlers act on this row's own player (its view's).
                this@JifenshangpinTopAdapter.player = player
                // The play button is hidden while this row's player is playing and shown again
                // when it stops or pauses.
                this@JifenshangpinTopAdapter.player?.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            binding.playButton.setVisibility(View.GONE)
                        } else {
                            binding.playButton.setVisibility(View.VISIBLE)
                        }
                    }
                })
            } else {
                // 隐藏视频相关UI
                binding.playerViewTop.setVisibility(View.GONE)
                binding.coverImage.setVisibility(View.VISIBLE)
                binding.volumeButton.setVisibility(View.GONE)
                binding.playButton.setVisibility(View.GONE)
                // 加载图片
                Glide.with(binding.coverImage)
                    .load(item)
                    .into(binding.coverImage)
            }
            // Runs for both branches and replaces the play listener set for videos; both call
            // play() on the row's player, and for an image row it is hidden.
            binding.playButton.setOnClickListener { v: View -> onReplayClick(v) }
        }
        fun onPlayerToggleClick(view: View?) {
            val player = playerView.player
            if (player != null) {
                // ExoPlayer starts at volume 1, so the first tap mutes and shows audio_none; any
                // non-zero volume counts as unmuted.
                if (player.volume == 0f) {
                    player.volume = 1f
                    binding.volumeButton.setImageResource(R.mipmap.audio_move)
                } else {
                    binding.volumeButton.setImageResource(R.mipmap.audio_none)
                    player.volume = 0f
                }
            }
        }

        fun onPlayClick(view: View?) {
            playerView.player?.play()
        }

        fun onReplayClick(view: View?) {
            playerView.player?.play()
        }
    }

}
