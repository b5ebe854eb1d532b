/*
 * Loads a book's comments page by page through CommentPresenter into a CommentAdapter. The book
 * arrives as JSON and is parsed first, because the title, the reply box and every request use it.
 * nextPage is the only paging state: refresh resets it to 1, each answer sets it past the page the
 * server reports, and load-more reuses it. Tapping a comment opens CommentItemActivity with that
 * comment and the book's name.
 */
package com.ralrelix.ralrelix.m_ui.m_comment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentAdapter
import app.base.BaseBindingAdapter
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import json.GsonHelper
import mvp.CommentPresenter
import reply.ReplyFragment

/**
 * A book's comments, newest first, a page at a time; with the write box when started with
 * isShowEdit. A comment opens its replies.
 */
class MCommentActivity : BaseMvpActivity2<CommentPresenter<MCommentActivity>, ViewDataBinding>(R.layout.activity_m_comment) {
    private lateinit var info: NovelDetailInfo
    private val adapter = CommentAdapter()
    private var nextPage = 1
    private lateinit var refreshLayout: SmartRefreshLayout

    override fun initData() {
        // A missing extra parses as "{}", which gives a NovelDetailInfo with default fields.
        info = GsonHelper.fromJson(intent.getStringExtra(EXTRA_NOVEL_DETAIL) ?: "{}", NovelDetailInfo::class.java)
        initTitle(info.name)
        refreshLayout = findViewById(R.id.refresh_layout)
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // A missing extra defaults to true, the same as start, so the box shows; reply_container
        // is made visible only here.
        if (intent.getBooleanExtra(EXTRA_SHOW_EDIT, true)) {
            val box = ReplyFragment()
            box.setBookId(info.id)
            findViewById<View>(R.id.reply_container).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(R.id.reply_container, box).commit()
        }
        loadComments()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadComments()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the next answer clear the adapter before adding to it.
                nextPage = 1
                loadComments()
            }
        })
        adapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<CommentInfo> {
            override fun onItemClick(view: View, data: CommentInfo, i: Int) {
                CommentItemActivity.start(this@MCommentActivity, data, info.name)
            }
        })
    }

    private fun loadComments() {
        presenter.loadComments(info.id, 1, nextPage, 0) { _, page ->
            if (nextPage == 1) adapter.clear()
            adapter.addAll(page.items)
            // The value comes from the server's page number: an answer for page 3 sets nextPage to
            // 4.
            nextPage = page.page + 1
            refreshLayout.finishRefresh()
            // Here only an empty page ends loading, so a page of 3 comments still allows one more
            // request.
            if (page.items.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
        }
    }

    companion object {
        private const val EXTRA_NOVEL_DETAIL = "novel_detail_info"
        private const val EXTRA_SHOW_EDIT = "is_show_edit"

        /**
         * The info travels as JSON through GsonHelper, so only what survives that round trip
         * reaches the screen.
         */
        fun start(context: Context, info: NovelDetailInfo, isShowEdit: Boolean = true) {
            val intent = Intent(context, MCommentActivity::class.java)
            intent.putExtra(EXTRA_NOVEL_DETAIL, GsonHelper.toJson(info))
            intent.putExtra(EXTRA_SHOW_EDIT, isShowEdit)
            context.startActivity(intent)
        }
    }
}
