package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.callback.ResultCallback2
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.VideoDetailInfo
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity

/**
 * The player's calls: a series' details and episodes, one episode's access and source, buying it,
 * following the series, its auto-buy setting, and the ad banners of the pay dialog.
 */
class VideoPlayerPresenter : ApiRepository<MVideoPlayerActivity>() {

    /** App.StreamEpisode.Info: whether the user may watch the episode (then its source), and the user's coins. */
    fun getChapterInfo(id: Int, notify: ResultCallback2<VideoChapter>) {
        val params = RequestBuilder.create("App.StreamEpisode.Info")
            .add("chapter_id", id.toString())
            .build()
        requestSingle(service<AppApiService>().getEpisodeInfo(params), notify)
    }

    /** App.StreamEpisode.SinglePurchase: buys one episode with coins. */
    fun buyChapter(id: Int, notify: ResultCallback<MVideoPlayerActivity, SimpleReturn>) {
        val params = RequestBuilder.create("App.StreamEpisode.SinglePurchase")
            .add("chapter_id", id.toString())
            .build()
        request(service<AppApiService>().purchaseEpisodeSingle(params), notify)
    }

    /** App.Stream.Inquiries: the series' name, cover and follow state. */
    fun getVideoDetail(videoId: Int, notify: ResultCallback<MVideoPlayerActivity, VideoDetailInfo>) {
        val params = RequestBuilder.create("App.Stream.Inquiries")
            .add("id", videoId.toString())
            .build()
        request(service<AppApiService>().getStreamInquiries(params), notify)
    }

    /** App.Stream.AdventuresV2: a page of the series' episodes, in order (sort 1), with the total. */
    fun getChapterList(videoId: Int, sort: Int, page: Int, limit: Int, notify: ResultCallback<MVideoPlayerActivity, BaseListInfo<VideoChapter>>) {
        val params = RequestBuilder.create("App.Stream.AdventuresV2")
            .add("video_id", videoId.toString())
            .add("sort", sort.toString())
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(service<AppApiService>().getStreamAdventures(params), notify)
    }

    /** App.Stream.AddToLibrary: follows the series. */
    fun addToShelf(videoId: Int, chapterId: Int = 0, notify: ResultCallback<MVideoPlayerActivity, SimpleReturn>) {
        val params = RequestBuilder.create("App.Stream.AddToLibrary")
            .add("video_id", videoId.toString())
            .add("chapter_id", chapterId.toString())
            .build()
        request(service<AppApiService>().addStreamToLibrary(params), notify)
    }

    /** App.Stream.RemoveFromLibrary: unfollows the series in ids (comma-separated). */
    fun removeFromShelf(ids: String, notify: ResultCallback2<SimpleReturn>) {
        val params = RequestBuilder.create("App.Stream.RemoveFromLibrary")
            .add("video_ids", ids)
            .build()
        requestSingle(service<AppApiService>().removeStreamFromLibrary(params), notify)
    }

    /** App.HomePage.AdvertisementBanner: the ad banners. */
    fun getBannerList(notify: ResultCallback<MVideoPlayerActivity, BaseListInfo<HomeBannerInfo>>) {
        val params = RequestBuilder.create("App.HomePage.AdvertisementBanner").build()
        request(service<AppApiService>().getAdvertisementBanner(params), notify)
    }

    /** App.Identity.AutoClipPurchase: type 1 buys the series' locked episodes by themselves, 2 stops it. */
    fun setAutoPay(videoId: Int, type: Int, notify: ResultCallback2<SimpleReturn>) {
        val params = RequestBuilder.create("App.Identity.AutoClipPurchase")
            .add("video_id", videoId.toString())
            .add("type", type.toString())
            .build()
        requestSingle(service<AppApiService>().autoPurchaseClip(params), notify)
    }
}
