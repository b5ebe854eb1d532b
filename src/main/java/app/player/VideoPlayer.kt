package app.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * The app's media player: a Media3 ExoPlayer (every ExoPlayer call goes to the one it wraps),
 * made through its own Builder.
 */
class VideoPlayer private constructor(player: ExoPlayer) : ExoPlayer by player {

    /** Shows this player in the view. */
    fun setPlayerView(view: PlayerView) {
        view.player = this
    }

    class Builder(private val context: Context) {
        fun build(): VideoPlayer = VideoPlayer(ExoPlayer.Builder(context).build())
    }
}
