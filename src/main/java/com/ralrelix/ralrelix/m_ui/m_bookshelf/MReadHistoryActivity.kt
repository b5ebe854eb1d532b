/*
 * Shows the reading history as a paged list with pull-to-refresh and load-more, plus an edit mode
 * for choosing entries to delete. Pages come from ReadHistoryPresenter.loadHistory. Their
 * callbacks are routed through companion functions that fill novelList and push it to the adapter.
 * In edit mode, the adapter reports selection changes through updateSelection, which stores the
 * selected id map in selectedIds. deleteSelected reads that map to send comma-joined ids and book
 * ids. A successful delete triggers an auto-refresh, which resets paging to page 1 and leaves edit
 * mode.
 */
package com.ralrelix.ralrelix.m_ui.m_bookshelf

import base.BaseMvpActivity2
import adapter.OnSelectionChangedListener
import adapter.ReadHistoryAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import presenter.ReadHistoryPresenter
import app.binding.ReadHistoryBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MReadHistoryActivity : BaseMvpActivity2<ReadHistoryPresenter, ReadHistoryBinding>(R.layout.activity_read_history_m) {

    var adapter: ReadHistoryAdapter? = null

    var novelList = ArrayList<NovelInfo>()

    /**
     * Maps a history entry id to its book_id. It is replaced by the adapter's own map whenever the
     * selection changes.
     */
    var selectedIds = HashMap<Int, Int>()

    /**
     * One-based page index. It is raised before each load-more request and set back to 1 on
     * refresh.
     */
    var page = 1

    override fun initData() {

        adapter = ReadHistoryAdapter(novelList)
        binding.recyclerView.adapter = adapter

        loadFirstPage()

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            // Load the next page
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is raised before the request, so the first load-more asks for page
                // 2, the next for page 3, and so on.
                page++
                loadNextPage()
            }

            // Reload from the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                novelList.clear()
                // This clears any earlier finishLoadMoreWithNoMoreData, so load-more works again
                // after a reload.
                binding.refreshLayout.setNoMoreData(false)
                refreshFirstPage(this@MReadHistoryActivity)
            }

        })

    }

    fun resetSelectionUi() {

        binding.selectAllIcon.setImageResource(R.mipmap.common_radio_button_no)
        binding.selectAllText.text = getString(R.string.common_select_all)

    }

    override fun initView() {

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager

    }

    override fun initState(savedInstanceState: Bundle?) {

        // The safe call means no listener is attached if the adapter has not been created yet.
        adapter?.setOnSelectionChangedListener(object : OnSelectionChangedListener {
            override fun onSelectionChanged(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>) {

                onSelectionChanged(this@MReadHistoryActivity, allNum, selCount, idMap)

            }
        })

    }

    override fun initListener() {

        binding.backButton.setOnClickListener {
            onBackClick(this@MReadHistoryActivity, it)
        }

        binding.editButton.setOnClickListener {

            toggleEditMode(this@MReadHistoryActivity, it)

        }

        binding.selectAllLayout.setOnClickListener {

            selectAll(this@MReadHistoryActivity, it)

        }

        binding.deleteButton.setOnClickListener {

            deleteSelected(this@MReadHistoryActivity, it)

        }

    }

    fun clearSelection() {

        // Empties the adapter's selection map and disables deletion, then resets the select-all
        // controls.
        adapter?.selectedIds!!.clear()
        binding.deleteButton.isEnabled = false

        resetSelectionUi()

    }

    private fun loadFirstPage() {

        presenter.loadHistory(page) { activity, data ->
            onFirstPageLoaded(this@MReadHistoryActivity, activity, data)
        }

    }

    fun loadNextPage() {

        presenter.loadHistory(page) { activity, data ->
            onNextPageLoaded(this@MReadHistoryActivity, activity, data)
        }

    }

    /**
     * With allNum 5, a selCount of 5 shows the unselect-all label and a selCount of 2 shows the
     * select-all label. In both cases delete is enabled. A selCount of 0 disables delete and shows
     * select-all.
     */
    fun updateSelection(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>) {
        selectedIds = idMap
        if (selCount > 0) {
            if (selCount >= allNum) {
                binding.selectAllIcon.setImageResource(R.mipmap.common_radio_button_yes)
                binding.selectAllText.text = getString(R.string.common_unselect_all)
            } else {
                resetSelectionUi()
            }
            binding.deleteButton.isEnabled = true
        } else {
            binding.deleteButton.isEnabled = false
            resetSelectionUi()
        }
    }

    companion object {

        @JvmStatic
        private fun onBackClick(activity: MReadHistoryActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        private fun onSelectionChanged(activity: MReadHistoryActivity, allNum: Int, selCount: Int, idMap: HashMap<Int, Int>) {
            activity.updateSelection(allNum, selCount, idMap)
        }

        @JvmStatic
        private fun toggleEditMode(activity: MReadHistoryActivity, view: View) {
            // The current mode is read from the button label: if it shows the edit text, the
            // screen is entering edit mode. Leaving edit mode also clears the selection.
            val entering = activity.binding.editButton.text == activity.getString(R.string.common_edit)
            activity.binding.editButton.text = activity.getString(if (entering) R.string.common_cancel else R.string.common_edit)
            activity.binding.editBar.visibility = if (entering) View.VISIBLE else View.GONE
            activity.adapter?.setEditMode(entering)
            activity.adapter?.notifyDataSetChanged()
            if (!entering) {
                activity.clearSelection()
            }
        }

        @JvmStatic
        private fun selectAll(activity: MReadHistoryActivity, view: View) {
            // The action is chosen from the label. Select-all marks every loaded entry and fills
            // the map, while unselect-all clears every mark and leaves the map empty.
            val selectingAll = activity.binding.selectAllText.text == activity.getString(R.string.common_select_all)
            activity.binding.deleteButton.isEnabled = selectingAll
            activity.adapter?.selectedIds?.clear()
            for (info in activity.novelList) {
                info.isSelect = selectingAll
                if (selectingAll) {
                    // The key is the history id and the value is the book id, matching what
                    // deleteSelected splits apart.
                    activity.adapter?.selectedIds!!.put(info.id, info.book_id)
                }
            }
            activity.selectedIds = activity.adapter?.selectedIds!!
            activity.adapter?.setSelectedCount(if (selectingAll) activity.novelList.size else 0)
            activity.adapter?.notifyDataSetChanged()
            activity.binding.selectAllIcon.setImageResource(if (selectingAll) R.mipmap.common_radio_button_yes else R.mipmap.common_radio_button_no)
            activity.binding.selectAllText.text = activity.getString(
                if (selectingAll) R.string.common_unselect_all else R.string.common_select_all
            )
        }

        @JvmStatic
        private fun deleteSelected(activity: MReadHistoryActivity, view: View) {
            // Comma-separated lists of the selected history ids and book ids
            var ids = ""
            var bookIds = ""
            // Keys and values are walked in the same map order, so the lists line up. For example,
            // {3→10, 7→12} gives ids "3,7" and bookIds "10,12" once the trailing comma is cut off
            // below.
            for (bookId in activity.selectedIds.values) {
                bookIds = bookIds + bookId + ","
            }
            for (id in activity.selectedIds.keys) {
                ids = ids + id + ","
            }
            bookIds = bookIds.substring(0, bookIds.length - 1)
            ids = ids.substring(0, ids.length - 1)
            activity.presenter.deleteHistory(
                ids = ids,
                bookIds = bookIds
            ) { callbackActivity, simpleReturn ->
                onDeleteDone(activity, callbackActivity, simpleReturn)
            }
        }

        @JvmStatic
        private fun onDeleteDone(activity: MReadHistoryActivity, callbackActivity: MReadHistoryActivity, simpleReturn: SimpleReturn) {
            // autoRefresh runs onRefresh, which resets the page, clears the list and reloads page
            // 1. The rest of this function returns the screen to normal mode.
            activity.binding.refreshLayout.autoRefresh()
            activity.binding.editBar.visibility = View.GONE
            activity.adapter?.setEditMode(false)
            activity.binding.editButton.text = activity.getString(R.string.common_edit)
            activity.adapter?.notifyDataSetChanged()
            activity.clearSelection()
        }

        @JvmStatic
        private fun refreshFirstPage(activity: MReadHistoryActivity) {
           activity.loadFirstPage()
        }

        @JvmStatic
        private fun onFirstPageLoaded(activity:MReadHistoryActivity, callbackActivity: MReadHistoryActivity, data: BaseListInfo<NovelInfo>) {
            // An empty first page shows the empty view and hides the list and refresh layout.
            // Otherwise the list is replaced with this page's items.
            activity.novelList.clear()
            if (data.items.size <= 0) {
                activity.binding.emptyView.visibility = View.VISIBLE
                activity.binding.refreshLayout.visibility = View.GONE
            } else {
                activity.binding.emptyView.visibility = View.GONE
                activity.binding.refreshLayout.visibility = View.VISIBLE
                activity.novelList.addAll(data.items)
                activity.binding.editButton.visibility =
                    if (activity.novelList.size > 0) View.VISIBLE else View.GONE
                activity.adapter?.setData(activity.novelList)
                activity.binding.refreshLayout.finishRefresh()
            }
        }

        @JvmStatic
        private fun onNextPageLoaded(activity: MReadHistoryActivity, callbackActivity: MReadHistoryActivity, data: BaseListInfo<NovelInfo>) {
            // An empty page marks the end of the data, so load-more stays off until a refresh
            // resets the flag.
            activity.novelList.addAll(data.items)
            if (data.items.size <= 0) {
                activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            activity.adapter?.setData(activity.novelList)
            activity.binding.refreshLayout.finishLoadMore()
        }

    }

}
