/*
 * Supplies a ViewPager2 with fragments taken by index from a list given at construction, so it
 * shows one page per list item.
 */
package app.recommend.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MineFragmentAdapter(activity: FragmentActivity, list: List<Any>) :
    FragmentStateAdapter(activity) {

    val fragments: List<Any> = list

    override fun createFragment(i: Int): Fragment {

        return fragments[i] as Fragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
