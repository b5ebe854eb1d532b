/*
 * Shows one book's bookmarks in a swipe-menu list and loads them page by page through the
 * presenter, appending each reply to the adapter. The refresh layout drives paging: refresh resets
 * to page 1 and clears the rows, and load-more raises the page number. Each load bumps loadCount,
 * so replies to older loads are dropped. Deleting a row, by the right swipe menu or by a swipe
 * dismiss, removes it locally first and then asks the presenter to delete it. The reply reports
 * the removed chapter to onItemClickListener with position -1. Night mode is stored on every call
 * but only pushed to the adapter once the page has resumed.
 */
package ui.book

import app.base.BaseBindingAdapter.OnItemClickListener
import base.BaseMvpFragment
import app.callback.ResultCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BookmarkAdapter
import app.api2.ReaderPresenter
import app.binding.RecyclerPageBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_entity.BookmarkInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import java.util.Collections

class BookmarkFragment : BaseMvpFragment<ReaderPresenter<BookmarkFragment>, RecyclerPageBinding>() {

    private val adapter = BookmarkAdapter()
    /**
     * Read from the arguments that newInstance sets, so a fragment the system recreates keeps it.
     */
    private var bookId = 0
    /**
     * Page number sent with each load. onLoadMore raises it before loading, and onRefresh sets it
     * back to 1.
     */
    var page = 1
    /**
     * Counts the loads, so a reply to a load that a later one replaced is dropped.
     */
    private var loadCount = 0
    var onItemClickListener: OnItemClickListener<BookChapter>? = null
    var nightModeEnabled = false
    /**
     * Set true on the first onResume and never set back to false in this class, so from then on
     * setNightMode applies at once.
     */
    var isPageResumed = false

    override fun getLayoutId(): Int = R.layout.fragment_book_page

    override fun initBundle() {
        bookId = arguments?.getInt("bookId") ?: 0
    }

    override fun initViews() {
        // refreshLayout stays hidden until loadPage gets a page with at least one row. emptyView
        // is not touched here, so it starts as the layout sets it.
        getV().refreshLayout.visibility = View.GONE
        getV().loadingView.visibility = View.GONE
        getV().recyclerView.visibility = View.VISIBLE
        // A span count of 1 lays the rows out as a single column.
        getV().recyclerView.layoutManager = GridLayoutManager(context, 1)
        getV().recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        getV().recyclerView.setOnItemMenuClickListener(menuClickListener)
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
        // The first load runs here, with page 1 and the bookId read in initBundle.
        loadPage()
    }

