package com.ralrelix.ralrelix.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.player.VideoPlayer
import app.recommend.detail.VideoPlayerFragment
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class VideoPlayerTest : AppTest() {
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The player, opened as the feed opens it. */
    private fun open(videoId: Int = 1): MVideoPlayerActivity {
        MVideoPlayerActivity.start(host, videoId, "", null, "")
        return Robolectric.buildActivity(MVideoPlayerActivity::class.java, nextStarted(host)).setup().get()
    }

    private fun page(activity: MVideoPlayerActivity): VideoPlayerFragment =
        activity.supportFragmentManager.findFragmentByTag("player")!!.childFragmentManager.fragments
            .filterIsInstance<VideoPlayerFragment>().first { it.isResumed }

    private fun player(fragment: Fragment): VideoPlayer? =
        VideoPlayerFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(fragment) as VideoPlayer?

    @Test
    fun opensSeriesAndPlaysFirstEpisode() {
        signIn()
        val activity = open()
        waitUntil { runCatching { player(page(activity)) != null }.getOrDefault(false) }
        val view = page(activity).requireView()
        waitUntil { view.findViewById<TextView>(R.id.tv_title).text == "替身新娘" }
        waitUntil { view.findViewById<TextView>(R.id.tv_episode).text == "第1集 / 共5集" }
        val player = player(page(activity))!!
        assertEquals(server.baseUrl + "media/101.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }
}
