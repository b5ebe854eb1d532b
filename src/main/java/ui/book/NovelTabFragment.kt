/*
 * Each page is built by newInstance with its rank type in the arguments. initView copies the type
 * into the adapter's sortMode, and initData sends it as sort_type. initData observes the shared
 * selected channel, so the page fetches its top 20 books each time the channel changes, and also
 * on first observation if a channel is already set. Each result replaces the whole list.
 */
package ui.book

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NovelRankAdapter
import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.base.BaseBindingAdapter
import app.binding.FragmentVideoGridBinding
import app.callback.ResultCallback
import base.BaseMvpFragment
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity
import com.ralrelix.ralrelix.m_ui.m_rank.RankActivity

/**
 * A page of the book ranking: the books ranked by this page's type (1..6, App.Work.Ratings), of
 * the channel that the screen's sub-tab picks (RankActivity.selectedTabLive); a row opens the
 * book's detail.
 */
class NovelTabFragment : BaseMvpFragment<ApiRepository<NovelTabFragment>, FragmentVideoGridBinding>() {
    private val adapter = NovelRankAdapter(ArrayList())

    override fun initView() {
        // requireArguments throws if the fragment was created without arguments, as newInstance
        // supplies them.
        adapter.sortMode = requireArguments().getInt(ARG_TYPE)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<NovelInfo> {
            override fun onItemClick(view: View, data: NovelInfo, i: Int) = MNovelDetailActivity.start(view.context, data.id)
        })
    }

    override fun initData() {
        // Observes with the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view observes again.
        RankActivity.selectedTabLive.observe(viewLifecycleOwner) { channel ->
            val params = RequestBuilder.create("App.Work.Ratings")
                .add("sort_type", adapter.sortMode.toString())
                .add("channel_type", channel.toString())
                .add("limit", "20")
                .build()
            // setList replaces all rows, and nothing loads beyond the first 20.
            presenter.request(presenter.service<AppApiService>().getWorkRatings(params), ResultCallback { _, data -> adapter.setList(data.items) })
        }
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: Int): NovelTabFragment =
            NovelTabFragment().apply { arguments = Bundle().apply { putInt(ARG_TYPE, type) } }
    }
}
