/*
 * Builds a scrolling home feed from seven section adapters joined in one ConcatAdapter over a
 * two-column grid, and fills each section from its own presenter request. initView creates the
 * lateinit adapters and the refresh handlers, so any loader callback assumes it has already run.
 * Pull-to-refresh resets page to 1 and reloads every section except the float info. Load-more
 * advances page and appends further xiHuang videos. Each loader keeps its own list and, for most
 * sections, copies it into the adapter only when the contents differ from what the adapter already
 * holds.
 */
package app.recommend.detail

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DuanJuBannerAdapter
import app.adapter.ReBoAdapter
import app.adapter.ReJuBangAdapter
import app.adapter.VideoAdapter
import app.adapter.VideoRankAdapter
import app.adapter.VideoSectionAdapter
import app.adapter.XiHuanTitleAdapter
import app.adapter.XiHuangAdapter
import app.api2.HomePresenter
import base.BaseMvpFragment
import app.binding.FragmentHomeBinding
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoHomeBannerInfo
import com.ralrelix.ralrelix.m_entity.VideoInfo

class VideoHomeFragment : BaseMvpFragment<HomePresenter, FragmentHomeBinding>() {

    /**
     * The list shown by duanJuBannerAdapter; loadBanners refills it in place.
     */
    private var banners = arrayListOf<VideoHomeBannerInfo>()

    private lateinit var videoAdapter: VideoAdapter

    private lateinit var reBoAdapter: ReBoAdapter
    var reBoVideos: MutableList<VideoInfo> = mutableListOf()

    private var svipVideos: MutableList<VideoInfo> = mutableListOf()

    private var freeVideos: MutableList<VideoInfo> = mutableListOf()
    var xiHuangVideos: MutableList<VideoInfo> = mutableListOf()
    /**
     * Page number for loadXiHuangVideos, starting at 1. Refresh sets it back to 1 and load-more
     * increments it.
     */
    var page = 1
    private var fragments = java.util.ArrayList<Fragment>()

    private lateinit var xiHuanTitleAdapter: XiHuanTitleAdapter
    private lateinit var xiHuangAdapter: XiHuangAdapter


    private lateinit var duanJuBannerAdapter: DuanJuBannerAdapter
    private lateinit var reJuBangAdapter: ReJuBangAdapter
    private lateinit var svipAdapter: VideoRankAdapter
    private lateinit var freeAdapter: VideoSectionAdapter
    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {
        // 获取状态栏高度资源ID
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent; the status bar view then keeps its
        // layout height.
        if (statusBarHeightId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
            val layoutParams = binding.statusBarView.layoutParams
            // Changes the height on the view's current layout params object in place.
            layoutParams.height = statusBarHeight
        }

        videoAdapter = VideoAdapter()
        reBoAdapter = ReBoAdapter()
        svipAdapter = VideoRankAdapter()
        freeAdapter = VideoSectionAdapter()
        xiHuanTitleAdapter = XiHuanTitleAdapter()
        xiHuangAdapter = XiHuangAdapter()
        duanJuBannerAdapter = DuanJuBannerAdapter(requireActivity())
        reJuBangAdapter = ReJuBangAdapter(parentFragmentManager,lifecycle)
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = HomeSpanSizeLookup()
        binding.recyclerView.layoutManager = layoutManager
        // The order of the adapters here is the order of the sections on screen.
        binding.recyclerView.adapter = ConcatAdapter(
            duanJuBannerAdapter,
            reBoAdapter,
            svipAdapter,
            freeAdapter,
            reJuBangAdapter,
            xiHuanTitleAdapter,
            xiHuangAdapter
        )
        binding.refreshLayout.setOnRefreshListener {
            // The indicator closes after at most 2000 ms even if no loader responds; each loader
            // also closes it as soon as its data arrives.
            it.finishRefresh(2000)
            // With page at 1, loadXiHuangVideos clears the list before adding results, so the
            // refresh replaces the list instead of appending to it.
            page = 1
            loadAll()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(2000)
            // The page is incremented before the request, so the next page is fetched and
            // appended.
            page++
            loadXiHuangVideos()
        }
    }

    override fun initData() {
        // The float info is requested only here; refresh does not reload it.
        loadFloatInfo()
        loadBanners()

        loadReBoVideos()
        loadSvipVideos()
        loadFreeVideos()

        loadXiHuangVideos()

    }

