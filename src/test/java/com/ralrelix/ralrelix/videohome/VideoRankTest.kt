package com.ralrelix.ralrelix.videohome

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.m_rank.VideoRankActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import ui.book.VideoTabFragment

class VideoRankTest : AppTest() {

    @Test
    fun rankingPagesListEachCategoryForTheChosenChannel() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoRankActivity.start(host, 0)
        val rank = Robolectric.buildActivity(VideoRankActivity::class.java, nextStarted(host)).setup().get()
        fun page(position: Int) = rank.supportFragmentManager.fragments.filterIsInstance<VideoTabFragment>()
            .single { it.requireArguments().getInt("type") == position + 1 }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        fun names(position: Int) = (page(position).adapter as app.base.BaseBindingAdapter<VideoInfo>).items.map { it.name }

        settle { names(0).size == 14 }
        assertEquals("重生之商界女王", names(0).first())
        // Male only, then the favourites category of that channel.
        rank.findViewById<TextView>(R.id.tv_male).performClick()
        settle { names(0).size == 10 }
        rank.findViewById<TextView>(R.id.tv_category3).performClick()
        assertEquals(2, rank.mView.viewPager.currentItem)
        settle { names(2).firstOrNull() == "錯嫁良緣" && names(2).size == 10 }
        assertEquals(true, rank.findViewById<TextView>(R.id.tv_category3).isSelected)

        val row = page(2).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", row.findViewById<TextView>(R.id.tv_pos).text)
        row.performClick()
        assertEquals(11, nextStarted(rank)!!.getIntExtra("video_id", 0))
    }
}
