/*
 * Base for the paged record screens. A subclass builds the request Observable for a page; this
 * class sends it through the presenter, collects the items into one list and draws each row
 * through rowText and rowTime. Refresh asks for page 1, load-more asks for page + 1, and onLoaded
 * records the page that arrived. Errors posted to otherErrorMessage end both refresh states as
 * failed.
 */
package com.ralrelix.ralrelix.m_ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AppApiService
import app.api2.ApiRepository
import app.callback.ResultCallback
import base.BaseMvpActivity2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A list of the user's records, newest first, a page at a time: pull to refresh, the next page at
 * the end. A subclass names its title, the request of a page and the two lines of a row.
 */
abstract class RecordListActivity(private val titleRes: Int) :
    BaseMvpActivity2<ApiRepository<RecordListActivity>, ViewDataBinding>(R.layout.activity_record_list) {
    /**
     * Items are kept untyped, so only the subclass's rowText and rowTime know their class.
     */
    private val records = ArrayList<Any>()
    private val adapter = RowAdapter()
    private var page = 1
    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * page starts at 1 and limit is always LIMIT. The items returned must be of the type that
     * rowText and rowTime cast to.
     */
    abstract fun request(service: AppApiService, page: Int, limit: Int): Observable<out BaseListInfo<*>>

    abstract fun rowText(item: Any): String

    /**
     * The time must be in seconds since the epoch, because onBindViewHolder multiplies it by 1000.
     */
    abstract fun rowTime(item: Any): Long

    override fun initView() {
        initTitle(getString(titleRes))
        refreshLayout = findViewById(R.id.refresh_layout)
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        refreshLayout.setOnRefreshListener { load(1) }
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
        // p is captured in the callback so that onLoaded knows which page the answer belongs to.
        presenter().request(request(presenter().service<AppApiService>(), p, LIMIT), ResultCallback { activity, info -> activity.onLoaded(p, info) })
    }

    private fun onLoaded(p: Int, info: BaseListInfo<*>) {
        // page changes only here, on success, so a failed load-more asks for the same page again.
        page = p
        if (p == 1) records.clear()
        // Null entries in a page are dropped and never reach rowText.
        info.items.filterNotNullTo(records)
        adapter.notifyDataSetChanged()
        findViewById<View>(R.id.empty_view).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        refreshLayout.finishRefresh()
        // A page shorter than LIMIT ends load-more: 9 items stop it, 10 keep it on. When the total
        // is an exact multiple of 10, one more request comes back empty and then stops it.
        if (info.items.size < LIMIT) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
    }

    /**
     * It is declared inner so it reads records and calls the subclass's row methods directly.
     */
    private inner class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(R.id.record_text)
            val time: TextView = view.findViewById(R.id.record_time)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false))

        override fun getItemCount() = records.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = rowText(records[position])
            holder.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(rowTime(records[position]) * 1000))
        }
    }

    companion object {
        const val LIMIT = 10
    }
}
