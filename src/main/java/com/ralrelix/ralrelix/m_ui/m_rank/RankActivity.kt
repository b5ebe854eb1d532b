/*
 * Rank screen with six category tabs that drive a non-swipeable pager, and three sub-tabs whose
 * choice is published through a shared LiveData. initViews fills the tab lists and sets up the
 * pager; initData reads the requested tab from the intent, logs it, applies it and wires the click
 * handlers. Picking a sub-tab stores its index in selectedTab and selectedTabLive and jumps back
 * to the first category. Picking a category moves the pager and republishes the current sub-tab.
 */
package com.ralrelix.ralrelix.m_ui.m_rank

import base.BaseMvpActivity2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.adapter.NovelTabPagerAdapter
import app.api2.ApiRepository
import app.binding.ActivityRankBinding
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import keys.RankKeys

class RankActivity :
    BaseMvpActivity2<ApiRepository<RankActivity>, ActivityRankBinding>(R.layout.activity_rank) {
    /**
     * 分类tab
     */
    var categoryTabs: MutableList<TextView> = ArrayList()

    /**
     * 分类子tab
     */
    var subTabs: MutableList<TextView> = ArrayList()

    /**
     * 当前选中tab
     */
    var selectedTab = 0

    /**
     * 是否选中tab
     */
    var tabSelected = false
    override fun onCreateBefore(bundle: Bundle?) {}
    override fun initData() {
        // Expected in 0..2, since it indexes the three sub-tabs. Example: with 2, the event for
        // index 2 is logged and sub-tab 2 is darkened and published. selectSubTab then resets
        // category 2 and selects category 0, so the pager starts on page 0.
        val tabIndex = intent.getIntExtra(RankKeys.getTabKey(), 0)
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
            tab.setOnClickListener { view ->
                for (i in categoryTabs.indices) {
                    if (categoryTabs[i] == view) {
                        selectCategoryTab(i)
                        binding.viewPager.setCurrentItem(i)
                        // Always true once initData has called selectSubTab, so each category
                        // click re-emits the current sub-tab index to observers.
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
                    if (subTabs[i] == view) {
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
        // Keeps all six pages alive; input is disabled after the adapter is set, so pages change
        // only through setCurrentItem from tab clicks.
        binding.viewPager.setOffscreenPageLimit(categoryTabs.size)
        binding.viewPager.setUserInputEnabled(true)
        binding.viewPager.setAdapter(NovelTabPagerAdapter(this))
        binding.viewPager.setUserInputEnabled(false)
    }

    fun selectCategoryTab(index: Int) {
        categoryTabs[index].setSelected(true)
    }

    fun resetCategoryTab(index: Int) {
        categoryTabs[index].setSelected(false)
    }

    /**
     * Only the text colour is changed here, while size and bold are set only in resetSubTab. The
     * loop always returns the category row and pager to index 0.
     */
    fun selectSubTab(index: Int) {
        subTabs[index].setTextColor(Color.parseColor("#1a1a1a"))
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
    fun resetSubTab(index: Int) {
        subTabs[index].getPaint().setFakeBoldText(false)
        subTabs[index].setTextSize(15f)
        subTabs[index].setTextColor(Color.parseColor("#999999"))
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { view ->
            finish()
        }
    }

    /**
     * selectedTabLive lives in the companion, so it is one value shared by every instance and
     * outlives any single screen.
     */
    companion object {
        /**
         * @param context 上下文
         * @param tab     选中tab
         */
        fun start(context: Context, tab: Int = 0) {
            // Puts the tab index under the RankKeys key that initData reads back, defaulting to 0.
            val starter = Intent(context, RankActivity::class.java)
                .putExtra(RankKeys.getTabKey(), tab)
            context.startActivity(starter)
        }

        /**
         * tab选中状态
         */
        var selectedTabLive: MutableLiveData<Int> =
            MutableLiveData()
    }
}
