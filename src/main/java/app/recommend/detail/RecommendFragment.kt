/*
 * Pages through recommended videos in a ViewPager2, with batches loaded from the StreamRequest
 * presenter. Each page selection saves the shown video's id to MMKV, under "ads_id" or
 * "recommend_id". fetchVideos reads both ids back and sends them as strings, so each batch is
 * keyed by the last ids viewed, even after a restart. videos and adapter.videoList grow together,
 * so a page position indexes both. initData separately runs the daily sign-in flow, which ends by
 * refreshing the stored user info.
 */
package app.recommend.detail

import app.adapter.VideoPagerAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseMvpFragment
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import app.binding.FragmentRecommendBinding
import dialogs.RewardHelper
import dialogs.SignInDialog
import app.common.ShowVideosEvent
import app.config.UserInfoManager
import app.api2.StreamRequest
import org.greenrobot.eventbus.EventBus
import storage.AppPreferences

class RecommendFragment : BaseMvpFragment<StreamRequest, FragmentRecommendBinding>(){

    private lateinit var adapter: VideoPagerAdapter

    /**
     * The last viewed non-ad and ad ids; they are written on page selection and reloaded from MMKV
     * before each request.
     */
    private var recommendId = 0
    private var adsId  = 0

    /**
     * Incremented before fetchVideos but never passed to loadRecommendList; the two stored ids are
     * what select the batch.
     */
    private var page = 1;

    /**
     * Holds the same items in the same order as adapter.videoList, which is what makes
     * videos[position] in onPageSelected the video on the shown page.
     */
    private var videos = mutableListOf<VideoInfo>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend2
    }

    override fun initView() {
        // childFragmentManager and this fragment's lifecycle tie the page fragments to this
        // fragment instead of the activity.
        adapter = VideoPagerAdapter(childFragmentManager, lifecycle)

        getBinding().viewPager.adapter = adapter
        // Keeps one page on each side of the current one alive.
        getBinding().viewPager.offscreenPageLimit = 1

        getBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Sent on every page change; paired with the "inVisible" event sent from onPause
                // and onStop.
                EventBus.getDefault().post(ShowVideosEvent("visible"))

                val currentItem = getBinding().viewPager.currentItem

                val adapter  = getBinding().viewPager.adapter as VideoPagerAdapter

                //回传进度
                if(videos[position].is_ads == 1){
                    // Ads are tracked apart from normal videos. An ad leaves recommendId
                    // unchanged, so after viewing video 40 and then ad 7, the next request sends
                    // "40" and "7".
                    adsId = videos[position].id
                    AppPreferences.mmkv().encode("ads_id",adsId);
                }else{
                    recommendId = videos[position].id
                    AppPreferences.mmkv().encode("recommend_id",recommendId)
                }

                // Landing on the last page loaded so far triggers the next batch, which is
                // appended after it. It comes after the progress above, so that the batch starts
                // after this page.
                if(currentItem == adapter.itemCount-1){
                    page++
                    fetchVideos()
                }

            }
        })
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()

        EventBus.getDefault().post(ShowVideosEvent("inVisible"))
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().post(ShowVideosEvent("inVisible"))
    }

    override fun onResume() {
        super.onResume()


        // Loads only when nothing is loaded yet, so coming back to onResume does not append the
        // same batch again.
        if(videos.isEmpty()){
            fetchVideos()
        }

    }

    fun fetchVideos(){

        // Read from MMKV rather than the fields, so the first load after a restart carries the
        // previous session's ids; 0 means nothing is stored.
        recommendId = AppPreferences.mmkv().decodeInt("recommend_id", 0)
        adsId = AppPreferences.mmkv().decodeInt("ads_id",0)

        getPresenter().loadRecommendList(recommendId.toString() , adsId.toString() ){ _, res ->

            videos.addAll(res.items)
            // Appended in step with videos, keeping the two lists index-aligned.
            adapter.videoList.addAll(res.items)

            // Refreshes every page, not just the appended range.
            adapter.notifyDataSetChanged()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initData() {

        requestSignList()

    }


    //签到
    fun requestSignList() {
        // The whole chain, including the network calls, runs only when shouldShow() is true.
        if (SignInDialog.shouldShow()) {
            getPresenter().loadActions { _, res ->
                val signList = res.items
                // A null or empty list shows no dialog.
                if (signList != null && signList.isNotEmpty()) {
                    activity?.let { activity ->
                        SignInDialog.show(activity, res.sign_days, signList) { dialog ->
                            getPresenter().loadActionLog { _, _ ->
                                getPresenter().loadAccountData { _,userInfo ->
                                    UserInfoManager.saveUserInfo(userInfo)
                                    MyApplication.getInstance().getAppViewModel().userInfo.setValue(userInfo)
                                }
                                val signDays = res.sign_days;
                                // sign_days indexes the reward list directly: with 3 days signed,
                                // the coins of signList[3], the fourth entry, are shown; 7 or more
                                // shows no reward.
                                if(signDays < 7){
                                    val signCoins = signList[signDays].coins
                                    RewardHelper.showReward(activity,signCoins)
                                }

                                // Dismissed once loadActionLog returns; the loadAccountData
                                // callback may still arrive later.
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

}
