/*
 * Lists records page by page, ten per request, with pull-to-refresh and load-more. onResume,
 * onRefresh and onLoadMore set pageNo and call loadRecords. Its callback onRecordsLoaded replaces
 * the accumulated records when pageNo is 1 and appends them otherwise. It then submits a copy to
 * the adapter and toggles the empty layout.
 */
package com.ralrelix.ralrelix.m_ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.adapter.ZhuanzhangRecordAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiPresenter
import base.BaseMvpActivity2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.ZhuanzhangRecord
import app.binding.ActivityZhuanzhangRecordBinding

class ZhuanzhangRecordActivity : BaseMvpActivity2<ApiPresenter<ZhuanzhangRecordActivity>, ActivityZhuanzhangRecordBinding>(R.layout.activity_zhuanzhang_record) {

    lateinit var zhuanzhangOrderAdapter: ZhuanzhangRecordAdapter
    private var pageNo = 1
    /**
     * Holds every page loaded since the last reset to page 1.
     */
    private var records: MutableList<ZhuanzhangRecord> = mutableListOf()

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun bindListeners() {
        binding.toolbar.toolbarBack.setOnClickListener { onBackClick(it) }
    }

    override fun initData() {
        showLoading()
    }

    override fun initView() {
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.imageViewLeft.setImageResource(R.drawable.left_back)
        binding.toolbar.textViewTitle.text = getString(R.string.zhuanzhang_record)
        zhuanzhangOrderAdapter = ZhuanzhangRecordAdapter()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(zhuanzhangOrderAdapter)
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        MyApplication.getInstance().getAppViewModel().otherErrorMessage.observe(this) { onErrorMessage(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the screen returns to the front, dropping pages that were
        // loaded earlier.
        pageNo = 1
        loadRecords()
    }

    private fun loadRecords() {
        presenter.getRecordList(pageNo, 10) { activity, listInfo -> this@ZhuanzhangRecordActivity.onRecordsLoaded(activity, listInfo) }
    }

    private fun onRecordsLoaded(activity: ZhuanzhangRecordActivity, listInfo: BaseListInfo<ZhuanzhangRecord>) {
        hideLoading()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (pageNo == 1) {
            records.clear()
        }
        records.addAll(listInfo.items)
        // A copy is submitted, so later changes to records do not alter the list the adapter
        // holds.
        zhuanzhangOrderAdapter.submitList(records.toMutableList())
        if (!records.isEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The 3000 ms delayed finish is a fallback; onRecordsLoaded finishes the refresh as soon
        // as data arrives.
        refreshLayout.finishRefresh(3000)
        pageNo = 1
        loadRecords()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore(3000)
        // Advanced before the request, so the callback sees pageNo above 1 and appends the page
        // instead of replacing the list.
        pageNo++
        loadRecords()
    }

    private fun onErrorMessage(message: String) {
        // Errors only hide the loader; the list, pageNo and refresh state stay as they were.
        hideLoading()
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
