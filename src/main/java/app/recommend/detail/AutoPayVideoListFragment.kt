/*
 * Shows a paged video list with pull-to-refresh and load-more for the auto-pay manager screen, and
 * lets the user switch auto-pay on or off per chapter. onViewCreated sets up the list and adapter,
 * then asks the host activity's presenter for the current page. The presenter's callback goes to
 * onFirstPageLoaded or onNextPageLoaded. Toggling a chapter calls the presenter first and then
 * mirrors the choice in the local database. The host must be MAutoPayManagerActivity, or each cast
 * throws ClassCastException.
 */
package app.recommend.detail

import app.adapter.OnChapterToggleListener
import app.adapter.VideoSelectAdapter
import app.binding.FragmentAutopayVideoBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_entity.AutoPayVideoChapter
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.m_autopay.MAutoPayManagerActivity

class AutoPayVideoListFragment : Fragment() {

     private lateinit var binding: FragmentAutopayVideoBinding
     var adapter: VideoSelectAdapter? = null
     var videoList = ArrayList<VideoInfo>()
     /**
      * Page number sent with every request. It starts at 1, onRefresh resets it to 1, and it goes
      * up by one before each load-more.
      */
     var pageIndex = 1;
    private fun requestFirstPage(){
        (requireActivity() as MAutoPayManagerActivity).getPresenter()
            .loadAutoPayVideoList(pageIndex, this::onFirstPageLoaded)
    }
    private fun onFirstPageLoaded(activity: MAutoPayManagerActivity, list: BaseListInfo<VideoInfo>) {
        // An empty first page swaps the list for the empty view. Otherwise setList replaces the
        // adapter's contents, dropping any pages loaded before.
        if (list.items.size <= 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            adapter?.setList(list.items)
            binding.refreshLayout.finishRefresh()
        }
    }
    private fun requestNextPage(){
        (requireActivity() as MAutoPayManagerActivity).getPresenter()
            .loadAutoPayVideoList(pageIndex, this::onNextPageLoaded)
    }
    private fun onNextPageLoaded(activity: MAutoPayManagerActivity, list: BaseListInfo<VideoInfo>) {
        // An empty page marks the end of the data. addAll then appends nothing, and finishLoadMore
        // still runs for every result.
        if (list.items.size <= 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        adapter?.addAll(list.items)
        binding.refreshLayout.finishLoadMore()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter starts on videoList, and later pages reach it only through setList and
        // addAll.
        adapter = VideoSelectAdapter(videoList)
        binding.recyclerView.adapter = adapter
        requestFirstPage()
        // In this callback, type carries the chapter id and id carries the wanted state, with 1
        // meaning add. For example, onToggle(type = 42, id = 1) calls setChapterAutoPay(want = 1,
        // chapterId = 42), and once the presenter calls back it inserts a row with id 42 and
        // selected 1.
        adapter?.checkedListener = object : OnChapterToggleListener {
            override fun onToggle(type: Int, id: Int) {
                (requireActivity() as MAutoPayManagerActivity).getPresenter().setChapterAutoPay(want = id, chapterId = type) {
                    if (id == 1) {//添加
                        MyApplication.getAppDatabase().autoPayVideoChapterDao().insert(
                            AutoPayVideoChapter(
                                id = type, selected = 1
                            )
                        )
                    } else {//取消，删除
                        // Removal deletes only if findId returns a stored row, so a chapter that
                        // was never saved is skipped.
                        val chapter =
                            MyApplication.getAppDatabase().autoPayVideoChapterDao().findId(id = type)
                        chapter?.let { item ->
                            MyApplication.getAppDatabase().autoPayVideoChapterDao().delete(item)
                        }
                    }
                }
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageIndex = 1
                    // This clears an end-of-data mark left by an earlier empty page, so load-more
                    // works again after a refresh.
                    binding.refreshLayout.setNoMoreData(false)
                    requestFirstPage()
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Because the increment comes before the request, the first load-more asks for
                    // page 2.
                    pageIndex++
                    requestNextPage()
                }
            })
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is set here, and onViewCreated depends on it, since the fragment
        // lifecycle runs onCreateView first.
        binding = FragmentAutopayVideoBinding.inflate(inflater,container,false)
        return binding.root;
    }
}
