/*
 * Supplies one ChapterFragment per entry in titles to a ViewPager2, passing each page its title
 * and the shared select listener. The listener is handed over only inside createFragment, so
 * setPageListener must be called before pages are created. currentFragment holds the most recently
 * created page, which is not necessarily the one on screen.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.fragment.ChapterFragment

class ChapterPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    var titles: List<String> = ArrayList()
    var currentFragment: ChapterFragment? = null
    var clickListener: ChapterListAdapter.OnSelectListener? =null
    fun setPageListener(listener: ChapterListAdapter.OnSelectListener) {
        clickListener = listener
    }
    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        currentFragment = ChapterFragment.newInstance(titles[position])
        currentFragment?.setOnSelectListener(clickListener)
        return currentFragment!!
    }
}
