/*
 * Offers the novel-detail calls for any view type T, so they are not tied to one activity. Each
 * method converts its ids to strings, builds the parameters with RequestBuilder.create and sends
 * the matching AppApiService call through request with a callback typed to T. The methods keep no
 * state and do not depend on one another's order.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_entity.SimilarInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn

/**
 * Generic version of the novel detail calls.
 */
class WorkApi<T> : ApiRepository<T>() {

    /**
     * App.Work.AddToInventory — 将整本小说加入书架
     * @param bookId    小说ID
     * @param chapterId 章节ID
     */
    fun addToInventory(bookId: Int, chapterId: Int, notify: ResultCallback<T, SimpleReturn>) {
        val params = RequestBuilder.create("App.Work.AddToInventory")
            .add("book_id", bookId.toString())
            .add("chapter_id", chapterId.toString())
            .build()
        request(service(AppApiService::class.java).addWorkToInventory(params), notify)
    }

    /**
     * App.WorkCategory.CompletedChapters — 相似完结小说
     * @param id 书籍ID
     */
    fun getCompletedChapters(id: Int, notify: ResultCallback<T, SimilarInfo>) {
        // The parameter named id is sent under book_id, so callers must pass a book id here.
        val params = RequestBuilder.create("App.WorkCategory.CompletedChapters")
            .add("book_id", id.toString())
            .build()
        request(service(AppApiService::class.java).getCompletedChapters(params), notify)
    }

    /**
     * App.WorkReview.FeedbackList — 小说反馈列表
     * @param bookId 小说ID
     */
    fun getFeedbackList(bookId: Int, notify: ResultCallback<T, BaseListInfo<CommentInfo>>) {
        // The fixed order 0, page 1 and limit 2 are the same as in NovelWorkApi.getFeedbackList,
        // so only that first short page is fetched.
        val params = RequestBuilder.create("App.WorkReview.FeedbackList")
            .add("book_id", bookId.toString())
            .add("order", "0")
            .add("page", "1")
            .add("limit", "2")
            .build()
        request(service(AppApiService::class.java).getWorkReviewFeedbacks(params), notify)
    }

    /** 作品详情 */
    fun getWorkDetails(id: Int, notify: ResultCallback<T, NovelDetailInfo?>) {
        // Here the callback's data type is nullable, unlike in NovelWorkApi and WorkChapterApi, so
        // handlers must accept a null NovelDetailInfo.
        val params = RequestBuilder.create("App.Work.WorkDetails")
            .add("id", id.toString())
            .build()
        request(service(AppApiService::class.java).getWorkDetails(params), notify)
    }
}
