/*
 * Fetches video ranking and recommendation lists for MReBoActivity. Each method turns channelType,
 * and page where it has one, into strings and names a Stream or StreamMain service. It then sends
 * the matching AppApiService call through request, and the callback receives a BaseListInfo of
 * VideoInfo. The paged lists share a fixed page size of 12, while the trending list sends no
 * paging fields.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.MReBoActivity

class VideoRecommendApi : ApiRepository<MReBoActivity>() {

    /** 免费排行 */
    fun getFreeRatings(channelType: Int, page: Int, notify: ResultCallback<MReBoActivity, BaseListInfo<VideoInfo>>) {
        // The page is passed through unchanged, so the caller's page numbering decides which slice
        // is requested, while limit stays at 12.
        val params = RequestBuilder.create("App.Stream.freeRatings")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "12")
            .build()
        request(service(AppApiService::class.java).getFreeRatings(params), notify)
    }

    /** VIP 排行 */
    fun getVipRatings(channelType: Int, page: Int, notify: ResultCallback<MReBoActivity, BaseListInfo<VideoInfo>>) {
        // This call takes the same parameters as the free list and differs only in the service
        // name and the AppApiService method used.
        val params = RequestBuilder.create("App.Stream.vipRatings")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "12")
            .build()
        request(service(AppApiService::class.java).getVipRatings(params), notify)
    }

    /** 为你推荐 */
    fun getCustomRecommendations(channelType: Int, page: Int, notify: ResultCallback<MReBoActivity, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.StreamMain.CustomRecommendations")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "12")
            .build()
        request(service(AppApiService::class.java).getCustomRecommendations(params), notify)
    }

    /** 热门推荐 */
    fun getTrendingVideos(channelType: Int, notify: ResultCallback<MReBoActivity, BaseListInfo<VideoInfo>>) {
        // Only channel_type is sent, so the number of results depends on the service's own
        // default.
        val params = RequestBuilder.create("App.StreamMain.Trending")
            .add("channel_type", channelType.toString())
            .build()
        request(service(AppApiService::class.java).getTrendingStreams(params), notify)
    }
}
