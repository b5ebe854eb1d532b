/*
 * Video rank screen. The intent's tab index is logged and applied to three sub-tabs, and six
 * category tabs drive a pager filled by VideoTabPagerAdapter. The chosen sub-tab is published
 * through a companion LiveData separate from RankActivity's. initViews must have filled both tab
 * lists before initData indexes them. Sub-tab clicks log the tab's view tag, store the index and
 * reset the category row to its first page; category clicks move the pager and republish the
 * stored sub-tab.
 */
package com.ralrelix.ralrelix.m_ui.m_rank

import base.BaseMvpActivity2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.adapter.VideoTabPagerAdapter
import app.api2.ApiRepository
import app.binding.ActivityVideoRankBinding
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import keys.VideoRankKeys

/**
 * Same layout logic as RankActivity, but its pages come from VideoTabPagerAdapter.
 */
class VideoRankActivity :
    BaseMvpActivity2<ApiRepository<VideoRankActivity>, ActivityVideoRankBinding>(R.layout.activity_video_rank) {
    /**
     * 分类tab
     */
    var categoryTabs: MutableList<TextView> = ArrayList<TextView>()

    /**
     * 分类子tab
     */
    var subTabs: MutableList<TextView> = ArrayList<TextView>()

    /**
     * 当前选中tab
     */
    var selectedTab: Int = 0

    /**
     * 是否选中tab
     */
    var tabSelected: Boolean = false
    override fun onCreateBefore(bundle: Bundle?) {}
    override fun initData() {
        // Read under the VideoRankKeys key written by start, defaulting to 0. Example: an extra of
        // 1 logs the index-1 title, darkens sub-tab 1 and sets selectedTab to 1. Through
        // selectSubTab it then leaves category 0 selected with the pager on page 0.
        val tabIndex: Int = getIntent().getIntExtra(VideoRankKeys.getTabKey(), 0)
        selectedTab = tabIndex
        var title: String? = null
        when (tabIndex) {
            0 -> title = "综合曝光"
            1 -> title = "男频曝光"
            2 -> title = "女频曝光"
        }
        if (title != null) {
            MyApplication.analytics.logRankEvent(title)
        }
        selectCategoryTab(selectedTab)
        selectSubTab(selectedTab)
        for (tab in categoryTabs) {
            // Handlers compare the clicked view by identity against each list entry, selecting the
            // match and deselecting every other tab.
            tab.setOnClickListener { view ->
                for (i in categoryTabs.indices) {
                    if (categoryTabs.get(i) == view) {
                        selectCategoryTab(i)
                        binding.viewPager.setCurrentItem(i)
                        if (tabSelected) {
                            selectedTabLive.setValue(selectedTab)
                        }
                    } else {
                        resetCategoryTab(i)
                    }
                }
            }
        }
        for (tab in subTabs) {
            tab.setOnClickListener { view ->
                MyApplication.analytics.logRankEvent(java.lang.String.valueOf(view.getTag()))
                for (i in subTabs.indices) {
                    if (subTabs.get(i) == view) {
                        selectSubTab(i)
                    } else {
                        resetSubTab(i)
                    }
                }
            }
        }
    }

    override fun initViews() {
        categoryTabs = mutableListOf(
            binding.tvCategory1,
            binding.tvCategory2,
            binding.tvCategory3,
            binding.tvCategory4,
            binding.tvCategory5,
            binding.tvCategory6
        )
        subTabs = mutableListOf(
            binding.tvOverall,
            binding.tvMale,
            binding.tvFemale
        )
        // The offscreen limit equals the six categories, so every page stays created; swiping is
        // off once the adapter is attached.
        binding.viewPager.setOffscreenPageLimit(categoryTabs.size)
        binding.viewPager.setUserInputEnabled(true)
        binding.viewPager.setAdapter(VideoTabPagerAdapter(this))
        binding.viewPager.setUserInputEnabled(false)
    }

    fun selectCategoryTab(index: Int) {
        categoryTabs.get(index).setSelected(true)
    }

    fun resetCategoryTab(index: Int) {
        categoryTabs.get(index).setSelected(false)
    }

    /**
     * Private here, unlike in RankActivity. It sets tabSelected so later category clicks
     * republish, and it always moves the pager back to page 0.
     */
    private fun selectSubTab(index: Int) {
        subTabs.get(index).setTextColor(Color.parseColor("#1a1a1a"))
        tabSelected = true
        selectedTab = index
        selectedTabLive.setValue(index)
        for (i in categoryTabs.indices) {
            if (i == 0) {
                selectCategoryTab(i)
                binding.viewPager.setCurrentItem(i)
            } else {
                resetCategoryTab(i)
            }
        }
    }

    /**
     * Restores the unselected look: regular weight, text size 15, grey colour.
     */
    private fun resetSubTab(index: Int) {
        subTabs.get(index).getPaint().setFakeBoldText(false)
        subTabs.get(index).setTextSize(15f)
        subTabs.get(index).setTextColor(Color.parseColor("#999999"))
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { view ->
            finish()
        }
    }

    /**
     * This LiveData is separate from RankActivity's, so observers of one do not see changes to the
     * other; being in the companion, it is shared by all instances.
     */
    companion object {
        /**
         * @param context 上下文
         * @param tab     选中tab
         */
        public fun start(
            context: Context,
            tab: Int = 0
        ) {
            val starter: Intent =
                Intent(context, VideoRankActivity::class.java).putExtra(VideoRankKeys.getTabKey(), tab)
            context.startActivity(starter)
        }

        /**
         * tab选中状态
         */
        public var selectedTabLive: MutableLiveData<Int> =
            MutableLiveData<Int>()
    }
}
