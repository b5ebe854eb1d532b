/*
 * Lists the user's refund records in pages of 20, with pull-to-refresh and load-more, and opens
 * RefundActivity from the title bar's right text. The listeners and onResume set pageNo, then call
 * loadRecords. Its callback appends the returned items to refundList and submits a copy to the
 * adapter. A page-1 response replaces the list. An empty page stops load-more and, on page 1,
 * shows the empty view.
 */
package com.ralrelix.ralrelix.m_ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.RefundAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseMvpActivity2
import app.callback.ResultCallback
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.RefundResult
import app.binding.RefundRecordBinding
import androidx.annotation.RequiresApi
import app.api2.RefundRequest

class RefundRecordActivity : BaseMvpActivity2<RefundRequest<RefundRecordActivity>, RefundRecordBinding>(R.layout.activity_refund_record) {
    lateinit var refundAdapter: RefundAdapter

    /**
     * Holds every page loaded since the last reset; the adapter only ever receives copies of it.
     */
    var refundList = arrayListOf<RefundResult>()
    /**
     * Page numbers start at 1; load-more increments it before requesting, while refresh and
     * onResume reset it to 1.
     */
    var pageNo = 1
    override fun initBundle(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        setTitleText("退款記錄")
        setRightText("去退款")
        // Context.getColor(Int) needs API 23, the level given by @RequiresApi on this method.
        binding().titleBar.rightText.setTextColor(getColor(R.color.color_title_right))
        setRightClickListener {
            Log.d("test", "go")

            startActivity(Intent(this, RefundActivity::class.java))
        }

        refundAdapter = RefundAdapter()
        var manager = LinearLayoutManager(activityContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding().rvRefund.layoutManager = manager
        binding().rvRefund.adapter = refundAdapter

        // 上拉加载更多（onLoadMore）与下拉刷新（onRefresh）
        binding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request, so pageNo names the page being fetched when the
                // callback compares it to 1.
                pageNo++
                loadRecords()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                // Empties the list as soon as the gesture starts, before the request returns.
                refundList.clear()
                loadRecords()
            }
        })
    }

    private fun loadRecords() {
        presenter().loadRefundResults(pageNo, 20, ResultCallback { _, baseListInfo ->
            baseListInfo.items?.let {
                // Clearing here, and not only in onRefresh, also covers onResume, which resets
                // pageNo without clearing; otherwise page 1 would be appended after the records
                // already shown.
                if (baseListInfo.items != null && pageNo == 1) {
                    refundList.clear()
                }
            }

            refundList.addAll(baseListInfo.items)

            refundAdapter.submitList(refundList.toMutableList())
            // Both finish calls run whichever gesture started the load.
            binding().refreshLayout.finishLoadMore()
            binding().refreshLayout.finishRefresh()
            baseListInfo.items?.let {
                // An empty page ends load-more, and on page 1 it means no records, so the empty
                // view appears; a non-empty page hides it again.
                if (baseListInfo.items.isEmpty()) {
                    binding().refreshLayout.finishLoadMoreWithNoMoreData()
                    if (pageNo == 1) {
                        binding().emptyView.visibility = View.VISIBLE
                    }
                } else {
                    binding().emptyView.visibility = View.GONE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Log.d("test", "记录")
        // initData loads nothing, so this is also the first load. It reloads after returning from
        // RefundActivity too, from page 1.
        pageNo = 1
        loadRecords()
    }

    override fun bindEvents() {
    }
}
