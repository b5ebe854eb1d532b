package mvp

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import com.ralrelix.ralrelix.m_entity.FreeLimitInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn

/** The free-limit campaign: its window and books, and unlocking a book to the user's shelf. */
class FreeLimitPresenter<T> : ApiRepository<T>() {

    /** App.Complimentary.PageData: the campaign's time left, window and books. */
    fun loadFreeLimitInfo(notify: ResultCallback<T, FreeLimitInfo>) {
        val params = RequestBuilder.create("App.Complimentary.PageData").build()
        request(service<AppApiService>().getComplimentaryPageData(params), notify)
    }

    /** App.Work.AddToInventory: puts the book on the user's shelf. */
    fun unlockBook(bookId: Int, chapterId: Int, notify: ResultCallback<T, SimpleReturn>) {
        val params = RequestBuilder.create("App.Work.AddToInventory")
            .add("book_id", bookId.toString())
            .add("chapter_id", chapterId.toString())
            .build()
        request(service<AppApiService>().addWorkToInventory(params), notify)
    }
}
