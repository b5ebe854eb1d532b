/*
 * Collects the recommend feed's requests: account data, custom recommendation pages, ad details, a
 * recommend list, and the login action log and actions. Each method that sends a request builds
 * parameters with RequestBuilder. It then passes the AppApiService call and the RecommendFragment
 * callback to the inherited call. Several service names are also sent the same way by
 * IdentityRequest and WorkRequest.
 */
package app.api2

import androidx.lifecycle.MutableLiveData
import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.recommend.detail.RecommendFragment
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.KeChengDetailInfo
import com.ralrelix.ralrelix.m_entity.SignListInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.VideoInfo

class StreamRequest : ApiRepository<RecommendFragment>(){
    /**
     * Starts with no value, because MutableLiveData() is created without an initial one. Observers
     * receive nothing until a value is set.
     */
    var loadingState = MutableLiveData<Boolean>()

    fun loadAccountData(callback: ResultCallback<RecommendFragment,UserInfo>){
        val ps = RequestBuilder.create("App.Identity.AccountData")
            .build()
        call(createService(AppApiService::class.java)
            .getAccountData(ps),callback)
    }

    /**
     * Page size is fixed at 10. channel_type 2 with page 1 sends channel_type "2", page "1" and
     * limit "10", and results are VideoInfo lists.
     */
    fun loadCustomRecommendations(channel_type:Int,page:Int, callback: ResultCallback<RecommendFragment,BaseListInfo<VideoInfo>>){
        val ps = RequestBuilder.create("App.StreamMain.CustomRecommendations")
            .add("channel_type",channel_type.toString())
            .add("page",page.toString())
            .add("limit","10")
            .build()
        call(createService(AppApiService::class.java)
            .getCustomRecommendations(ps),callback)
    }

    // Only builds the request parameters; no request is sent.
    fun prepareRecommendAds(id: String,callback: ResultCallback<RecommendFragment,VideoInfo>){
        RequestBuilder.create("App.Stream.RecommendAdsInfo")
            .add("id",id)
            .build()
    }

    /**
     * Uses the same service name and id key as prepareRecommendAds. This method sends the request
     * and reports a KeChengDetailInfo.
     */
    fun loadRecommendAdsDetail(id: String,callback: ResultCallback<RecommendFragment,KeChengDetailInfo>){
        val ps = RequestBuilder.create("App.Stream.RecommendAdsInfo")
            .add("id",id)
            .build()
        call(createService(AppApiService::class.java)
            .getRecommendAdsInfo(ps),callback)
    }

    /**
     * Both ids are sent as given strings under recommend_id and ads_id. No paging parameters are
     * sent.
     */
    fun loadRecommendList(recommend_id:String,ads_id:String,callback: ResultCallback<RecommendFragment,BaseListInfo<VideoInfo>>){
        val ps = RequestBuilder.create("App.Stream.RecommendList")
            .add("recommend_id",recommend_id)
            .add("ads_id",ads_id)
            .build()
        call(createService(AppApiService::class.java)
            .getRecommendList(ps),callback)
    }

    fun loadActionLog(callback: ResultCallback<RecommendFragment,BaseListInfo<SimpleReturn>>){
        val ps = RequestBuilder.create("App.IdentityLogin.ActionLog")
            .build()
        call(createService(AppApiService::class.java)
            .getIdentityLoginActionLog(ps),callback)
    }

    fun loadActions(callback: ResultCallback<RecommendFragment,BaseListInfo<SignListInfo>>){
        val ps = RequestBuilder.create("App.IdentityLogin.Actions")
            .build()
        call(createService(AppApiService::class.java)
            .getIdentityLoginActions(ps),callback)
    }
}
