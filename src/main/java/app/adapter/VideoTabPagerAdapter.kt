/*
 * Supplies six VideoTabFragment pages to a ViewPager2. Each position maps to a factory that calls
 * VideoTabFragment.newInstance with the position plus one, and a new fragment is built whenever
 * the pager asks for a page.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.book.VideoTabFragment

class VideoTabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val tab1Id = 1
    val tab2Id = 2
    val tab3Id = 3
    val tab4Id = 4
    val tab5Id = 5
    var selectedIndex = 0

    /**
     * Evaluated once at construction, while selectedIndex is still 0, so its keys stay 0 to 5
     * whatever selectedIndex becomes.
     */
    private val fragmentMap = mapOf(
        selectedIndex to ::createTab1Fragment,
        tab1Id to ::createTab2Fragment,
        tab2Id to ::createTab3Fragment,
        tab3Id to ::createTab4Fragment,
        tab4Id to ::createTab5Fragment,
        tab5Id to ::createTab6Fragment
    )
    fun makeFragment(id: Int): Fragment = VideoTabFragment.newInstance(id)

    private fun createTab1Fragment() = makeFragment(tab1Id)
    private fun createTab2Fragment() = makeFragment(tab2Id)
    private fun createTab3Fragment() = makeFragment(tab3Id)
    private fun createTab4Fragment() = makeFragment(tab4Id)
    private fun createTab5Fragment() = makeFragment(tab5Id)
    private fun createTab6Fragment() = makeFragment(tab5Id+1)

    override fun createFragment(position: Int): Fragment {
        // Positions other than 0 to 5 throw IndexOutOfBoundsException.
        return fragmentMap[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return fragmentMap.size
    }
}