    private fun loadPage() {
        // Example: with two loads in flight, the first gets 1 and the second gets 2. When the
        // first reply arrives loadCount is 2, so that reply is dropped.
        val load = ++loadCount
        getP().loadBookmarks(bookId, page) { target, result ->
            // A refresh cleared the rows and asked again; this reply is not theirs.
            if (load != loadCount) return@loadBookmarks
            // result is forced non-null, so a null reply throws before any row changes. An empty
            // page leaves the views as they were and only stops the spinners.
            if (result!!.items.size > 0) {
                getV().refreshLayout.visibility = View.VISIBLE;
                getV().emptyView.visibility = View.GONE;

            }
            adapter.apply {
                // addAll appends, so pages build up one after another. Rows are cleared only in
                // onRefresh.
                addAll(result.items)
            }
            // Both finish calls run whatever gesture started the load, so whichever spinner is
            // running stops.
            getV().refreshLayout.finishRefresh()
            getV().refreshLayout.finishLoadMore()
            // Any empty page, including the first, calls finishLoadMoreWithNoMoreData on refreshLayout.
            if (result.items.isEmpty()) {
                getV().refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        getV().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before loading. If that page comes back empty, the number
                // stays raised, and the no-more-data state stops further load-more calls.
                page++
                loadPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Rows are cleared and no-more-data is reset before loading, so a list that had
                // reached its end can load more again.
                adapter.clear()
                getV().refreshLayout.setNoMoreData(false)
                loadPage()
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener<BookmarkInfo> {
            override fun onItemClick(
                view: View,
                item: BookmarkInfo,
                position: Int
            ) {
                // The bookmark becomes a BookChapter with line_number used for both initial_line
                // and progress. Position 0 is passed, not the row position.
                onItemClickListener?.onItemClick(view,
                    BookChapter(
                        id = item.chapter_id,
                        book_id = bookId,
                        title = item.chapter_title,
                        initial_line = item.line_number,
                        progress = item.line_number
                    ),
                    0
                )
            }

        })
    }

    fun setNightMode(nightMode: Boolean) {
        nightModeEnabled = nightMode
        applyNightMode()
    }

    fun applyNightMode() {
        if (!isPageResumed) return
        // The adapter is only rebound when the mode actually changes, so repeated calls with the
        // same value cost nothing.
        if (adapter.nightMode != nightModeEnabled) {
            adapter.nightMode = nightModeEnabled
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the same adapter the list uses; bookmarkDragListener edits rows through it.
     */
    fun getAdapter(): BookmarkAdapter {
        return adapter
    }

    private fun onMenuClick(
        menu: SwipeMenuBridge,
        position: Int
    ) {
        menu.closeMenu()
        // The direction tells which side's menu was opened; swipeMenuCreator only puts an item in
        // the right menu.
        val direction = menu.getDirection()

        // Only RIGHT_DIRECTION deletes. Any other direction just closes the menu.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            // The row leaves the list before the delete request is answered, and the reply does
            // not put it back.
            val item = adapter.getDataList().removeAt(position)
            adapter.notifyItemRemoved(position)
            getP().deleteBookmark(
                item.id,
                ResultCallback<BookmarkFragment, SimpleReturn?> { target, result ->
                    onItemDismissed(item, target, result!!)
                })
        }
    }

    /**
     * Attached to recyclerView in initViews, which runs after this property is set.
     */
    val menuClickListener =
        OnItemMenuClickListener { menu, position -> onMenuClick(menu, position) }

    /**
     * Reports the deleted bookmark's chapter with position -1, while a row tap passes 0. The
     * reply's desc and status are logged whatever the status is.
     */
    private fun onItemDismissed(
        item: BookmarkInfo,
        target: BookmarkFragment?,
        result: SimpleReturn
    ) {
        val chapter = BookChapter(id = item.chapter_id, book_id = item.book_id)
        if (onItemClickListener != null) {
            onItemClickListener!!.onItemClick(getV().refreshLayout, chapter, -1)
        }
        Log.e(
            getLogTag(),
            "onItemDismiss: " + result.desc + " " + result.status
        )
    }

    val swipeMenuCreator: SwipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(
            swipeLeftMenu: SwipeMenu,
            swipeRightMenu: SwipeMenu,
            viewType: Int
        ) {
            // The width is the dp_62 dimension in pixels, and MATCH_PARENT makes the item as tall
            // as the row.
            val width = resources.getDimensionPixelSize(R.dimen.dp_62)
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            val deleteItem = SwipeMenuItem(context)
                .setBackground(R.drawable.book_chapter_del_icon)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height)
            // Only the right menu gets the delete item; the left menu stays empty.
            swipeRightMenu.addMenuItem(deleteItem)
        }
    }

    /**
     * Swipe dismiss removes the row and asks for a delete, like the right menu; a drag swaps rows
     * in the adapter list.
     */
    val bookmarkDragListener: OnItemMoveListener = object : OnItemMoveListener {

        override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
            // adapterPosition is the row's current index in the adapter, used both to remove the
            // entry and to notify the list.
            val position: Int = srcHolder.adapterPosition
            val item = getAdapter().getDataList().removeAt(position)
            getAdapter().notifyItemRemoved(position)
            getP().deleteBookmark(
                item.id,
                ResultCallback<BookmarkFragment, SimpleReturn?> { target, result -> onItemDismissed(item, target, result!!) })
        }

        override fun onItemMove(
            srcHolder: RecyclerView.ViewHolder,
            targetHolder: RecyclerView.ViewHolder
        ): Boolean {
            // A row is only moved over a row of the same view type; returning false refuses the
            // move.
            if (srcHolder.itemViewType != targetHolder.itemViewType) {
                return false
            }
            val fromPosition: Int = srcHolder.adapterPosition
            val toPosition: Int = targetHolder.adapterPosition
            // The new order lives only in the adapter's list; nothing is sent to the presenter.
            Collections.swap(getAdapter().getDataList(), fromPosition, toPosition)
            getAdapter()
                .notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Does the same as the fragment's own onItemDismissed: the chapter with position -1 goes
        // to the listener, then the reply is logged.
        private fun onItemDismissed(
            item: BookmarkInfo,
            target: BookmarkFragment?,
            result: SimpleReturn
        ) {
            val chapter = BookChapter(id = item.chapter_id, book_id = item.book_id)
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(getV().refreshLayout, chapter, -1)
            }
            Log.e(
                getLogTag(),
                "onItemDismiss: " + result.desc + " " + result.status
            )
        }
    }

    companion object {
        /**
         * Only place bookId and the listener are set, so create the fragment through this. bookId
         * goes in the arguments; the listener is kept as given, as a Bundle cannot hold it.
         */
        fun newInstance(bookId: Int, clickListener: OnItemClickListener<BookChapter>?): BookmarkFragment {
            val fragment = BookmarkFragment()
            // bookId goes in the arguments, where initBundle reads it back.
            fragment.arguments = Bundle().apply { putInt("bookId", bookId) }
            fragment.onItemClickListener = clickListener
            return fragment
        }
    }
}
