/*
 * Shows one page of up to 30 chapters from the full chapter list in a five-column grid. The page
 * index comes from the "position" argument, which is turned into a 1-based chapter range. Chapters
 * in that range are copied into chaptersPage, and both lists are passed to a ChapterAdapter
 * together with the player values and listeners. The hosting activity must be an
 * MVideoPlayerActivity, because it is cast to that type when the adapter is built.
 */
package app.recommend.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoChapterPagerAdapter
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity

class ChapterPageFragment(val videoId: Int, val title:String?, val videoList: ArrayList<VideoChapter>, val supportFragmentManager: FragmentManager, val bottomSheet: ChapterBottomSheet, val playing: Int?, val optionB: Int?, val chapterListener:
VideoChapterPagerAdapter.VideoPickListener?, val videoPayedListener:VideoChapterPagerAdapter.VideoPayListener) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_v_vide_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays null only when no arguments bundle was set, which leaves start and end null and
        // the page empty.
        var position: Int? = null
        arguments?.run {
            position = getInt("position")
        }

        // The range is 1-based and inclusive: page 0 covers chapters 1 to 30, and page 2 covers 61
        // to 90.
        val start = position?.let {
            it*30+1
        }

        val end = position?.let {
            it*30+30
        }

        val chaptersPage = arrayListOf<VideoChapter>()
        start?.run {
            end?.run {
                for(i in start until end+1){
                    // Numbers past the end of the list are dropped, so with 65 chapters page 2
                    // holds only 61 to 65; the i-1 turns the 1-based number into a list index.
                    if(i<=videoList.size){
                        chaptersPage.add(videoList[i-1])
                    }
                }
            }
        }


        //初始化RecyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        //初始化chapterAdapter
        val chapterAdapter = ChapterAdapter(requireActivity() as MVideoPlayerActivity, title,videoList,chaptersPage,position,supportFragmentManager,bottomSheet,playing,optionB,chapterListener,videoPayedListener)
        // Five columns per row.
        recyclerView.layoutManager = GridLayoutManager(view.context, 5)
        recyclerView.adapter = chapterAdapter

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
