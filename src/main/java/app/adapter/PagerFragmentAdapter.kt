/*
 * Feeds a ViewPager2 with one VideoPreviewFragment per URL in urls, passing each fragment its URL
 * and position. createFragment gives every new fragment the listener set at that moment and never
 * updates fragments made earlier. The select listener is therefore set before pages are created.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ui.fragment.VideoPreviewFragment

class PagerFragmentAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var listener: OnSelectListener? = null
    var urls: MutableList<String> = ArrayList()
    /**
     * Refers to whichever fragment createFragment built most recently.
     */
    var currentFragment: VideoPreviewFragment? = null
    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    override fun createFragment(position: Int): Fragment {
        currentFragment = VideoPreviewFragment.newInstance(
            urls[position], position
        )
        currentFragment?.playbackListener = listener
        return currentFragment!!
    }

    override fun getItemCount(): Int {
        return urls.size
    }

    interface OnSelectListener {
        fun onSelected(position: Int?, id: Long?, isSelected: Boolean)
    }
}
