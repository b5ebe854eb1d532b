/*
 * Each call builds a form for one server service from a book or bookmark id and paging values,
 * then sends it through request. Request posts the reply to the view of type T on the main thread
 * while that view is attached. Every callback here is typed to accept a null result, so views
 * using them must handle it.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_entity.BookIsFreeInfo
import com.ralrelix.ralrelix.m_entity.BookmarkInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn

/**
 * The reader's catalog: a book's chapters (all, or those the user may download) and bookmarks.
 */
class ReaderPresenter<T> : ApiRepository<T>() {
    /** App.WorkChapter.BookmarkList */
    fun loadBookmarks(bookId: Int, page: Int, notify: ResultCallback<T, BaseListInfo<BookmarkInfo>?>) {
        // No limit field is sent, so the page size is left to the server. page is passed on
        // unchanged.
        val params = RequestBuilder.create("App.WorkChapter.BookmarkList")
            .add("book_id", bookId.toString())
            .add("page", page.toString())
            .build()
        request(service<AppApiService>().getWorkChapterBookmarks(params), notify)
    }

    /** App.WorkChapter.RemoveBookmark */
    fun deleteBookmark(id: Int, notify: ResultCallback<T, SimpleReturn?>) {
        val params = RequestBuilder.create("App.WorkChapter.RemoveBookmark").add("id", id.toString()).build()
        request(service<AppApiService>().removeWorkChapterBookmark(params), notify)
    }

    /** App.Work.IsAccessible */
    fun loadBookFree(bookId: Int, notify: ResultCallback<T, BookIsFreeInfo?>) {
        val params = RequestBuilder.create("App.Work.IsAccessible").add("book_id", bookId.toString()).build()
        request(service<AppApiService>().checkWorkAccessible(params), notify)
    }

    /** App.Work.Chapters; type 1 all, 2 downloadable (those the user may read). */
    fun loadChapterList(bookId: Int, page: Int, type: Int, notify: ResultCallback<T, BaseListInfo<BookChapter>?>) {
        // Book id, page and type all go as decimal strings. A type other than 1 or 2 is passed on
        // unchecked.
        val params = RequestBuilder.create("App.Work.Chapters")
            .add("book_id", bookId.toString())
            .add("page", page.toString())
            .add("type", type.toString())
            .build()
        request(service<AppApiService>().getWorkChapters(params), notify)
    }
}
