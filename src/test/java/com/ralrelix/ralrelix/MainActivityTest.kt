/*
 * Opens the main screen after sign-in and checks that it registers itself as both the shared and
 * the current instance, and shows one tab per pager page.
 */
package com.ralrelix.ralrelix

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {
    @Test
    fun mainScreenShowsItsTabsAndIsReachable() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(main, MainActivity.getInstance())
        assertSame(main, MainActivity.getCurrentActivity())
        val bar = main.findViewById<TabLayout>(R.id.tab_layout)
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // The tab count has to follow the pager's page count.
        assertEquals(pager.adapter!!.itemCount, bar.tabCount)
    }
}
