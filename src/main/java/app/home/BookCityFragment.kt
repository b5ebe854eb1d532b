/*
 * Shows one channel's book-city feed. initView restores the user's saved channel and wires the
 * list and banner adapters to rows and banners. Pull-to-refresh calls load, and load-more calls
 * loadMore. load fetches the banners separately and chains three presenter calls, so the rows are
 * rebuilt only once all three replies are in. loadMore appends later pages of picks and counts
 * them in page.
 */
package app.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NovelMultiTypeAdapter
import app.api2.HomeRecommendRequest
import app.binding.FragmentBookCityBinding
import app.config.AppConstants
import app.config.UserInfoManager
import base.BaseMvpFragment
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import fragment.BookCityChannels
import storage.AppPreferences
import utils.ImageLoader

/**
 * The book city (a main tab): the banners, then the free books, the recommended works and the
 * personalised picks (a page at a time) of one channel: 0 all books, 1 male, 2 female, the
 * reader's preference at first. BookCityChannels's selectPage(i) shows channel i.
 */
class BookCityFragment : BaseMvpFragment<HomeRecommendRequest, FragmentBookCityBinding>(), HomeView {
    private val rows = ArrayList<NovelInfo>()
    private val banners = ArrayList<HomeBannerInfo>()
    private var channel = 0
    private var page = 1

    override fun initView() {
        // The key joins the user id to the setting name, so each account keeps its own channel;
        // with nothing saved, channel starts at 0.
        channel = AppPreferences.instance().getInt(UserInfoManager.getUserId() + AppConstants.SELECTED_FREQUENCY, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = NovelMultiTypeAdapter(rows, requireActivity())
        binding.bannerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.bannerList.adapter = BannerAdapter()
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = load()
            override fun onLoadMore(refreshLayout: RefreshLayout) = loadMore()
        })
        // A channel picked elsewhere replaces channel and reloads page 1. onDestroyView clears
        // this registration, so the callback does not reach a destroyed view's binding.
        BookCityChannels.getInstance().register { index ->
            channel = index
            load()
        }
    }

    override fun initData() = load()

    override fun onDestroyView() {
        BookCityChannels.getInstance().register(null)
        super.onDestroyView()
    }

    /** The first page: banners, then the free books, the recommended works and the first picks, in that order. */
    @SuppressLint("NotifyDataSetChanged")
    private fun load() {
        presenter.loadAdvertisementBanners { _, data ->
            banners.clear()
            banners.addAll(data.items)
            binding.bannerList.adapter?.notifyDataSetChanged()
        }
        // The nesting runs the three requests one after another. rows is cleared and refilled in
        // one step, in the order free books, works, picks.
        presenter.loadComplimentaryWorks(channel) { _, free ->
            presenter.loadRecommendedWorks(channel) { _, works ->
                presenter.loadPersonalizedRecommendations(channel, 1) { _, picks ->
                    page = 1
                    rows.clear()
                    // All the free books go into one row of datatype 6 that carries them as its
                    // list; with no free books, that row is left out.
                    if (free.items.isNotEmpty()) rows.add(NovelInfo().apply {
                        datatype = 6
                        category_title = getString(R.string.book_city_free)
                        list = ArrayList(free.items)
                    })
                    rows.addAll(works.items)
                    rows.addAll(picks.items)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh()
                    // A new first page lifts any earlier no-more-data state, so load-more works
                    // again.
                    binding.refreshLayout.setNoMoreData(false)
                }
            }
        }
    }

    private fun loadMore() {
        // page rises only when a reply arrives. After page 3, a request that never answers leaves
        // page at 3, and the next pull asks for 4 again.
        presenter.loadPersonalizedRecommendations(channel, page + 1) { _, picks ->
            page++
            (binding.recyclerView.adapter as NovelMultiTypeAdapter).addItems(picks.items)
            // An empty page stops load-more until the next refresh; any other page just closes the
            // loading footer.
            if (picks.items.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
    }

    /** The banners side by side; a tap opens the banner's page. */
    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = banners.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                // Each banner cell is 280 dp wide, converted to pixels by screen density, e.g. 840
                // px at density 3.
                layoutParams = ViewGroup.LayoutParams((280 * resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.drawable.place_holder)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = banners[position]
            val image = holder.itemView as ImageView
            image.contentDescription = banner.title
            ImageLoader.load(image, banner.thumb)
            image.setOnClickListener { banner.jump(it.context) }
        }
    }
}
