/*
 * Shows one paged item. A URL containing ".mp4" plays in a player that starts paused, and any
 * other URL loads as an image with Glide. Taps on the play button start playback. Taps on the
 * player view pause it and send the page index, position and whether it had been playing to
 * playbackListener. syncPlayback lets outside code seek and resume the page with a matching index.
 * newInstance stores the URL and index in the arguments, which onViewCreated reads.
 */
package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import app.adapter.PagerFragmentAdapter
import app.binding.VideoItemBinding3
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import app.player.VideoPlayer

class VideoPreviewFragment : Fragment() {

    private lateinit var viewBinding: VideoItemBinding3
    private var player: VideoPlayer? = null
    /**
     * The caller sets this. It gets (page index, position, was playing) from the pause tap and the
     * cover tap.
     */
    var playbackListener: PagerFragmentAdapter.OnSelectListener? = null
    /**
     * This stays null until onViewCreated runs, and getInt gives 0 when the key is absent.
     * syncPlayback compares it with the index it is given.
     */
    private var itemPosition: Int? = null
    /**
     * This holds the position taken at the last pause tap. A cover tap before any pause sends
     * null.
     */
    private var playPosition: Long? = null

    companion object {
        fun newInstance(url: String, position: Int): VideoPreviewFragment {
            return VideoPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putInt("position", position) // Ensure key matches in both put and get
                }
            }
        }
    }

    private fun initPlayer(videoUrl: String) {
        // A view built again for the same fragment replaces the previous view's player.
        player?.release()
        player = VideoPlayer.Builder(requireContext())
            .build().apply {
                setPlayerView(viewBinding.playerView)
                setMediaItem(MediaItem.fromUri(videoUrl))
                // With playWhenReady false, prepare loads the media but nothing plays until play
                // is called.
                playWhenReady = false
                prepare()
            }
    }
    /**
     * Image pages have no player, so this does nothing there. On video pages it hides the tapped
     * play button.
     */
    private fun onPlayClick(view: View) {
        player?.apply {
            play()
            view.visibility = View.GONE
        }
    }

    private fun onVolumeClick(view: View) {
        player?.apply {
            // Only an exact 0 counts as muted. Any other level, 0.5 for example, goes to 0, and a
            // muted player goes to 1. The icon shows the new state.
            volume = if (this.volume == 0f) {
                viewBinding.volumeIcon.setImageResource(R.drawable.volume_on)
                1f
            } else {
                viewBinding.volumeIcon.setImageResource(R.drawable.volume_off)
                0f
            }
        }
    }

   private fun onPauseClick(view: View){
       player?.apply {
           viewBinding.playButton.visibility = View.VISIBLE
           // The position is taken before pausing, and the boolean sent shows whether playback was
           // running at the moment of the tap.
           playPosition = this.currentPosition
           if (this.isPlaying) {
               this.pause()
               playbackListener?.onSelected(itemPosition, playPosition, true)
           }
           else  {
               this.pause()
               playbackListener?.onSelected(itemPosition, playPosition, false)
           }
       }

   }

    private fun onCloseClick(view: View){
        // This reports the last stored position and leaves the player as it is.
        playbackListener?.onSelected(itemPosition, playPosition, false)
    }
    private fun setupClickListeners() {
        viewBinding.apply {
            playButton.setOnClickListener { onPlayClick(it) }
            volumeButton.setOnClickListener { onVolumeClick(it) }
            playerView.setOnClickListener { onPauseClick(it) }
            coverImage.setOnClickListener { onCloseClick(it) }
        }
    }

    /**
     * This and onStop both pause and show the play button, so playback resumes only through a tap
     * or syncPlayback.
     */
    override fun onPause() {
        super.onPause()
        player?.apply {
            pause()
            viewBinding.playButton.visibility = View.VISIBLE
            }

        }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        player?.apply {
            pause()
            viewBinding.playButton.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the URL is null, nothing loads, and the click listeners are still set.
        val url = arguments?.getString("url")
        itemPosition = arguments?.getInt("position")

        url?.let {
            // The match is case-sensitive and can be anywhere in the string, so "clip.mp4?t=1"
            // plays as video and "clip.MP4" loads as an image.
            if (url.contains(".mp4")) {
                initPlayer(it)
                viewBinding.coverImage.visibility = View.GONE
            } else {
                // Handle image using Glide
                viewBinding.playerView.visibility = View.GONE
                viewBinding.playButton.visibility = View.GONE
                viewBinding.volumeButton.visibility = View.GONE
                Glide.with(viewBinding.coverImage).load(it).into(viewBinding.coverImage)

            }
        }
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here, or in initPlayer when a new view replaces it. onPause and
        // onStop just pause it.
        player?.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = VideoItemBinding3.inflate(inflater, container, false)
        return viewBinding.root
    }

fun syncPlayback(itemPosition: Int?, isPlay: Boolean, playPosition: Long?) {
    // If the indexes differ or there is no player, nothing happens. With (2, true, 5000) on page 2
    // it seeks to 5 s and plays. With isPlay false it still seeks but does not pause.
    if (itemPosition == this.itemPosition) {
        player?.apply {
            playPosition?.let { seekTo(it) }
            if (isPlay) {
                play() // Start playback
                viewBinding.playButton.visibility = View.GONE
            }
        }
    }
}

}
