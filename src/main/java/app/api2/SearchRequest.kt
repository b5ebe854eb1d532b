/*
 * Supplies the search screen's data: a default rated list, keyword results by page, and popular
 * work names and popular results. Each method builds its parameters with RequestBuilder and hands
 * the matching AppApiService call to the inherited call.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.api.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_ui.m_search.MSearchActivity

class SearchRequest : ApiRepository<MSearchActivity>(){
    /**
     * All parameters are fixed, and none come from the caller. The method asks App.Work.Ratings
     * for sort_type "2" with channel_type "0" and 20 items.
     */
    fun loadSearchDefaults(callback: ResultCallback<MSearchActivity,BaseListInfo<NovelInfo>>){
        val ps = RequestBuilder.create("App.Work.Ratings")
            .add("sort_type","2")
            .add("channel_type", "0")
            .add("limit", "20").build()
        call(createService(AppApiService::class.java)
            .getWorkRatings(ps),callback)
    }

    /**
     * keyword is sent unchanged. Page 2 sends page "2" with the fixed limit "20".
     */
    fun searchWorks(keyword:String, page: Int, callback: ResultCallback<MSearchActivity,BaseListInfo<NovelInfo>>){
        val ps = RequestBuilder.create("App.Work.SearchResults")
            .add("keyword", keyword)
            .add("page", page.toString())
            .add("limit", "20").build()
        call(createService(AppApiService::class.java)
            .getWorkSearchResults(ps),callback)
    }

    /**
     * Sends only the service name, so there is no paging and the item count is left to the
     * service.
     */
    fun loadPopularSearchWorkNames(callback: ResultCallback<MSearchActivity,BaseListInfo<NovelInfo>>){
        val ps = RequestBuilder.create("App.Work.PopularSearchWorkNames")
            .build()
        call(createService(AppApiService::class.java)
            .getPopularSearchWorkNames(ps),callback)
    }

    fun loadPopularSearchResults(callback: ResultCallback<MSearchActivity,BaseListInfo<NovelInfo>>){
        val ps = RequestBuilder.create("App.Work.PopularSearchResults")
            .build()
        call(createService(AppApiService::class.java)
            .getPopularSearchResults(ps),callback)
    }
}
