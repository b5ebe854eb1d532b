/*
 * Groups the identity screen's requests, and every method builds its request the same way. It
 * calls RequestBuilder.create with a service name, adds any string parameters and calls build. It
 * then hands the AppApiService method and the caller's callback to the inherited call. Only
 * loadLocationPreference adds a parameter; every other method sends the service name alone. Some
 * service names share one AppApiService method, so the service name string, not the Kotlin method
 * called, decides what the request asks for.
 */
package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.api.ResultCallback
import app.recommend.detail.IdentityFragment
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.GiftInfo
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.HomeChannelInfo
import com.ralrelix.ralrelix.m_entity.SignListInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.StatusInfo

class IdentityRequest : ApiRepository<IdentityFragment>(){
    /**
     * position_type defaults to 3, so a caller passing only a callback sends position_type "3".
     * Any value is sent as its decimal string.
     */
    fun loadLocationPreference(position_type:Int=3,callback: ResultCallback<IdentityFragment,BaseListInfo<HomeBannerInfo>>){
        val ps = RequestBuilder.create("App.HomePage.LocationPreference")
            .add("position_type",position_type.toString())
            .build()
        call(createService(AppApiService::class.java)
            .getLocationPreferences(ps),callback)
    }

    fun claimReward(callback: ResultCallback<IdentityFragment,StatusInfo>){
        val ps = RequestBuilder.create("App.Identity.RewardClaim")
            .build()
        call(createService(AppApiService::class.java)
            .claimIdentityReward(ps),callback)
    }

    /**
     * Goes through claimIdentityReward, like claimReward, and also reports a StatusInfo. The two
     * differ only in the service name App.Identity.versionGift.
     */
    fun loadVersionGiftClaim(callback: ResultCallback<IdentityFragment,StatusInfo>){
        val ps = RequestBuilder.create("App.Identity.versionGift")
            .build()
        call(createService(AppApiService::class.java)
            .claimIdentityReward(ps),callback)
    }
    fun loadBroadcastMessages(callback: ResultCallback<IdentityFragment,BaseListInfo<HomeChannelInfo>>){
        val ps = RequestBuilder.create("App.HomePage.BroadcastMessage")
            .build()
        call(createService(AppApiService::class.java)
            .getBroadcastMessages(ps),callback)
    }

    fun loadActionLog(callback: ResultCallback<IdentityFragment,BaseListInfo<SimpleReturn>>){
        val ps = RequestBuilder.create("App.IdentityLogin.ActionLog")
            .build()
        call(createService(AppApiService::class.java)
            .getIdentityLoginActionLog(ps),callback)
    }

    fun loadActions(callback: ResultCallback<IdentityFragment,BaseListInfo<SignListInfo>>){
        val ps = RequestBuilder.create("App.IdentityLogin.Actions")
            .build()
        call(createService(AppApiService::class.java)
            .getIdentityLoginActions(ps),callback)
    }

    /**
     * Shares getRewardCondition and the GiftInfo result with loadRewardCondition. Only the service
     * name App.Identity.versionGiftStatus tells the two apart.
     */
    fun loadVersionGiftStatus(callback: ResultCallback<IdentityFragment,GiftInfo>){
        val ps = RequestBuilder.create("App.Identity.versionGiftStatus")
            .build()
        call(createService(AppApiService::class.java)
            .getRewardCondition(ps),callback)
    }

    fun loadRewardCondition(callback: ResultCallback<IdentityFragment,GiftInfo>){
        val ps = RequestBuilder.create("App.Identity.RewardCondition")
            .build()
        call(createService(AppApiService::class.java)
            .getRewardCondition(ps),callback)
    }

    /**
     * Returns the account as UserInfo. StreamRequest.loadAccountData sends the same service name
     * for a RecommendFragment caller.
     */
    fun loadAccountData(callback: ResultCallback<IdentityFragment,UserInfo>){
        val ps = RequestBuilder.create("App.Identity.AccountData")
            .build()
        call(createService(AppApiService::class.java)
            .getAccountData(ps),callback)
    }
}
