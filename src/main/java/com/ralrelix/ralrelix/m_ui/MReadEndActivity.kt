/*
 * Shows a novel's closing page for the novel id and chapter id taken from the launching intent.
 * initData asks the presenter for similar-book info and a comment list. Their callbacks fill in
 * the completion status, the add-to-shelf button, a three-column related-books grid and a
 * one-column comment list. Every comment action first fetches novel details through
 * getWorkDetails, and MCommentActivity opens only if those details arrive non-null. Adding to the
 * shelf goes through addToInventory. Most buttons also log an analytics event.
 */
package com.ralrelix.ralrelix.m_ui

import app.base.BaseBindingAdapter
import app.binding.BindingBase
import fragment.BookCityChannels
import toast.ToastUtil
import base.BaseMvpActivity2
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CommentAdapter
import app.api2.WorkApi
import app.binding.ReadEndBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_entity.SimilarInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_ui.m_comment.MCommentActivity

class MReadEndActivity : BaseMvpActivity2<WorkApi<MReadEndActivity>, ReadEndBinding>(R.layout.fungi) {
    /**
     * Stays 0 when the intent has no "novel_id" extra, and every presenter request in this class
     * is keyed by it.
     */
    var novelId = 0
    var chapterId = 0
    var bookName: String? = ""
    var relevantBooks: List<NovelInfo> = ArrayList()

    // The adapter shares relevantBooks
    var relatedAdapter: BaseBindingAdapter<NovelInfo> = BaseBindingAdapter(BindingBase.BR_ITEM, R.layout.glyptal, relevantBooks as ArrayList<NovelInfo>)
    val commentAdapter: CommentAdapter = CommentAdapter()

    override fun initState() {
    }

    override fun initView() {
        MyApplication.analytics().logEvent("小说尾页曝光量")
        initTitle("")
        novelId = intent.getIntExtra("novel_id", 0)
        chapterId = intent.getIntExtra("chapter_id", 0)
        // The local book name is looked up only when the type string resource is "3". Otherwise,
        // or when getBook returns null, bookName keeps its initial value.
        if (getString(R.string.type) == "3") {
            val book = MyApplication.component().getAppViewModel().getBookRepository().getBook(novelId)
            if (book != null) {
                bookName = book.name
            }
        }

        val bookstoreButton = findViewById<TextView>(R.id.dave)
        bookstoreButton.text = getString(R.string.bookstore)
        bookstoreButton.setOnClickListener { onBookstoreClick(it) }

        getBinding().rvComments.setLayoutManager(GridLayoutManager(this, 1))
        getBinding().rvComments.setAdapter(commentAdapter)
        // Tapping any comment opens the comment screen without the editor (isShowEdit false), the
        // same as the "all comments" link.
        commentAdapter.setSimpleMode(true)
        commentAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<CommentInfo> {
            override fun onItemClick(view: View, data: CommentInfo, i: Int) {
                loadNovelDetail(false)
            }
        })

