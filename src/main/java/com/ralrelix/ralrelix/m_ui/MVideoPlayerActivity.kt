package com.ralrelix.ralrelix.m_ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoChapterPagerAdapter
import app.api2.VideoPlayerPresenter
import app.binding.ActivityVideoPlayerBinding
import app.common.ShowVideosEvent
import app.config.UserInfoManager
import app.recommend.detail.ChapterBottomSheet
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.AppPreferences

/**
 * The player of a series: loads its episodes and pages them vertically, one VideoPlayerFragment
 * each (they check access, play, and open the pay sheet). A pick (the episode list, the end of an
 * episode) turns to that page; the episode list opens on the pages' "showVideos" event.
 */
class MVideoPlayerActivity : BaseMvpActivity2<VideoPlayerPresenter, ActivityVideoPlayerBinding>(),
    VideoChapterPagerAdapter.VideoPickListener, VideoChapterPagerAdapter.VideoPayListener,
    VideoChapterPagerAdapter.PlayerClickListener {

    private var videoId = 0
    private var title: String? = null
    private var startPosition = 0
    private val chapters = ArrayList<VideoChapter>()
    private lateinit var pagerAdapter: VideoChapterPagerAdapter

    override fun initView() {
        videoId = intent.getIntExtra("video_id", 0)
        title = intent.getStringExtra("name")
        startPosition = intent.getIntExtra("position", 0)
        // The pages are children of a fragment without a view: the pager adapter takes a fragment.
        val host = Fragment()
        supportFragmentManager.beginTransaction().add(host, "player").commitNow()
        pagerAdapter = VideoChapterPagerAdapter(host, videoId, title ?: "", intent.getStringExtra("thumb") ?: "",
            this, this, this, mView.viewPager)
        mView.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        mView.viewPager.adapter = pagerAdapter
        mView.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The episode the user got to, read by the watch history ("看到第N集").
                AppPreferences.getMmkv().encode(UserInfoManager.getUserId() + videoId + "chapterNum", position + 1)
            }
        })
        MyApplication.getInstance().getAppViewModel().getShowProgressDialog().observe(this) { show ->
            if (show) showLoading() else hideLoading()
        }
    }

    override fun initData() {
        loadChapters(1)
    }

    /** Loads the episodes page after page, then shows them from the start episode. */
    private fun loadChapters(page: Int) {
        presenter.getChapterList(videoId, 1, page, PAGE_SIZE) { _, info ->
            chapters.addAll(info.items)
            if (info.items.isNotEmpty() && chapters.size < info.total) {
                loadChapters(page + 1)
            } else {
                pagerAdapter.chapters = chapters
                pagerAdapter.notifyDataSetChanged()
                mView.viewPager.setCurrentItem(startPosition.coerceIn(0, maxOf(chapters.size - 1, 0)), false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowVideos(event: ShowVideosEvent) {
        if (event.message == "showVideos") {
            ChapterBottomSheet(videoId, title, chapters, mView.viewPager.currentItem, this, this)
                .show(supportFragmentManager, "chapters")
        }
    }

    /** Turns to the episode at [position] in the list. */
    override fun onVideoPicked(position: Int?, videoId: Int?) {
        if (position != null && position in chapters.indices) {
            mView.viewPager.setCurrentItem(position, false)
        }
    }

    /** The episode at [pos] was bought; from the episode list it is played. */
    override fun onVideoPayed(pos: Int, autoPlay: Boolean) {
        chapters.getOrNull(pos)?.isCanWatch = true
        if (autoPlay) mView.viewPager.setCurrentItem(pos, false)
    }

    /** No page calls it. */
    override fun onPlayerClick() {}

    companion object {
        private const val PAGE_SIZE = 100

        fun start(context: Context, videoId: Int, thumb: String?, position: Int? = null, name: String?) {
            val intent = Intent(context, MVideoPlayerActivity::class.java)
                .putExtra("video_id", videoId)
                .putExtra("thumb", thumb)
                .putExtra("name", name)
            position?.let { intent.putExtra("position", it) }
            context.startActivity(intent)
        }
    }
}
