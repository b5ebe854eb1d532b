/*
 * Shows a book's chapter list, paged through the presenter, with two tabs that switch filterType
 * between 1 and 2 and reload from page 1. On creation it asks whether the book is free and starts
 * the first chapter load at the same time. Each of the two callbacks makes the list visible if it
 * is not already, the free reply only when rows are present, so whichever reply comes last shows
 * it. Each loaded chapter is marked downloaded from the cache repository and its file, handed to
 * the app's data view model, then appended. Night mode follows the app view model and also
 * restyles both tabs.
 */
package ui.book

import app.base.BaseBindingAdapter.OnItemClickListener
import base.BaseMvpFragment
import app.callback.ResultCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import utils.FileUtils
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.adapter.BookChapterAdapter
import app.api2.ReaderPresenter
import app.binding.RecyclerPageBinding
import app.config.UserInfoManager
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_entity.BookIsFreeInfo

class ChapterListFragment :
    BaseMvpFragment<ReaderPresenter<ChapterListFragment>, RecyclerPageBinding>() {

    private val adapter = BookChapterAdapter()
    private var bookId = 0
    /**
     * Id of the highlighted chapter. It is copied into adapter.selectedId on every load, and
     * setSelectedChapter also writes it to the arguments.
     */
    private var selectedChapter = 0
    var page = 1
    var onItemClickListener: OnItemClickListener<BookChapter>? = null
    var nightModeEnabled = false
    var isPageResumed = false
    /**
     * Read once, when the fragment is constructed; isChapterDownloaded passes it to the cache
     * repository.
     */
    var userId = UserInfoManager.getUserId()
    /**
     * -1 until loadBookFree replies, then the book's is_free value. Example: 1 turns the adapter's
     * progress display on, and 0 turns it off.
     */
    var freeFlag = -1
    /**
     * 1 while the all tab's list is shown, 2 after the download tab is tapped. It is sent with
     * every load.
     */
    var filterType = 1
    /**
     * Counts the loads, so a reply to a load that a later one replaced is dropped.
     */
    private var loadCount = 0

    override fun getLayoutId(): Int = R.layout.fragment_book_page

    override fun initBundle() {
        bookId = arguments?.getInt("bookId") ?: 0
        selectedChapter = arguments?.getInt("selectedChapter") ?: 0
    }

    override fun initViews() {
        // No code in this class shows emptyView again.
        getV().emptyView.visibility = View.GONE
        getV().recyclerView.layoutManager = GridLayoutManager(context, 1)
        getV().recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
        applyNightMode()
    }

    override fun onPrepareData() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The free-flag request and loadChapters run side by side. The visibility checks in both
        // callbacks cover either order of the replies.
        getP().loadBookFree(bookId,
            ResultCallback<ChapterListFragment, BookIsFreeInfo?> { target, result ->
                freeFlag = result!!.is_free
                adapter.setShowProgress(freeFlag == 1)
                if(getV().recyclerView.visibility!=View.VISIBLE && adapter.getDataList().size > 0)
                {
                    getV().recyclerView.visibility = View.VISIBLE
                }
            }
        )
        loadChapters()
    }

    override fun initListeners() {
        super.initListeners()
        // observe(this) ties the subscription to this fragment's lifecycle, and a null value is
        // ignored.
        MyApplication.getInstance().getDataViewModel().isNightMode()
            .observe(this) { it?.let { setNightMode(it) } }
        getV().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadChapters()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                adapter.clear()
                getV().refreshLayout.setNoMoreData(false)
                loadChapters()
            }
        })
        // The adapter gets the listener held at this moment, which newInstance set earlier.
        // Assigning onItemClickListener later does not reach the adapter.
        adapter.setOnItemClickListener(onItemClickListener)
        getV().downloadTab.setOnClickListener { v -> onDownloadTabClick(v) }
        getV().allTab.setOnClickListener { v -> onAllTabClick(v) }
    }

    fun isChapterDownloaded(chapter: BookChapter): Boolean {
        // Both checks must pass. Example: the repository says downloaded but the file is zero
        // bytes, so the result is false.
        if(!MyApplication.getInstance().getDataViewModel().userChapterCacheRepository.getChapterIsDownload(userId,chapter.id))
            return false

        //判断文件路径是否存在
        val downloadFile = FileUtils.getDownloadChapterFile(chapter)
        return (downloadFile.exists() && downloadFile.length() > 0)

    }

    fun setNightMode(nightMode: Boolean) {
        nightModeEnabled = nightMode
        applyNightMode()
    }

    fun getAdapter(): BookChapterAdapter {
        return adapter
    }

    private fun applyNightMode() {
        if (!isPageResumed) return
        if (adapter.isNightMode() != nightModeEnabled) {
            adapter.setNightMode(nightModeEnabled)
            adapter.notifyDataSetChanged()
        }
        // The tabs are restyled on every call, even when the adapter's mode was already right.
        if (nightModeEnabled) {
            getV().allTab.setTextColor(Color.parseColor("#999999"))
            getV().downloadTab.setTextColor(Color.parseColor("#999999"))
            getV().allTab.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.book_catalog_all_night_icon),
                null,
                null,
                null
            )
            getV().downloadTab.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.book_catalog_download_night_icon),
                null,
                null,
                null
            )
        } else {
            getV().allTab.setTextColor(Color.parseColor("#1a1a1a"))
            getV().downloadTab.setTextColor(Color.parseColor("#1a1a1a"))
            getV().allTab.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.book_catalog_all_when_icon),
                null,
                null,
                null
            )
            getV().downloadTab.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.book_catalog_download_when_icon),
                null,
                null,
                null
            )
        }
    }


    private fun loadChapters() {
        // Reapplied on each load, so rows added after a selection change use the current id.
        adapter.selectedId = selectedChapter
        val load = ++loadCount
        getP().loadChapterList(bookId, page, filterType) { target, result ->
            // A tab switch or refresh cleared the rows and asked again; this reply is not theirs.
            if (load != loadCount) return@loadChapterList

            val chapters = result!!.items

            // 遍历整个列表，更新每一项的 isDownload 状态
            for (chapter in chapters) {
                // The file check runs for every chapter in each reply.
                chapter.isDownload = isChapterDownloaded(chapter)
            }
            // The whole page goes to the data view model before the rows are added to the adapter.
            MyApplication.getInstance().getDataViewModel().updateChapter(result.items)

            adapter.apply {
                addAll(result.items)
            }


            // freeFlag >= 0 means the free reply has already arrived, so this reply is the later
            // one.
            if(getV().recyclerView.visibility!=View.VISIBLE && freeFlag >= 0)
            {
                getV().recyclerView.visibility = View.VISIBLE
            }
            val resources = MyApplication.getInstance().getAppResources()
            // When app_lang is "2" the total comes before the title. Example: a total of 120 gives
            // "120 " plus book_tittle; otherwise the text is book_tittle, then 120, then
            // book_chapter_tittle.
            if(resources.getString(R.string.app_lang) == "2")
            {
                getV().countText.text = result.getTotal().toString() + " " + resources.getString(R.string.book_tittle)
            } else{
                getV().countText.text = resources.getString(R.string.book_tittle) + result.getTotal().toString()+ resources.getString(R.string.book_chapter_tittle)
            }
            getV().refreshLayout.finishRefresh()
            getV().refreshLayout.finishLoadMore()
            // Unlike the bookmark list, an empty first page does not call finishLoadMoreWithNoMoreData.
            if (page != 1 && result.items.isEmpty()) {
                getV().refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun setSelectedChapter(chapterId: Int) {
        selectedChapter = chapterId
        // initBundle reads the selection back when the view is built again.
        arguments?.putInt("selectedChapter", chapterId)
        adapter.apply {
            selectedId = chapterId
            // Rebinding all rows redraws both the old and the new highlighted chapter.
            notifyDataSetChanged()
        }
    }

    private fun onDownloadTabClick(v: View) {

        getV().allTab.visibility = View.VISIBLE
        getV().downloadTab.visibility = View.GONE
        // Switching tabs resets the page and rows. loadChapters bumps loadCount, so a late reply
        // for the other tab is dropped.
        filterType = 2
        page = 1
        adapter.clear()
        loadChapters()
    }

    private fun onAllTabClick(v: View) {
        page = 1
        // Only one tab is visible at a time: the one that switches to the other filter.
        getV().allTab.visibility = View.GONE
        filterType = 1
        getV().downloadTab.visibility = View.VISIBLE
        adapter.clear()
        loadChapters()
    }

    companion object {
        /**
         * Only place bookId, selectedChapter and the listener are set. bookId and selectedChapter
         * go in the arguments, so a fragment the system recreates keeps them; the listener is kept
         * as given, as a Bundle cannot hold it.
         */
        fun newInstance(
            bookId: Int,
            selectedChapter: Int,
            clickListener: OnItemClickListener<BookChapter>?
        ): ChapterListFragment {
            val fragment = ChapterListFragment()
            // Both values go in the arguments, where initBundle reads them back.
            fragment.arguments = Bundle().apply { putInt("bookId", bookId); putInt("selectedChapter", selectedChapter) }
            fragment.onItemClickListener = clickListener
            return fragment
        }
    }
}
