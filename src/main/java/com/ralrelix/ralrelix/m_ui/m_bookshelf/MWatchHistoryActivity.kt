/*
 * Shows the user's watch history as a paged vertical list and lets the user select entries and
 * delete them through the presenter. Pull-to-refresh resets page and reloads the first page, and
 * load-more increments page and appends the next page to videoList, which the adapter renders. The
 * edit toggle switches the adapter into select mode. Selections arrive through the adapter's
 * listener or the select-all handler and are kept in selectedIds, which the delete button turns
 * into its request. After a delete succeeds the list refreshes and edit mode ends.
 */
package com.ralrelix.ralrelix.m_ui.m_bookshelf

import adapters.SelectionChangeListener
import adapters.WatchHistoryAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import app.binding.ActivityWatchHistoryBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import mvp.WatchHistoryPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 观看历史页面
 */
class MWatchHistoryActivity : BaseMvpActivity2<WatchHistoryPresenter, ActivityWatchHistoryBinding>(
    R.layout.activity_watch_history
) {

    var adapter: WatchHistoryAdapter? = null
    /**
     * Backing list handed to the adapter; refresh clears it and each loaded page is appended to
     * it.
     */
    var videoList: ArrayList<VideoInfo> = ArrayList()
    /**
     * Maps each selected row's id to its video_id; filled by the adapter's listener or by
     * select-all, and read when deleting.
     */
    var selectedIds: HashMap<Int, Int> = HashMap()
    /**
     * 1-based page sent to the presenter; load-more increments it before requesting.
     */
    var page: Int = 1

    override fun initView() {
        // 初始化适配器
        adapter = WatchHistoryAdapter(videoList)
        binding.recyclerView.adapter = adapter
        // 第一次加载数据
        loadPage()

        //下拉,上拉监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadNextPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load-more stays off until loadPage receives a non-empty first page and turns it
                // back on, so no next page is requested while the list is rebuilt.
                page = 1
                videoList.clear()
                binding.refreshLayout.setEnableLoadMore(false)
                loadPage()
            }
        })
    }

    override fun initData() {
        // 直接使用单列表线性布局
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.layoutManager = layoutManager
    }

    override fun initParams(savedInstanceState: Bundle?) {
        adapter?.setOnSelectionChangeListener(object : SelectionChangeListener {
            override fun onSelectionChanged(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>) {
                updateSelection(allNum, selCount, idMap)
            }
        })
    }


    override fun initListener() {
        binding.backButton.setOnClickListener { finish() }
        binding.selectToggle.setOnClickListener {
            // The button's label is the mode state: the edit label means enter select mode, and
            // any other label means leave it and drop the selection.
            val enterEdit = binding.selectToggle.text == getString(R.string.edit)

            binding.selectToggle.setText(if (enterEdit) R.string.cancel else R.string.edit)
            binding.bottomBar.visibility = if (enterEdit) View.VISIBLE else View.GONE
            adapter?.setSelectMode(enterEdit)
            adapter?.notifyDataSetChanged()

            if (!enterEdit) clearSelection()
        }

        binding.selectAllLayout.setOnClickListener {
            // The label is the state. For 5 videos under select_all, the adapter's map gets 5
            // id→video_id pairs, the count becomes 5 and the label flips to deselect_all; the next
            // tap empties the map and sets the count to 0.
            val isSelectAll = binding.selectAllText.text == getString(R.string.select_all)

            binding.deleteButton.setEnabled(isSelectAll)
            adapter?.getSelectedIds()?.clear()
            for (video in videoList) {
                video.select = isSelectAll
                if (isSelectAll) {
                    adapter?.getSelectedIds()!!.put(video.id, video.video_id)
                }
            }
            // Shares the adapter's map so the delete handler sees the same entries.
            selectedIds = adapter?.getSelectedIds()!!

            adapter?.setSelectedCount(if (isSelectAll) videoList.size else 0)
            adapter?.notifyDataSetChanged()
            binding.selectAllIcon.setImageResource(if (isSelectAll) R.mipmap.checkbox_sel else R.mipmap.checkbox_default)
            binding.selectAllText.setText(if (isSelectAll) R.string.deselect_all else R.string.select_all)
        }

        binding.deleteButton.setOnClickListener {
            // Keys and values come from the same map, so their positions match: entries 3→40 and
            // 7→52 give ids "3,7" and videoIds "40,52", in map iteration order.
            var ids = ""
            var videoIds = ""
            for (v in selectedIds.values) {
                videoIds += v.toString() + ","
            }
            for (k in selectedIds.keys) {
                ids += k.toString() + ","
            }
            // Removes the trailing comma that the loops add.
            videoIds = videoIds.substring(0, videoIds.length - 1)
            ids = ids.substring(0, ids.length - 1)

            presenter.deleteVideos(
                ids,
                videoIds,
            ) { _, _ ->
                binding.refreshLayout.autoRefresh()
                // autoRefresh reloads page 1, then the screen leaves edit mode and the selection
                // is cleared.
                binding.bottomBar.visibility = View.GONE
                adapter?.setSelectMode(false)
                binding.selectToggle.setText(R.string.edit)
                adapter?.notifyDataSetChanged()
                clearSelection()
            }
        }

    }

    fun updateSelectIcon() {
        binding.selectAllIcon.setImageResource(R.mipmap.checkbox_default)
        binding.selectAllText.setText(R.string.select_all)
    }


    private fun clearSelection() {
        adapter!!.getSelectedIds().clear()
        binding.deleteButton.setEnabled(false)
        updateSelectIcon()
    }

    /**
     * Replaces the list with the current page. An empty result shows the empty view in place of
     * the list; otherwise the edit toggle is shown and load-more is enabled again.
     */
    private fun loadPage() {
        presenter.loadVideoList(page) { activity, data ->
            videoList.clear()
            val items = data.items
            if (items.size <= 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                videoList.addAll(items)
                binding.selectToggle.visibility = if (items.size > 0) View.VISIBLE else View.GONE
                adapter?.setData(videoList)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Appends the page held in page; an empty result tells the layout that no more data remains.
     */
    fun loadNextPage() {
        presenter.loadVideoList(page) { activity, data ->
            val items = data.items
            videoList.addAll(items)
            if (items.size <= 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter?.setData(videoList)
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Matches the bottom bar to the adapter's selection. With allNum 10, selCount 10 shows the
     * checked icon and deselect_all, and selCount 4 resets to select_all; both enable delete,
     * while selCount 0 disables it.
     */
    private fun updateSelection(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>) {
        selectedIds = idMap
        if (selCount > 0) {
            if (selCount >= allNum) {
                binding.selectAllIcon.setImageResource(R.mipmap.checkbox_sel)
                binding.selectAllText.setText(R.string.deselect_all)
            } else {
                updateSelectIcon()
            }
            binding.deleteButton.setEnabled(true)
        } else {
            binding.deleteButton.setEnabled(false)
            updateSelectIcon()
        }
    }
}
