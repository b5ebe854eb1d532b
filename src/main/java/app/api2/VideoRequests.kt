/*
 * Loads video lists for a channel. Each method sends channel_type as text with an action name,
 * then hands the AppApiService call and the callback to the inherited request.
 * getCustomRecommendations also pages its results: the caller picks the page, but the page size is
 * fixed here.
 */
package app.api2

import app.video.VideoDetail
import app.callback.ResultCallback
import app.api.AppApiService
import app.api.RequestBuilder
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.VideoCategoryInfo
import com.ralrelix.ralrelix.m_entity.VideoInfo

class VideoRequests : ApiRepository<VideoDetail>(){
    fun getSectionContent(channelType: Int, notify: ResultCallback<VideoDetail, BaseListInfo<VideoCategoryInfo>>) {
        // "App.HomePage.StyleWorks" returns categories rather than single videos, as the
        // BaseListInfo<VideoCategoryInfo> callback type shows.
        val params = RequestBuilder.create("App.HomePage.StyleWorks")
            .add("channel_type", channelType.toString())
            .build()
        val service = service<AppApiService>()
        service.getSectionContent(params!!)
            .let { request(it, notify) }
    }

    fun getCustomRecommendations(channelType: Int, page: Int, notify: ResultCallback<VideoDetail, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.StreamMain.CustomRecommendations")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        val service = service<AppApiService>()
        // The !! throws a NullPointerException if build() yields null, so no request is sent then.
        service.getCustomRecommendations(params!!)
            .let { request(it, notify) }
    }

    fun getFeaturedVideos(channelType: Int, notify: ResultCallback<VideoDetail, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.StreamMain.FeaturedData")
            .add("channel_type", channelType.toString())
            .build()
        val service = service<AppApiService>()
        // This uses the same channel_type field as the other two methods, but without paging, so a
        // single call covers the whole featured list.
        service.getFeaturedData(params!!)
            .let { request(it, notify) }
    }
}