    override fun initListener() {
        super.initListener()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button shows while the list moves by a nonzero dy and hides on zero-delta
                // callbacks, which RecyclerView sends after layout passes.
                if (dy == 0) {
                    binding.backToTopButton.visibility = View.INVISIBLE
                } else {
                    binding.backToTopButton.visibility = View.VISIBLE
                }
            }
        })
        binding.backToTopButton.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
        }

        binding.closeButton.setOnClickListener {
            binding.floatContainer.visibility = View.GONE
        }
    }

    private fun loadAll() {
        loadBanners()
        loadReBoVideos()
        loadSvipVideos()
        loadFreeVideos()
        loadXiHuangVideos()
    }

    class HomeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions count across the whole ConcatAdapter. Items 0 to 5 take both columns;
            // later items take one column each, so positions 6 and 7 share a row.
            if (position > 5) {
                return 1
            } else {
                return 2
            }
        }

    }

    private fun loadBanners() {
        presenter.getBanners { _, data ->
            Log.d("test","data="+data.items)
            // != compares list contents. The banners are refilled when the new items differ or
            // when nothing has been loaded yet.
            if (banners != data.items||banners.isEmpty()) {
                banners.clear()
                banners.addAll(data.items)
                duanJuBannerAdapter.setData(banners)
                duanJuBannerAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun loadFloatInfo() {
        presenter.getFloatInfo { _, data ->
            val list = data.items
            // Only the first entry is shown. A null or empty list hides the whole float container.
            if (list != null && list.size > 0) {
                binding.closeButton.visibility = View.VISIBLE
                val info = list[0]
                // Glide is called only while the fragment still has a context.
                if (context != null) {
                    Glide.with(this).load(info.thumb).into(binding.floatImage)
                }
                binding.floatImage.setOnClickListener {
                    activity?.run {
                        // Nothing happens on click if the fragment is no longer attached to an
                        // activity.
                        info.jump(this)
                    }
                }
            } else {
                binding.floatContainer.visibility = View.GONE
            }
        }
    }

    fun loadFreeVideos() {
        presenter.getFreeVideos(0) { _, data ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            val items = data.items
            freeVideos.clear()
            // Keeps at most the first six items: 8 items give 6, and 4 items are kept as they are.
            if (items.size > 5) {
                for (i in 0 until 6) {
                    freeVideos.add(items.get(i))
                }
            } else {
                freeVideos.addAll(items)
            }

            // The adapter is left alone when its contents already match, which avoids a full
            // rebind.
            if (freeVideos != freeAdapter.videos) {
                freeAdapter.videos.clear()
                freeAdapter.videos.addAll(this.freeVideos)
                freeAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun loadReBoVideos() {
        presenter.getReBoVideos(0) { _, data ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            reBoVideos.clear()
            // Keeps at most the first three items, for example 3 out of 10.
            if (data.items.size > 2) {
                for (i in 0 until 3) {
                    reBoVideos.add(data.items.get(i))
                }
            } else {
                reBoVideos.addAll(data.items)
            }
            if (reBoVideos != reBoAdapter.getVideos()) {
                reBoAdapter.getVideos().clear()
                reBoAdapter.getVideos().addAll(this.reBoVideos)
                reBoAdapter.notifyDataSetChanged()
            }
        }

    }


    fun loadSvipVideos() {
        presenter.getSvipVideos(0) { _, data ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            val items = data.items
            svipVideos.clear()
            // Same limit of six as loadFreeVideos.
            if (items.size > 5) {
                for (i in 0 until 6) {
                    svipVideos.add(items.get(i))
                }
            } else {
                svipVideos.addAll(items)
            }

            if (svipVideos != svipAdapter.videoList) {
                svipAdapter.videoList.clear()
                svipAdapter.videoList.addAll(this.svipVideos)
                svipAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun loadXiHuangVideos() {
        presenter.getXiHuangVideos(0, page) { _, data ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                xiHuangVideos.clear()
            }
            xiHuangVideos.addAll(data.items)

            // A fresh copy is submitted each time, so the adapter never holds the same list object
            // that this fragment keeps changing.
            xiHuangAdapter.submitList(xiHuangVideos.toMutableList())
        }
    }

    /**
     * Returns the live list that the banner adapter was given, not a copy.
     */
    fun getBanners(): ArrayList<VideoHomeBannerInfo> {
        return this.banners
    }

    /**
     * Only swaps the reference. The adapter keeps the list it was last given until loadBanners
     * runs again.
     */
    fun setBanners(banners: ArrayList<VideoHomeBannerInfo>) {
        this.banners = banners
    }
}
