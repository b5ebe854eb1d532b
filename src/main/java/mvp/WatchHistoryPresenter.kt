package mvp

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.m_bookshelf.MWatchHistoryActivity

/** The watch history: its pages, and deleting records. */
class WatchHistoryPresenter : ApiRepository<MWatchHistoryActivity>() {

    /** App.Stream.ViewLog: a page of the series watched, latest first. */
    fun loadVideoList(page: Int, notify: ResultCallback<MWatchHistoryActivity, BaseListInfo<VideoInfo>>) {
        val params = RequestBuilder.create("App.Stream.ViewLog")
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        request(service<AppApiService>().getStreamViewLog(params), notify)
    }

    /** App.Stream.DeleteViewLog: deletes the records ids (their series video_ids), comma-separated. */
    fun deleteVideos(ids: String, videoIds: String, notify: ResultCallback<MWatchHistoryActivity, SimpleReturn>) {
        val params = RequestBuilder.create("App.Stream.DeleteViewLog")
            .add("ids", ids)
            .add("video_ids", videoIds)
            .build()
        request(service<AppApiService>().deleteStreamViewLog(params), notify)
    }
}
