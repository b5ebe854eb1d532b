/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter, which reads both the page count and
 * each page from that list.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class FragmentListPagerAdapter(fm: FragmentManager, mFragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm) {
    var fragments = ArrayList<Fragment>()
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    init {
        // Keeps the caller's list itself rather than a copy, so later edits to it change the
        // pages.
        fragments = mFragments
    }
}
