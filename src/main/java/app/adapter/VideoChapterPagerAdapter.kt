/*
 * Pages through a video's chapters in a ViewPager2, with one VideoPlayerFragment per chapter.
 * Every page gets the full chapter list, the three listeners and the pager itself. Each page also
 * gets a Bundle naming the video and that page's own position.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.recommend.detail.VideoPlayerFragment
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import java.util.ArrayList

class VideoChapterPagerAdapter(
    fragment: Fragment,
    val videoId: Int,
    val title: String,
    val thumb: String,
    val onVideoPickedListener: VideoPickListener,
    val onVideoPayedListener: VideoPayListener,
    val onPlayerViewClickListener: PlayerClickListener,
    val viewPager2: ViewPager2
) : FragmentStateAdapter(fragment) {

    /**
     * The page count follows this list's size, and the list starts empty, so the pager shows
     * nothing until chapters are assigned.
     */
    var chapters: ArrayList<VideoChapter> = ArrayList()

    interface VideoPickListener {
        fun onVideoPicked(position: Int?, videoId: Int?)
    }

    interface VideoPayListener {
        fun onVideoPayed(pos: Int, autoPlay: Boolean)
    }

    interface PlayerClickListener {
        fun onPlayerClick()
    }

    override fun getItemCount(): Int = chapters.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val fragment = VideoPlayerFragment(chapters, onVideoPickedListener, onVideoPayedListener, onPlayerViewClickListener, viewPager2)
        bundle.putInt("videoId", videoId)
        bundle.putInt("position", position)
        // Reads the chapter at this position, so position must be below chapters.size.
        bundle.putString("video_url", chapters[position].source_path)
        bundle.putString("title", title)
        bundle.putString("thumb", thumb)
        fragment.arguments = bundle
        return fragment
    }
}
