/*
 * Builds the home screen's requests for personalized, complimentary, recommended and banner lists,
 * then passes each one to the inherited call together with the caller's callback. Every method
 * follows the same path. It names the service with RequestBuilder.create, adds its parameters as
 * strings and builds them. It then hands the matching AppApiService method to call.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback
import app.home.HomeView
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo

class HomeRecommendRequest : ApiRepository<HomeView>(){
    /**
     * Page size is fixed at 10. For channel_type 1 and page 2, the parameters are channel_type
     * "1", page "2" and limit "10".
     */
    fun loadPersonalizedRecommendations(channel_type:Int,page:Int, callback: ResultCallback<HomeView,BaseListInfo<NovelInfo>>){
        val ps = RequestBuilder.create("App.HomePage.PersonalizedRecommendation")
            .add("channel_type",channel_type.toString()).add("page",page.toString()).add("limit","10").build()
        call(createService(AppApiService::class.java)
            .getPersonalizedRecommendations(ps),callback)
    }

    fun loadComplimentaryWorks(channel_type:Int, callback: ResultCallback<HomeView,BaseListInfo<NovelInfo>>){
        val ps = RequestBuilder.create("App.Complimentary.Main")
            .add("channel_type",channel_type.toString()).build()
        call(createService(AppApiService::class.java)
            .getComplimentaryMain(ps),callback)
    }

    /**
     * Sends no parameters beyond the service name, so the request carries no channel or page.
     */
    fun loadAdvertisementBanners(callback:ResultCallback<HomeView,BaseListInfo<HomeBannerInfo>>){
        val ps = RequestBuilder.create("App.HomePage.AdvertisementBanner")
            .build()
        call(createService(AppApiService::class.java).getAdvertisementBanner(ps),callback)
    }

    fun loadRecommendedWorks(channel_type:Int, callback: ResultCallback<HomeView,BaseListInfo<NovelInfo>>){
        val ps = RequestBuilder.create("App.HomePage.RecommendedWorks")
            .add("channel_type",channel_type.toString()).build()
        call(createService(AppApiService::class.java)
            .getRecommendedWorks(ps),callback)
    }
}
