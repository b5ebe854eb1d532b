/*
 * Groups the chapter-reading calls for a view type T: the access check, single, bulk and automatic
 * purchase, bookmarks, shelf additions, reading logs and duration reports. Each method builds
 * string parameters with RequestBuilder.create. It then hands the matching AppApiService call
 * either to request, which takes a callback typed to T, or to requestSingle, which takes a
 * ResultCallback2 or a lambda. Two methods first check UserInfoManager.isLoggedIn and do nothing
 * when it returns false. A companion object holds the handler that the log upload sends its reply
 * to.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.callback.ResultCallback2
import app.config.UserInfoManager
import com.ralrelix.ralrelix.m_entity.BookIsFreeInfo
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_entity.NumInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.StatusInfo

class WorkChapterApi<T> : ApiRepository<T>() {

    /**
     * App.WorkChapter.CanPurchaseChapter — 查询可用购买章节数（仅登录时）
     * @param id 书籍ID
     */
    fun checkCanPurchaseChapter(id: Int, notify: ResultCallback2<NumInfo>) {
        // When no user is logged in, the method returns without sending anything and notify is
        // never called, so a caller waiting on that callback gets no answer in this case.
        if (UserInfoManager.isLoggedIn()) {
            val params = RequestBuilder.create("App.WorkChapter.CanPurchaseChapter")
                .add("book_id", id.toString())
                .build()
            requestSingle(service(AppApiService::class.java).getCanPurchaseChapter(params), notify)
        }
    }

    /**
     * App.Work.IsAccessible — 查询书籍是否免费
     */
    fun checkAccessible(id: Int, notify: ResultCallback<T, BookIsFreeInfo>) {
        // Unlike the purchasable-chapter count, this check runs whether or not a user is logged
        // in.
        val params = RequestBuilder.create("App.Work.IsAccessible")
            .add("book_id", id.toString())
            .build()
        request(service(AppApiService::class.java).checkWorkAccessible(params), notify)
    }

    /**
     * App.WorkChapter.SinglePurchaseChapter — 单章节购买
     * @param chapterId 购买的章节ID
     */
    fun purchaseSingleChapter(chapterId: Int, notify: ResultCallback<T, SimpleReturn>) {
        // Only the chapter id is sent, and no book id accompanies it.
        val params = RequestBuilder.create("App.WorkChapter.SinglePurchaseChapter")
            .add("chapter_id", chapterId.toString())
            .build()
        request(service(AppApiService::class.java).purchaseSingleChapter(params), notify)
    }

    /**
     * App.WorkChapter.BulkPurchaseChapter — 批量购买章节
     * @param chapterId 章节ID
     * @param num      购买数量
     */
    fun bulkPurchaseChapters(chapterId: Int, num: Int, notify: ResultCallback2<SimpleReturn?>) {
        // num is sent as text as given, so 5 goes out as "5"; nothing here checks that it is
        // positive.
        val params = RequestBuilder.create("App.WorkChapter.BulkPurchaseChapter")
            .add("chapter_id", chapterId.toString())
            .add("num", num.toString())
            .build()
        requestSingle(service(AppApiService::class.java).purchaseChaptersBulk(params), notify)
    }

    /**
     * App.Identity.AutoPurchase — 身份自动购买
     * @param bookId 书籍ID
     * @param type   购买类型
     */
    fun setAutoPurchase(bookId: Int, type: Int, notify: ResultCallback2<SimpleReturn?>) {
        // type is forwarded as a number string, and its meaning is decided by the caller.
        val params = RequestBuilder.create("App.Identity.AutoPurchase")
            .add("book_id", bookId.toString())
            .add("type", type.toString())
            .build()
        requestSingle(service(AppApiService::class.java).autoPurchaseIdentity(params), notify)
    }

    /**
     * App.WorkChapter.AddBookmark — 书签新增
     * @param chapterId  章节ID
     * @param lineNumber 行数
     * @param summary    书签摘要
     */
    fun addBookmark(chapterId: Int, lineNumber: Int, summary: String, notify: ResultCallback<T, SimpleReturn?>) {
        val params = RequestBuilder.create("App.WorkChapter.AddBookmark")
            .add("chapter_id", chapterId.toString())
            .add("line_number", lineNumber.toString())
            .add("summary", summary)
            .build()
        // The request goes through addWorkChapterBookmark with the
        // "App.WorkChapter.AddBookmark" service name.
        request(service(AppApiService::class.java).addWorkChapterBookmark(params), notify)
    }

    /**
     * App.Work.AddToInventory — 将整本小说添加到书架
     * @param bookId    书籍ID
     * @param chapterId 章节ID
     */
    fun addToInventory(bookId: Int, chapterId: Int, notify: ResultCallback<T, SimpleReturn?>) {
        // This is the same request as WorkApi.addToInventory, except that this callback accepts a
        // nullable SimpleReturn.
        val params = RequestBuilder.create("App.Work.AddToInventory")
            .add("book_id", bookId.toString())
            .add("chapter_id", chapterId.toString())
            .build()
        request(service(AppApiService::class.java).addWorkToInventory(params), notify)
    }

    /**
     * App.WorkChapter.Logs — 行为日志上报（仅登录时，结果不处理）
     */
    fun uploadReadingLogs(sysId: String, id: Int) {
        // When no user is logged in nothing is sent, and this method has no callback to tell
        // anyone either way.
        if (UserInfoManager.isLoggedIn()) {
            val params = RequestBuilder.create("App.WorkChapter.Logs")
                .add("sysId", sysId)
                .add("id", id.toString())
                .build()
            // The reply is handed to the companion's handleStatus, whose body is empty, so nothing
            // acts on the result.
            requestSingle(service(AppApiService::class.java).getWorkChapterLogs(params)) { info ->
                handleStatus(info)
            }
        }
    }

    /**
     * App.WorkChapter.DurationTime — 阅读时长上报
     * @param readMinute  阅读时长（分钟）
     * @param start       阅读开始时间
     * @param end         阅读结束时间
     */
    fun reportReadingDuration(id: Int, bookId: Int, readMinute: Long, start: Long, end: Long, notify: ResultCallback<T, SimpleReturn?>) {
        // The book is sent under bookId rather than book_id as in the other calls here.
        // readMinute, start and end go out unchanged as decimal strings, and nothing here checks
        // that end comes after start.
        val params = RequestBuilder.create("App.WorkChapter.DurationTime")
            .add("id", id.toString())
            .add("bookId", bookId.toString())
            .add("read_minute", readMinute.toString())
            .add("start", start.toString())
            .add("end", end.toString())
            .build()
        request(service(AppApiService::class.java).submitChapterDuration(params), notify)
    }

    companion object {
        fun handleStatus(info: StatusInfo) {}
    }

    /** 获取作品详情 */
    fun getWorkDetails(id: Int, notify: ResultCallback<T, NovelDetailInfo>) {
        // This matches WorkApi.getWorkDetails except that the callback's NovelDetailInfo is
        // non-null.
        val params = RequestBuilder.create("App.Work.WorkDetails")
            .add("id", id.toString())
            .build()
        request(service(AppApiService::class.java).getWorkDetails(params), notify)
    }
}
