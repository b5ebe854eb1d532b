package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.recommend.detail.VideoHomeFragment
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.VideoHomeBannerInfo
import com.ralrelix.ralrelix.m_entity.VideoInfo

/**
 * The video home's sections: banners, the floating promotion, the hot, SVIP and free lists and the
 * paged "guess you like" list.
 */
class HomePresenter : ApiRepository<VideoHomeFragment>() {

    /** App.StreamMain.LanguagePreference: the banners. */
    fun getBanners(notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoHomeBannerInfo>>) {
        val params = RequestBuilder.create("App.StreamMain.LanguagePreference").build()
        request(service<AppApiService>().getLanguagePreferences(params), notify)
    }

    /** App.StreamMain.AdPromotion: the floating promotion (its first item). */
    fun getFloatInfo(notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoHomeBannerInfo>>) {
        val params = RequestBuilder.create("App.StreamMain.AdPromotion").build()
        request(service<AppApiService>().getAdPromotion(params), notify)
    }

    /** App.StreamMain.Trending: the hot series. */
    fun getReBoVideos(channelType: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.StreamMain.Trending")
            .add("channel_type", channelType.toString())
            .build()
        request(service<AppApiService>().getTrendingStreams(params), notify)
    }

    /** App.Stream.vipRatings: the first page of the SVIP ranking. */
    fun getSvipVideos(channelType: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.Stream.vipRatings")
            .add("channel_type", channelType.toString())
            .add("page", "1")
            .add("limit", "12")
            .build()
        request(service<AppApiService>().getVipRatings(params), notify)
    }

    /** App.Stream.freeRatings: the first page of the free ranking. */
    fun getFreeVideos(channelType: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.Stream.freeRatings")
            .add("channel_type", channelType.toString())
            .add("page", "1")
            .add("limit", "12")
            .build()
        request(service<AppApiService>().getFreeRatings(params), notify)
    }

    /** App.StreamMain.CustomRecommendations: a page of "guess you like", ten a page. */
    fun getXiHuangVideos(channelType: Int, page: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.StreamMain.CustomRecommendations")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        request(service<AppApiService>().getCustomRecommendations(params), notify)
    }
}
