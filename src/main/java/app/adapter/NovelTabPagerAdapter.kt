/*
 * Supplies six NovelTabFragment pages to a ViewPager2 by mapping each position to a factory
 * function. Each page is a fresh fragment from NovelTabFragment.newInstance, with an id one higher
 * than its position.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.book.NovelTabFragment

class NovelTabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val tab1Id = 1
    val tab2Id = 2
    val tab3Id = 3
    val tab4Id = 4
    val tab5Id = 5
    var selectedIndex = 0

    /**
     * The map is built once at construction, while selectedIndex is 0, so later changes to
     * selectedIndex move no key; the keys run from 0 to 5.
     */
    private val fragmentMap = mapOf(
        selectedIndex to ::createTab1Fragment,
        tab1Id to ::createTab2Fragment,
        tab2Id to ::createTab3Fragment,
        tab3Id to ::createTab4Fragment,
        tab4Id to ::createTab5Fragment,
        tab5Id to ::createTab6Fragment
    )

    private fun makeFragment(id:Int): Fragment {
        return NovelTabFragment.newInstance(id)
    }
    private fun createTab1Fragment() = makeFragment(tab1Id)
    private fun createTab2Fragment() = makeFragment(tab2Id)
    private fun createTab3Fragment() = makeFragment(tab3Id)
    private fun createTab4Fragment() = makeFragment(tab4Id)
    private fun createTab5Fragment() = makeFragment(tab5Id)
    private fun createTab6Fragment() = makeFragment(tab5Id+1)

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0 to 5 throw IndexOutOfBoundsException.
        return fragmentMap[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return fragmentMap.size
    }
}
