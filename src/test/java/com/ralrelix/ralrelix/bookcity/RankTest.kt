/*
 * Starts RankActivity through its start helper from a bare host activity, then finds each page's
 * NovelTabFragment by its type argument, which is the pager position plus one. It checks the order
 * on page 0 and the top-three marker on its rows. It then switches to the female channel and the
 * third category page and opens a book from there.
 */
package com.ralrelix.ralrelix.bookcity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NovelRankAdapter
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.m_rank.RankActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import ui.book.NovelTabFragment

class RankTest : AppTest() {
    @Test
    fun rankingPagesListEachCategoryOfTheChosenChannelTopThreeMarked() {
        // The bare Activity only serves to capture the intent that RankActivity.start fires.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RankActivity.start(host, 0)
        val rank = Robolectric.buildActivity(RankActivity::class.java, nextStarted(host)).setup().get()
        // Type arguments count from 1 while pager positions count from 0, hence position + 1.
        fun page(position: Int) = rank.supportFragmentManager.fragments.filterIsInstance<NovelTabFragment>()
            .single { it.requireArguments().getInt("type") == position + 1 }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun names(position: Int) = (page(position).adapter as NovelRankAdapter).items.map { it.name }

        // Must-read: by readers, over all channels.
        settle { names(0).size == 8 }
        assertEquals(listOf("月下書院", "劍影江湖", "山城少年"), names(0).take(3))
        fun row(position: Int) = page(0).findViewHolderForAdapterPosition(position)!!.itemView
        // A top-three row shows the img_rank_top image and hides rl_rank_other.
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.img_rank_top).visibility)
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.rl_rank_other).visibility)
        assertEquals(listOf("月下書院", "古風", "4100人在讀"), texts(row(0)))
        // Row 3, the fourth row, shows its rank 4 as text before the name.
        assertEquals(listOf("4", "海風來信", "言情", "2800人在讀"), texts(row(3)))

        // Female only, then the favourites of that channel.
        rank.findViewById<TextView>(R.id.tv_female).performClick()
        settle { names(0) == listOf("月下書院", "海風來信", "星河旅店", "花開半夏") }
        rank.findViewById<TextView>(R.id.tv_category3).performClick()
        // tv_category3 moves the pager to position 2.
        assertEquals(2, rank.mView.viewPager.currentItem)
        settle { names(2) == listOf("花開半夏", "海風來信", "月下書院", "星河旅店") }
        val first = page(2).findViewHolderForAdapterPosition(0)!!.itemView
        // On this page the first row's tv_rank_num holds 980 instead of a position.
        assertEquals("980", first.findViewById<TextView>(R.id.tv_rank_num).text)
        first.performClick()
        assertEquals(6, nextStarted(rank)!!.getIntExtra("novel_id", 0))
    }
}
