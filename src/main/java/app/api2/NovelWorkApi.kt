/*
 * Wraps the novel-detail endpoints for MNovelDetailActivity. Each method converts its integer ids
 * to strings, builds the parameters with RequestBuilder.create, picks the matching AppApiService
 * call and passes it on. Most results go through request with a callback typed to the activity.
 * The purchasable-chapter check alone uses requestSingle with a ResultCallback2, which carries
 * only the result type. The methods share no state and can be called in any order.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.callback.ResultCallback2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.AutoPayLastChapterInfo
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_entity.NumInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity

class NovelWorkApi : ApiRepository<MNovelDetailActivity>() {

    /** 加入书架 */
    fun addToInventory(bookId: Int, chapterId: Int, notify: ResultCallback<MNovelDetailActivity, SimpleReturn>) {
        // Both ids go out as decimal strings; for example, book 42 and chapter 7 are sent as "42"
        // and "7".
        val params = RequestBuilder.create("App.Work.AddToInventory")
            .add("book_id", bookId.toString())
            .add("chapter_id", chapterId.toString())
            .build()
        request(service(AppApiService::class.java).addWorkToInventory(params), notify)
    }

    /** 反馈列表 */
    fun getFeedbackList(bookId: Int, notify: ResultCallback<MNovelDetailActivity, BaseListInfo<CommentInfo>>) {
        // Order 0, page 1 and limit 2 are all fixed, so this method always asks for the same first
        // page and cannot page further.
        val params = RequestBuilder.create("App.WorkReview.FeedbackList")
            .add("book_id", bookId.toString())
            .add("order", "0")
            .add("page", "1")
            .add("limit", "2")
            .build()
        request(service(AppApiService::class.java).getWorkReviewFeedbacks(params), notify)
    }

    /** 检查可购买章节数 */
    fun checkCanPurchaseChapter(bookId: Int, notify: ResultCallback2<NumInfo>) {
        // Unlike the WorkChapterApi version, this check is sent whether or not a user is logged
        // in.
        val params = RequestBuilder.create("App.WorkChapter.CanPurchaseChapter")
            .add("book_id", bookId.toString())
            .build()
        requestSingle(service(AppApiService::class.java).getCanPurchaseChapter(params), notify)
    }

    /** 购买最后一期 */
    fun purchaseFinalInstallment(bookId: Int, notify: ResultCallback<MNovelDetailActivity, AutoPayLastChapterInfo>) {
        // Only the book id is sent; no chapter id is passed.
        val params = RequestBuilder.create("App.Work.PurchaseFinalInstallment")
            .add("book_id", bookId.toString())
            .build()
        request(service(AppApiService::class.java).purchaseFinalInstallment(params), notify)
    }

    /** 作品详情 */
    fun getWorkDetails(id: Int, notify: ResultCallback<MNovelDetailActivity, NovelDetailInfo>) {
        // The id is sent under the key id, not book_id as in the other calls here.
        val params = RequestBuilder.create("App.Work.WorkDetails")
            .add("id", id.toString())
            .build()
        request(service(AppApiService::class.java).getWorkDetails(params), notify)
    }
}
