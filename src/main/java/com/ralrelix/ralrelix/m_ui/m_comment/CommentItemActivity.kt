/*
 * Shows one comment, passed in as JSON by start(), along with its replies, which the presenter
 * loads page by page into commentAdapter. Refresh resets nextPage to 1 so the next response
 * replaces the list, and each response sets nextPage from the page it reports. The more button and
 * each reply's more action store their target in currentComment before opening moreDialog, whose
 * handler reports, deletes or replies to that comment. Reply taps configure the shared
 * replyFragment and show it in reply_container.
 */
package com.ralrelix.ralrelix.m_ui.m_comment

import app.adapter.CommentAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseMvpActivity2
import app.base.BaseBindingAdapter
import com.google.gson.Gson
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.TextItem
import com.ralrelix.ralrelix.m_entity.TextItemClickListener
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import app.binding.ActivityCommentItemBinding
import dialog.DialogHelper
import dialog.MoreDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import mvp.CommentPresenter
import storage.AppPreferences
import com.scwang.smart.refresh.layout.api.RefreshLayout
import reply.ReplyFragment
import toast.ToastUtil
import app.config.UserInfoManager
import json.GsonHelper
import utils.setSafeClickListener

/**
 * 评论详情页
 */
class CommentItemActivity : BaseMvpActivity2<CommentPresenter<CommentItemActivity>, ActivityCommentItemBinding>(R.layout.activity_comment_item) {

    /**
     * Built in initData only when the intent carries comment JSON; the null-safe calls skip it
     * otherwise.
     */
    var moreDialog: MoreDialog? = null
    /**
     * The comment shown at the top; assigned in initData and used for the reply target, the book
     * id and the paging requests.
     */
    lateinit var data: CommentInfo
    var commentType: Int = 1
    /**
     * Comment the menu acts on; set just before the menu opens.
     */
    var currentComment: CommentInfo? = null
    /**
     * Page to request next; a value of 1 also makes loadComments clear the adapter first.
     */
    var nextPage: Int = 1
    val commentAdapter: CommentAdapter = CommentAdapter()
    /**
     * Created on first use and then reused for every reply.
     */
    val replyFragment: ReplyFragment by lazy { createReplyFragment() }

    // 菜单项列表
    val menuItems = ArrayList<TextItem>()

    // 菜单点击监听
    val menuClickListener = TextItemClickListener { item ->
        if (moreDialog != null) {
            moreDialog!!.dismiss()
        }
        val tag = item.tag
        // The report item has the tag "report" and the delete item an empty tag, so this listener
        // acts only on report.
        if (tag != null && tag.length != 0) {
            currentComment?.let { comment ->
                ReportActivity.start(this@CommentItemActivity, comment.id, type = 1)
            }
        }
    }

