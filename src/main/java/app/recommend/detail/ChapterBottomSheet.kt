/*
 * Shows the episode list in a bottom sheet. The header gives the count of all chapters. A
 * ViewPager shows the pages built by ChapterPagerAdapter from the chapter list, and its tabs are
 * labelled with each page's episode range.
 */
package app.recommend.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.VideoChapterPagerAdapter
import app.binding.VideoListBinding2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.VideoChapter

/**
 * The episode list of a series: tabs of 30 episodes, each a 5-column grid (ChapterPageFragment),
 * opened at the tab of the episode playing.
 */
class ChapterBottomSheet(
    private val videoId: Int,
    private val title: String?,
    private val chapters: ArrayList<VideoChapter>,
    private val current: Int,
    private val pickListener: VideoChapterPagerAdapter.VideoPickListener,
    private val payListener: VideoChapterPagerAdapter.VideoPayListener,
) : BottomSheetDialogFragment() {
    private lateinit var binding: VideoListBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoUpdateState.text = getString(R.string.player_episodes_total, chapters.size)
        binding.videoListViewPager.adapter = ChapterPagerAdapter(this, videoId, title, chapters,
            requireActivity().supportFragmentManager, this, current, null, pickListener, payListener)
        TabLayoutMediator(binding.videoListTabLayout, binding.videoListViewPager) { tab, page ->
            tab.text = "${page * 30 + 1}-${minOf(page * 30 + 30, chapters.size)}"
        }.attach()
        // Jumps without animation to the page that holds current: for 45, 45 / 30 gives page 1.
        binding.videoListViewPager.setCurrentItem(current / 30, false)
    }
}
