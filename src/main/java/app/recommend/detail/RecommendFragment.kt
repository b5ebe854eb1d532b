package app.recommend.detail

import app.adapter.VideoPagerAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseMvpFragment
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import databinding.FragmentRecommendBinding
import dialogs.RewardHelper
import dialogs.SignInDialog
import app.common.ShowVideosEvent
import app.config.UserInfoManager
import app.api2.StreamRequest
import ri.c_2

class RecommendFragment : BaseMvpFragment<StreamRequest, FragmentRecommendBinding>(){

    private lateinit var adapter: VideoPagerAdapter

    private var recommendId = 0
    private var adsId  = 0

    private var page = 1;

    private var videos = mutableListOf<VideoInfo>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend2
    }

    override fun initView() {
        adapter = VideoPagerAdapter(childFragmentManager, lifecycle)

        getBinding().viewPager.adapter = adapter
        // Keeps one page created on each side of the current one, so a neighbour is ready before
        // it is swiped in.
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

                // Sent on every page change; paired with the "inVisible" event sent from F1 and
                // N1.
                c_2.f().q(ShowVideosEvent("visible"))

                val currentItem = getBinding().viewPager.currentItem

                val adapter  = getBinding().viewPager.adapter as VideoPagerAdapter

                // Landing on the last page loaded so far triggers the next batch, which is
                // appended after it.
                if(currentItem == adapter.itemCount-1){
                    page++
                    fetchVideos()
                }

                //回传进度
                if(videos[position].is_ads == 1){
                    adsId = videos[position].id
                    t5.c_2.d().O("ads_id",adsId);
                }else{
                    recommendId = videos[position].id
                    t5.c_2.d().O("recommend_id",recommendId)
                }

            }
        })
    }

    override fun M1() {
        super.M1()
    }

    override fun F1() {
        super.F1()

        c_2.f().q(ShowVideosEvent("inVisible"))
    }

    override fun N1() {
        super.N1()

        c_2.f().q(ShowVideosEvent("inVisible"))
    }

    override fun K1() {
        super.K1()


        // Loads only when nothing is loaded yet, so coming back to K1 does not append the same
        // batch again.
        if(videos.isEmpty()){
            fetchVideos()
        }

    }

    fun fetchVideos(){

        // Uses the same "recommend_id" and "ads_id" keys that onPageSelected passes the selected
        // ids under. 0 is the fallback argument.
        recommendId = t5.c_2.d().t("recommend_id", 0)
        adsId = t5.c_2.d().t("ads_id",0)

        getPresenter().loadRecommendList(recommendId.toString() , adsId.toString() ){ _, res ->

            videos.addAll(res.items)
            // Both lists must grow together; onPageSelected reads videos by pager position.
            adapter.videoList.addAll(res.items)

            adapter.notifyDataSetChanged()
        }

    }

    override fun u1() {
        super.u1()
    }


    override fun initData() {

        requestSignList()

    }


    //签到
    fun requestSignList() {
        // The sign list is requested only when SignInDialog.shouldShow() allows it.
        if (SignInDialog.shouldShow()) {
            getPresenter().loadActions { _, res ->
                val signList = res.items
                // A null or empty list shows no dialog.
                if (signList != null && signList.isNotEmpty()) {
                    v()?.let { activity ->
                        SignInDialog.show(activity, res.sign_days, signList) { dialog ->
                            getPresenter().loadActionLog { _, _ ->
                                getPresenter().loadAccountData { _,userInfo ->
                                    UserInfoManager.saveUserInfo(userInfo)
                                    MyApplication.getInstance().getAppViewModel().userInfo.r(userInfo)
                                }
                                val alarmClock = res.sign_days;
                                // Bounds sign_days to 0..6 before indexing. For example, sign_days
                                // 3 rewards signList[3].coins, the fourth entry. The list still
                                // needs more than sign_days entries.
                                if(alarmClock < 7){
                                    val signCoins = signList[alarmClock].coins
                                    RewardHelper.showReward(v(),signCoins)
                                }

                                // Dismissed inside the loadActionLog callback. Account data is
                                // still loading in its own callback at this point.
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

}