    override fun initView() {
        //下拉,上拉监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadComments()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes loadComments clear the adapter before it adds the fresh
                // page.
                nextPage = 1
                loadComments()
            }
        })
    }

    override fun initData() {
        val commentJson = intent.getStringExtra(EXTRA_COMMENT_INFO_JSON)
        // Without comment JSON there is nothing to show, so the screen closes before data is
        // assigned.
        if (commentJson == null || commentJson.length == 0) {
            finish()
        } else {
            intent.getStringExtra("BOOK_NAME")?.let {
                setTitleBar(it)
            }
            data = GsonHelper.fromJson(commentJson, CommentInfo::class.java)
            binding.comment = data
            binding.recyclerView.layoutManager = GridLayoutManager(hostActivity(), 1)
            binding.recyclerView.adapter = commentAdapter
            // 初始化菜单项
            menuItems.clear()
            menuItems.add(TextItem(getString(R.string.comment_report), menuClickListener, "report"))
            menuItems.add(TextItem(getString(R.string.comment_delete), menuClickListener, "", R.color.color_red))

            // Positions follow menuItems: 0 reports and 1 deletes after confirmation. Any other
            // position submits a reply with the sysId preference (default 0) when the user is
            // logged in, and opens login otherwise. The handler returns early if no comment was
            // targeted.
            moreDialog = MoreDialog(this, menuItems, MoreDialog.OnItemSelectedListener { position ->
                val comment = currentComment ?: return@OnItemSelectedListener
                when (position) {
                    0 -> ReportActivity.start(this, comment.id, type = 1)
                    1 -> DialogHelper.showConfirm(this) {
                        presenter.deleteComment(comment.id) { _, _ ->
                            ToastUtil.show(getString(R.string.delete_success))
                        }
                    }

                    else -> if (UserInfoManager.isLoggedIn()) {
                        AppPreferences.instance().getInt("sysId", 0).let {
                            presenter.submitReply(it.toString(), "", comment.id, 2, 1) { _, _ ->
                                binding.refreshLayout.autoRefresh()
                            }
                        }
                    } else {
                        startActivity(Intent(this, MLoginActivity::class.java))
                    }
                }
                moreDialog?.dismiss()
            })
            // 第一次加载数据
            loadComments()
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // 回复按钮
        binding.replyButton.setOnClickListener {
            showReplyDialog(data.user_name, data.id)
        }

        // 更多按钮
        binding.more.setSafeClickListener {
            currentComment = data
            moreDialog?.showMenu(data)
        }

        // 评论点击
        commentAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<CommentInfo> {
            // This data is the tapped item, which shadows the field, so the reply targets it and
            // not the top comment.
            override fun onItemClick(view: View, data: CommentInfo, position: Int) {
                showReplyDialog(data.user_name, data.id)
            }
        })

        // 评论子项操作
        commentAdapter.setActionListener(object : CommentAdapter.OnCommentActionListener {
            override fun onReplyClick(item: CommentInfo) {
            }

            override fun onLikeClick(item: CommentInfo) {
            }

            override fun onMoreClick(item: CommentInfo) {
                currentComment = item
                moreDialog?.showMenu(item)
            }

            override fun onDeleteClick(item: CommentInfo) {
            }
        })
    }

    /**
     * 创建回复 Fragment
     */
    private fun createReplyFragment(): ReplyFragment {
        return ReplyFragment()
    }

    /**
     * 显示 Fragment
     */
    fun showFragment(fragment: Fragment) {
        binding.replyContainer.visibility = View.VISIBLE
        val manager = supportFragmentManager
        if (manager != null) {
            val simpleName = fragment.javaClass.simpleName
            // The replace is tagged and added to the back stack under the class name, so Back
            // removes the reply fragment from the container.
            manager.beginTransaction().replace(R.id.reply_container, fragment, simpleName).addToBackStack(simpleName).commit()
        }
    }

    /**
     * 显示回复输入框
     */
    fun showReplyDialog(author: String, parentId: Int = 0) {
        // Target, input, keyboard and book id are set before the fragment is shown; parentId
        // defaults to 0.
        replyFragment.setReplyTarget(parentId, author)
        replyFragment.clearInput()
        replyFragment.setKeyboardVisible(true)
        replyFragment.setBookId(data.book_id)
        showFragment(replyFragment)
    }

    fun loadComments() {
        // The response's own page drives paging, so a response reporting page 2 sets nextPage to
        // 3. An empty list marks no more data, and both refresh and load-more indicators are
        // finished in either case.
        presenter.loadComments(data.book_id, commentType, nextPage, data.id) { _, info ->
            if (nextPage == 1) commentAdapter.clear()
            val list = info.items
            if (list.size <= 0) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            nextPage = info.page + 1
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            commentAdapter.addAll(list)
        }
    }

    companion object {
        const val EXTRA_COMMENT_INFO_JSON: String = "COMMENT_INFO_JSON"

        fun start(context: Context, item: CommentInfo, bookName: String?) {
            // Serializes the comment with Gson into the extra that initData reads back; a null
            // bookName adds no title extra.
            val json = Gson().toJson(item)
            val intent = Intent(context, CommentItemActivity::class.java)
            intent.putExtra(EXTRA_COMMENT_INFO_JSON, json)
            bookName?.let {
                intent.putExtra("BOOK_NAME", bookName)
            }
            context.startActivity(intent)
        }
    }
}
