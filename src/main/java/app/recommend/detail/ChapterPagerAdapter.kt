/*
 * Splits the chapter list into ViewPager2 pages of 30 chapters each. Each page is a new
 * ChapterPageFragment built from the same shared values, and it learns which slice to show from a
 * "position" argument.
 */
package app.recommend.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.adapter.VideoChapterPagerAdapter
import com.ralrelix.ralrelix.m_db.entity.VideoChapter

class ChapterPagerAdapter(fragment: Fragment,val videoId: Int, val title:String?, val videoList: ArrayList<VideoChapter>, val supportFragmentManager: FragmentManager, val bottomSheet: ChapterBottomSheet, val playing: Int?, val optionB: Int?, val chapterListener:
VideoChapterPagerAdapter.VideoPickListener?, val videoPayedListener:VideoChapterPagerAdapter.VideoPayListener) :FragmentStateAdapter(fragment){

    override fun createFragment(position: Int): Fragment {
        val fragment = ChapterPageFragment(videoId, title,videoList,supportFragmentManager,bottomSheet,playing,optionB,chapterListener,videoPayedListener)
        val bundle = Bundle()
        // ChapterPageFragment reads this key in onViewCreated to choose its range of chapters.
        bundle.putInt("position", position)
        fragment.arguments = bundle

        return fragment
    }

    override fun getItemCount(): Int {
        // The page count is rounded up: 60 chapters give 2 pages, 61 give 3, and an empty list
        // gives 0.
        return if(videoList.size%30==0){
            videoList.size/30
        }else{
            videoList.size/30+1
        }
    }
}
