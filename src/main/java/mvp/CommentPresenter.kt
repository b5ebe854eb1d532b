package mvp

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn

/**
 * The comment calls: a book's comments or a comment's replies (by parent id, 0 = the book's own
 * comments), writing one, removing one, and reporting.
 */
class CommentPresenter<T> : ApiRepository<T>() {

    /** App.WorkReview.FeedbackList, newest first, 10 a page. */
    fun loadComments(bookId: Int, type: Int, page: Int, pid: Int, notify: ResultCallback<T, BaseListInfo<CommentInfo>>) {
        val params = RequestBuilder.create("App.WorkReview.FeedbackList")
            .add("book_id", bookId.toString())
            .add("type", type.toString())
            .add("page", page.toString())
            .add("limit", "10")
            .add("pid", pid.toString())
            .build()
        request(service(AppApiService::class.java).getWorkReviewFeedbacks(params), notify)
    }

    /** App.WorkReview.RemoveFeedback; only the author's own comment can be removed. */
    fun deleteComment(id: Int, notify: ResultCallback<T, SimpleReturn>) {
        val params = RequestBuilder.create("App.WorkReview.RemoveFeedback")
            .add("id", id.toString())
            .build()
        request(service(AppApiService::class.java).removeWorkFeedback(params), notify)
    }

    /** App.WorkReview.AddFeedback: a comment on the book (pid 0) or a reply to comment pid. */
    fun submitReply(sysId: String, content: String, pid: Int, type: Int, bookId: Int, notify: ResultCallback<T, SimpleReturn>) {
        val params = RequestBuilder.create("App.WorkReview.AddFeedback")
            .add("sysId", sysId)
            .add("content", content)
            .add("pid", pid.toString())
            .add("type", type.toString())
            .add("book_id", bookId.toString())
            .build()
        request(service(AppApiService::class.java).addWorkFeedback(params), notify)
    }

    /** App.Identity.ReportSubmission: reports a comment (type 1) or a chapter (type 3). */
    fun submitReport(id: Int, type: Int, reason: String, notify: ResultCallback<T, SimpleReturn>) {
        val params = RequestBuilder.create("App.Identity.ReportSubmission")
            .add("id", id.toString())
            .add("type", type.toString())
            .add("reason", reason)
            .build()
        request(service(AppApiService::class.java).submitIdentityReport(params), notify)
    }
}
