/*
 * Pages through this year's recharge records with a private adapter over one shared list. Refresh
 * and the first load ask for page 1, and load-more asks for page + 1. onLoaded stores the page,
 * replaces or appends records, toggles the empty view and settles both refresh states. An error
 * posted to the app view model's otherErrorMessage ends both states as failed, so the spinners
 * stop.
 */
package com.ralrelix.ralrelix.m_ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.RechargeHistoryRequest
import base.BaseMvpActivity2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.RechargeRecordInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The recharge records ("明細") of this year, newest first: pull to refresh, load the next page at
 * the end.
 */
class MGoldOpenRecordActivity :
    BaseMvpActivity2<RechargeHistoryRequest, ViewDataBinding>(R.layout.activity_gold_open_record) {
    /**
     * Holds every loaded page; the adapter reads this same list, so changes only appear after
     * notifyDataSetChanged.
     */
    private val records = ArrayList<RechargeRecordInfo>()
    private val adapter = RecordAdapter(records)
    /**
     * The last page that arrived, not the last one asked for.
     */
    private var page = 1
    private lateinit var refreshLayout: SmartRefreshLayout

    override fun initView() {
        setTitleText(getString(R.string.recharge_record))
        refreshLayout = findViewById(R.id.refresh_layout)
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        refreshLayout.setOnRefreshListener { load(1) }
        // page only advances in onLoaded, so after a failed load-more the next pull asks for the
        // same page again.
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
        load(1)
    }

    override fun initObserver() {
        MyApplication.getInstance().getAppViewModel().otherErrorMessage.observe(this) {
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        }
    }

    private fun load(p: Int) {
        // The year is read on each call, so a reload after the year changes asks for the new year.
        val year = Calendar.getInstance().get(Calendar.YEAR).toString()
        presenter().loadRechargeHistory(year, p, LIMIT) { activity, info -> activity.onLoaded(p, info) }
    }

    private fun onLoaded(p: Int, info: BaseListInfo<RechargeRecordInfo>) {
        page = p
        // Page 1 replaces the list, so a refresh drops earlier pages; every later page is
        // appended.
        if (p == 1) records.clear()
        records.addAll(info.items)
        adapter.notifyDataSetChanged()
        findViewById<View>(R.id.empty_view).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        refreshLayout.finishRefresh()
        // A short page means no more data. With LIMIT 10, a page of 7 items turns load-more off,
        // while exactly 10 keeps it on even if the next page turns out empty.
        if (info.items.size < LIMIT) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
    }

    private class RecordAdapter(val items: List<RechargeRecordInfo>) : RecyclerView.Adapter<RecordAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.record_name)
            val coins: TextView = view.findViewById(R.id.record_coins)
            val time: TextView = view.findViewById(R.id.record_time)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_record, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // The name and price are joined by two spaces, and the symbol is joined to the price
            // with none.
            holder.name.text = "${item.goods_name}  ${item.symbol}${item.price}"
            holder.coins.text = "+${item.coins}"
            // created is in seconds; multiplying by 1000 gives the milliseconds Date expects,
            // shown in the device's locale.
            holder.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.created * 1000))
        }
    }

    companion object {
        private const val LIMIT = 10
    }
}