        // Related books are laid out three per row, while comments use a single column.
        val gridLayoutManager = GridLayoutManager(this, 3)
        getBinding().rvRelated.setLayoutManager(gridLayoutManager)
        getBinding().rvRelated.setAdapter(relatedAdapter)
    }

    fun addToShelfAndRead() {
        MyApplication.analytics().logEvent("小说尾页-加入书架并阅读点击量")
        // The callback's SimpleReturn is passed on, but onAddShelfResult never reads it, so any
        // reply marks the book as shelved.
        getPresenter().addToInventory(novelId, chapterId) { activity, sr ->
            onAddShelfResult(activity, sr)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The two requests are independent and each callback updates only its own views, so they
        // can finish in either order.
        getPresenter().getCompletedChapters(novelId) { activity, info ->
            onSimilarInfoLoaded(activity, info)
        }
        getPresenter().getFeedbackList(novelId) { activity, info ->
            onCommentsLoaded(activity, info)
        }
    }

    override fun setListener() {
        getBinding().btnWriteComment.setOnClickListener { view -> onWriteCommentClick(view) }
        getBinding().tvAllComments.setOnClickListener { view -> onViewCommentsClick(view) }
        getBinding().btnUrge.setOnClickListener { view -> onUrgeClick(view) }
        getBinding().btnAddShelf.setOnClickListener { view -> onAddShelfClick(view) }

        // The screen size is only read and logged, with y halved. For example, a 1080×2340 display
        // logs "x = 1080,y = 1170".
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val x = size.x
        val y = size.y / 2
        Log.i(getLogTag(), "x = $x,y = $y")
    }

    fun onUrgeClick(view: View?) {
        MyApplication.analytics().logEvent("小说尾页-催更点击量")
        // The button stays disabled until the activity is recreated, and this method makes no
        // presenter call.
        getBinding().btnUrge.setEnabled(false)
        ToastUtil.show(getString(R.string.message))
    }

    fun onAddShelfClick(view: View?) {
        addToShelfAndRead()
    }

    fun onWriteCommentClick(view: View?) {
        // Uses the default isShowEdit = true, so the comment screen opens with the editor.
        loadNovelDetail()
    }

    fun onViewCommentsClick(view: View?) {
        loadNovelDetail(false)
    }

    fun loadNovelDetail(isShowEdit: Boolean = true) {
        getPresenter().getWorkDetails(novelId) { activity, info ->
            openCommentActivity(isShowEdit, activity, info)
        }
    }

    fun openCommentActivity(isShowEdit: Boolean, activity: MReadEndActivity, info: NovelDetailInfo?) {
        // If the details are null, nothing opens and no message is shown.
        if (info != null) {
            MCommentActivity.start(this, info, isShowEdit)
        }
    }

    fun onAddShelfResult(activity: MReadEndActivity, sr: SimpleReturn) {
        // This leaves the button in the same state as the bookshelf == 1 branch of
        // onSimilarInfoLoaded: labelled as added and disabled.
        getBinding().btnAddShelf.setText(R.string.bank_count)
        ToastUtil.show(getString(R.string.bank_count))
        getBinding().btnAddShelf.setEnabled(false)
    }

    fun onBookstoreClick(view: View?) {
        MyApplication.analytics().logEvent("小说尾页-去书城点击量")
        // After returning to the main screen, tab 3 is selected only if a MainActivity instance
        // exists. selectPage(0) runs in either case.
        MyApplication.component().backToMain()
        val mainActivity = MainActivity.getInstance()
        mainActivity?.switchTab(3)
        BookCityChannels.getInstance().selectPage(0)
    }

    fun onSimilarInfoLoaded(activity: MReadEndActivity, info: SimilarInfo) {
        getBinding().setInfo(info)
        // When over_info is null, the status texts, the urge button and the shelf button keep
        // their layout defaults.
        if (info.over_info != null) {
            // A finish value of 2 takes the finished branch and hides the urge button. Any other
            // value shows it.
            if (info.over_info!!.finish == 2) {
                getBinding().tvStatus.setText(R.string.authorized)
                getBinding().tvStatusTip.setText(R.string.chart)
                getBinding().btnUrge.setVisibility(View.GONE)
            } else {
                getBinding().btnUrge.setVisibility(View.VISIBLE)
                getBinding().tvStatus.setText(R.string.resume)
                getBinding().tvStatusTip.setText(R.string.cancellation)
            }
            if (info.over_info!!.bookshelf == 1) {
                getBinding().btnAddShelf.setText(R.string.bank_count)
                getBinding().btnAddShelf.setEnabled(false)
            }
        }
        // A null relevant_book leaves the grid with its current contents, empty at first.
        if (info.relevant_book != null) {
            relatedAdapter.setList(info.relevant_book)
        }
    }

    fun onCommentsLoaded(activity: MReadEndActivity, info: BaseListInfo<CommentInfo>) {
        // Null or empty items show only the no-comment text. Otherwise the count is shown as, for
        // example, "(12)" when type is "2", else as "(12條)".
        if (info.items != null && !info.items!!.isEmpty()) {
            getBinding().layoutCommentList.setVisibility(View.VISIBLE)
            getBinding().tvAllComments.setVisibility(View.VISIBLE)
            getBinding().tvCommentCount.setVisibility(View.VISIBLE)
            getBinding().tvNoComment.setVisibility(View.GONE)
            if (getString(R.string.type) == "2") {
                getBinding().tvCommentCount.setText("(" + info.count + ")")
            } else {
                getBinding().tvCommentCount.setText("(" + info.count + "條)")
            }
            commentAdapter.setList(info.items)
        } else {
            getBinding().tvNoComment.setVisibility(View.VISIBLE)
            getBinding().layoutCommentList.setVisibility(View.GONE)
            getBinding().tvAllComments.setVisibility(View.GONE)
            getBinding().tvCommentCount.setVisibility(View.GONE)
        }
    }
}
