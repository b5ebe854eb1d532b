/*
 * onCreate builds the tab list once. The pager adapter takes its fragments, and the tab mediator
 * labels each tab by index from the same list, so the order in tabs() decides both page and title.
 * A static weak reference to the live instance lets other code reach this screen through
 * getInstance and switch tabs without keeping a destroyed activity alive.
 */
package com.ralrelix.ralrelix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.home.BookCityFragment
import app.recommend.detail.MineFragment
import app.recommend.detail.MineFragmentAdapter
import app.recommend.detail.RecommendFragment
import app.recommend.detail.VideoHomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

/**
 * The main screen: the app's main tabs in a pager, switched from the tab bar at the bottom.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var viewPager: ViewPager2

    /** The tabs in their order, each with its title. */
    private fun tabs(): List<Pair<Fragment, Int>> = listOf(
        RecommendFragment() to R.string.tab_recommend,
        VideoHomeFragment() to R.string.tab_video_home,
        MineFragment() to R.string.mine,
        BookCityFragment() to R.string.tab_book_city,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        current = WeakReference(this)
        // tabs() creates new fragments on each call, so it is called once and this one list feeds
        // both the adapter and the mediator.
        val tabs = tabs()
        viewPager = findViewById(R.id.view_pager)
        // Swiping is off, so pages change only through the tab bar or selectTab.
        viewPager.isUserInputEnabled = false
        // Keeps all four pages alive off screen so switching does not recreate them; the floor of
        // 1 is the smallest positive limit ViewPager2 accepts.
        viewPager.offscreenPageLimit = tabs.size.coerceAtLeast(1)
        viewPager.adapter = MineFragmentAdapter(this, tabs.map { it.first })
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), viewPager) { tab, i ->
            tab.setText(tabs[i].second)
        }.attach()
    }

    override fun onDestroy() {
        // Clears the reference only while it still points to this instance, so a newer
        // MainActivity created before this one is destroyed keeps its entry.
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    fun selectTab(index: Int) {
        // false jumps straight to the page without the smooth-scroll animation.
        viewPager.setCurrentItem(index, false)
    }

    fun switchTab(index: Int) = selectTab(index)

    companion object {
        // Weak, so holding it never keeps a destroyed activity in memory; getInstance returns null
        // once it is cleared or collected.
        private var current: WeakReference<MainActivity>? = null

        @JvmStatic
        fun getInstance(): MainActivity? = current?.get()

        @JvmStatic
        fun getCurrentActivity(): MainActivity? = getInstance()
    }
}
