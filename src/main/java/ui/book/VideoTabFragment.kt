/*
 * Works like the book ranking page, but hands the request to VideoGridPresenter.loadVideos with
 * the type from the arguments and the channel from VideoRankActivity.selectedTabLive. Each channel
 * change replaces the whole list, and the view's lifecycle bounds the observation.
 */
package ui.book

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VideoNumberAdapter
import app.api2.VideoGridPresenter
import app.base.BaseBindingAdapter
import app.binding.FragmentVideoGridBinding
import base.BaseMvpFragment
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.m_rank.VideoRankActivity

/**
 * A page of the video ranking: the series ranked by this page's type (1..6), of the channel that
 * the screen's sub-tab picks (VideoRankActivity.selectedTabLive); a row opens the series.
 */
class VideoTabFragment : BaseMvpFragment<VideoGridPresenter, FragmentVideoGridBinding>() {
    private val adapter = VideoNumberAdapter(ArrayList())

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<VideoInfo> {
            // Opening the series is left to VideoInfo.goVideoDetail with the tapped view.
            override fun onItemClick(view: View, data: VideoInfo, i: Int) = data.goVideoDetail(view)
        })
    }

    override fun initData() {
        // The type is read from the arguments on each channel change; requireArguments throws if
        // none were set, so pages should come from newInstance.
        VideoRankActivity.selectedTabLive.observe(viewLifecycleOwner) { channel ->
            presenter.loadVideos(requireArguments().getInt(ARG_TYPE), channel) { _, data -> adapter.setList(data.items) }
        }
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: Int): VideoTabFragment =
            VideoTabFragment().apply { arguments = Bundle().apply { putInt(ARG_TYPE, type) } }
    }
}
