package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.callback.ResultCallback2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.m_autopay.MAutoPayManagerActivity

/**
 * Requests of the auto-pay manager: the user's books and series with auto-buy on, and switching
 * one of them on (1) or off (2).
 */
class AutoPayPresenter : ApiRepository<MAutoPayManagerActivity>() {

    /** App.Identity.PurchaseInfo: a page of the books with auto-buy on. */
    fun loadAutoPayList(page: Int, callback: ResultCallback<MAutoPayManagerActivity, BaseListInfo<NovelInfo>>) {
        val params = RequestBuilder.create("App.Identity.PurchaseInfo").add("page", page.toString()).build()
        request(service<AppApiService>().getPurchaseInfo(params), callback)
    }

    /** App.Identity.AutoPurchase: auto-buy of a book on (1) or off (2). */
    fun setAutoPay(novelId: Int, status: Int, callback: ResultCallback2<SimpleReturn>) {
        val params = RequestBuilder.create("App.Identity.AutoPurchase")
            .add("book_id", novelId.toString())
            .add("type", status.toString())
            .build()
        requestSingle(service<AppApiService>().autoPurchaseIdentity(params), callback)
    }

    /** App.Identity.ClipPurchaseInfo: a page of the series with auto-buy on. */
    fun loadAutoPayVideoList(page: Int, callback: ResultCallback<MAutoPayManagerActivity, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.Identity.ClipPurchaseInfo").add("page", page.toString()).build()
        request(service<AppApiService>().getClipPurchaseInfo(params), callback)
    }

    /** App.Identity.AutoClipPurchase: auto-buy of a series on (want 1) or off (want 2). */
    fun setChapterAutoPay(want: Int, chapterId: Int, callback: ResultCallback2<SimpleReturn>) {
        val params = RequestBuilder.create("App.Identity.AutoClipPurchase")
            .add("video_id", chapterId.toString())
            .add("type", want.toString())
            .build()
        requestSingle(service<AppApiService>().autoPurchaseClip(params), callback)
    }
}
