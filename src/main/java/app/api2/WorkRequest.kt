/*
 * Issues the detail screen's requests for works and streams. These cover details, click recording,
 * single-chapter purchase, inquiries, adding to and removing from inventory or library, and ad
 * info. The adding and reading methods go through the inherited call with a
 * RecommendDetailFragment callback. The two remove methods use callSimple with a ResultCallback2
 * that carries only the result type. Integer ids are sent as decimal strings.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.callback.ResultCallback2
import app.recommend.detail.RecommendDetailFragment
import com.ralrelix.ralrelix.m_entity.KeChengDetailInfo
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.VideoDetailInfo

class WorkRequest : ApiRepository<RecommendDetailFragment>(){
    fun loadWorkDetails(id:Int, callback: ResultCallback<RecommendDetailFragment,NovelDetailInfo>){
        val ps = RequestBuilder.create("App.Work.WorkDetails")
            .add("id",id.toString())
            .build()
        call(createService(AppApiService::class.java)
            .getWorkDetails(ps),callback)
    }

    /**
     * Sends the item's id under the key id, so id 42 becomes id "42", and expects only a
     * SimpleReturn back.
     */
    fun recordRecommendClick(id: Int, callback: ResultCallback<RecommendDetailFragment,SimpleReturn>){
        val ps = RequestBuilder.create("App.Stream.RecommendClick")
            .add("id",id.toString())
            .build()
        call(createService(AppApiService::class.java)
            .recordRecommendClick(ps),callback)
    }

    /**
     * Identifies the chapter by chapter_id alone; no book or video id is sent with it.
     */
    fun purchaseSingleChapter(chapter_id: Int, callback: ResultCallback<RecommendDetailFragment,SimpleReturn>){
        val ps = RequestBuilder.create("App.StreamEpisode.SinglePurchase")
            .add("chapter_id",chapter_id.toString())
            .build()
        call(createService(AppApiService::class.java)
            .purchaseEpisodeSingle(ps),callback)
    }

    fun loadVideoInquiries(id: Int, callback: ResultCallback<RecommendDetailFragment,VideoDetailInfo>){
        val ps = RequestBuilder.create("App.Stream.Inquiries")
            .add("id",id.toString())
            .build()
        call(createService(AppApiService::class.java)
            .getStreamInquiries(ps),callback)
    }

    /**
     * bookId is sent under the snake_case key book_id, next to chapter_id, so both values reach
     * App.Work.AddToInventory.
     */
    fun addToInventory(bookId: Int, chapter_id: Int, callback:ResultCallback<RecommendDetailFragment,SimpleReturn>){
        val ps = RequestBuilder.create("App.Work.AddToInventory")
            .add("book_id",bookId.toString())
            .add("chapter_id",chapter_id.toString())
            .build()
        call(createService(AppApiService::class.java)
            .addWorkToInventory(ps),callback)
    }

    /**
     * Sends video_id as its decimal string to App.Stream.AddToLibrary. This pairs with the
     * video_ids key that removeFromLibrary uses.
     */
    fun addToLibrary(video_id: Int,chapter_id: Int = 0,callback: ResultCallback<RecommendDetailFragment,SimpleReturn>){
        val ps = RequestBuilder.create("App.Stream.AddToLibrary")
            .add("video_id",video_id.toString())
            .build()
        call(createService(AppApiService::class.java)
            .addStreamToLibrary(ps),callback)
    }

    /**
     * ids is passed unchanged as one string under video_ids, and its format is up to the caller.
     * callSimple is used instead of call because the callback is a ResultCallback2 with no view
     * type.
     */
    fun removeFromLibrary(ids:String,callback: ResultCallback2<SimpleReturn>){
        val ps = RequestBuilder.create("App.Stream.RemoveFromLibrary")
            .add("video_ids",ids)
            .build()
        callSimple(createService(AppApiService::class.java)
            .removeStreamFromLibrary(ps),callback)
    }

    /**
     * Mirrors removeFromLibrary for works. ids is sent unchanged under book_ids, and the result
     * reaches a ResultCallback2 through callSimple.
     */
    fun removeFromInventory(ids:String,callback: ResultCallback2<SimpleReturn>){
        val ps = RequestBuilder.create("App.Work.RemoveFromInventory")
            .add("book_ids",ids)
            .build()
        callSimple(createService(AppApiService::class.java)
            .removeWorkFromInventory(ps),callback)
    }

    /**
     * recommendId (a video's recommend_id) is sent under the key id, the same key that
     * loadVideoInquiries and recordRecommendClick use.
     */
    fun loadRecommendAdsInfo(recommendId: Int,callback: ResultCallback<RecommendDetailFragment,KeChengDetailInfo>){
        val ps = RequestBuilder.create("App.Stream.RecommendAdsInfo")
            .add("id",recommendId.toString())
            .build()
        call(createService(AppApiService::class.java)
            .getRecommendAdsInfo(ps),callback)
    }
}
