package presenter

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_ui.m_bookshelf.MReadHistoryActivity

/** The reading history: its pages, and deleting records. */
class ReadHistoryPresenter : ApiRepository<MReadHistoryActivity>() {

    /** App.Work.PastWorks: a page of the books read, latest first. */
    fun loadHistory(page: Int, notify: ResultCallback<MReadHistoryActivity, BaseListInfo<NovelInfo>>) {
        val params = RequestBuilder.create("App.Work.PastWorks")
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        request(service<AppApiService>().getPastWorks(params), notify)
    }

    /** App.Work.DeletePastWorks: deletes the records ids (their books bookIds), comma-separated. */
    fun deleteHistory(ids: String, bookIds: String, notify: ResultCallback<MReadHistoryActivity, SimpleReturn>) {
        val params = RequestBuilder.create("App.Work.DeletePastWorks")
            .add("ids", ids)
            .add("book_ids", bookIds)
            .build()
        request(service<AppApiService>().deletePastWorks(params), notify)
    }
}
