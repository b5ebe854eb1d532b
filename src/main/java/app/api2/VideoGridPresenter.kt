package app.api2

import androidx.fragment.app.Fragment
import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.VideoInfo

/** The rankings of series (the home's grid pages and the ranking screen's pages). */
class VideoGridPresenter : ApiRepository<Fragment>() {

    /** App.Stream.Ratings: the series ranked by sortType (1..6), of one channel (0 all, 1 male, 2 female). */
    fun loadVideos(sortType: Int, channelType: Int, notify: ResultCallback<Fragment, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.Stream.Ratings")
            .add("sort_type", sortType.toString())
            .add("channel_type", channelType.toString())
            .build()
        request(service<AppApiService>().getStreamRatings(params), notify)
    }
}
