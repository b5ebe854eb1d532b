/*
 * Feeds ViewPager2 one RecommendDetailFragment per VideoInfo, built from the video and its
 * position. The page count is the size of videoList, which callers change directly and must follow
 * with a notify call. The bind, attach and detach overrides only pass through to
 * FragmentStateAdapter.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.recommend.detail.RecommendDetailFragment
import com.ralrelix.ralrelix.m_entity.VideoInfo

/**
 * 视频列表适配器
 */
class VideoPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    var videoList: MutableList<VideoInfo> = ArrayList<VideoInfo>()

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun createFragment(position: Int): Fragment {
        // position must lie within videoList; the index also goes to the fragment along with the
        // video.
        return RecommendDetailFragment.newInstance(videoList[position],position)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
