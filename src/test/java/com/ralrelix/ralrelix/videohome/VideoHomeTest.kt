package com.ralrelix.ralrelix.videohome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.recommend.detail.VideoGridFragment
import app.recommend.detail.VideoHomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.MReBoActivity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import server.int
import server.with

/** The video home tab, its "more" lists (MReBoActivity) and its chart of grid pages. */
@Config(qualifiers = "w411dp-h891dp")
class VideoHomeTest : AppTest() {
    private lateinit var main: MainActivity
    private val home get() = main.supportFragmentManager.fragments.filterIsInstance<VideoHomeFragment>().single()
    private val list get() = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    private fun openHome() {
        signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { list.adapter!!.itemCount == 16 && names(row(2), R.id.recycler_view).size == 6 }
    }


    private fun row(position: Int): View {
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The names a row's inner list shows. */
    private fun names(row: View, listId: Int): List<String> {
        val inner = row.findViewById<RecyclerView>(listId)
        return (0 until inner.childCount).map { inner.getChildAt(it).findViewById<TextView>(R.id.tv_video_name).text.toString() }
    }

    private fun opened(activity: Activity) = nextStarted(activity)!!

    private fun addVideo(id: Int, category: String, views: Int) = server.store.table("videos").add(JsonObject().with(
        "id" to id, "name" to "新劇$id", "thumb" to "", "category" to category, "channel_type" to 1, "views" to views))

    @Test
    fun homeShowsBannersPromotionAndTheRankedSections() {
        openHome()
        assertEquals(2, row(0).findViewById<ViewPager2>(R.id.banner_pager).adapter!!.itemCount)
        assertEquals(listOf("重生之商界女王", "神醫歸來", "戰神殿"), names(row(1), R.id.rv_section))
        // Seven of each category: the home keeps the first six.
        assertEquals(listOf("替身新娘", "閃婚總裁", "千金的逆襲", "隱婚甜妻", "真假千金", "錯嫁良緣"), names(row(2), R.id.recycler_view))
        assertEquals(6, names(row(3), R.id.rv_list).size)
        assertEquals("免費新劇", row(3).findViewById<TextView>(R.id.tv_title).text)

        row(1).findViewById<RecyclerView>(R.id.rv_section).getChildAt(0).performClick()
        assertEquals(2, opened(main).getIntExtra("video_id", 0))
        row(2).findViewById<View>(R.id.rank_layout).performClick()
        assertEquals(1, opened(main).getIntExtra("IntentRankType", 0))
        row(3).findViewById<View>(R.id.ll_more).performClick()
        assertEquals(2, opened(main).getIntExtra("IntentRankType", 0))

        val view = home.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.close_button).visibility)
        view.findViewById<View>(R.id.float_image).performClick()
        val promotion = opened(main)
        assertEquals(MVideoPlayerActivity::class.java.name, promotion.component!!.className)
        assertEquals(5, promotion.getIntExtra("video_id", 0))
        view.findViewById<View>(R.id.close_button).performClick()
        assertEquals(View.GONE, view.findViewById<View>(R.id.float_container).visibility)
    }

    @Test
    fun guessYouLikeRefreshesPagesAndGoesBackToTop() {
        openHome()
        val refresh = home.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)
        server.store.table("videos").removeAll { it.int("id") == 2 }
        server.store.table("video_promotions").clear()
        refresh.autoRefresh()
        settle { names(row(1), R.id.rv_section) == listOf("神醫歸來", "戰神殿", "龍王贅婿") }
        // The promotion is loaded once, when the tab opens.
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.float_container).visibility)

        refresh.autoLoadMore()
        settle { list.adapter!!.itemCount == 19 }
        row(18).performClick()
        assertEquals(14, opened(main).getIntExtra("video_id", 0)) // the least favoured comes last

        val top = home.requireView().findViewById<View>(R.id.back_to_top_button)
        list.scrollBy(0, -300)
        assertEquals(View.VISIBLE, top.visibility)
        top.performClick()
        settle { list.findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun chartRowPagesAGridPerRankingTypeAndNoPromotionHidesTheFloat() {
        server.store.table("video_promotions").clear()
        openHome()
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.float_container).visibility)
        val chart = row(4)
        val tabs = chart.findViewById<TabLayout>(R.id.grid_tabs)
        assertEquals(listOf("熱播榜", "完結榜", "免費榜", "好評榜", "收藏榜", "新劇榜"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        fun grid(type: Int) = main.supportFragmentManager.fragments.filterIsInstance<VideoGridFragment>().single { it.type == type }
        fun gridNames(type: Int) = grid(type).adapter!!.currentList.map { it.name }
        settle { gridNames(0).size == 14 }
        assertEquals("重生之商界女王", gridNames(0).first())
        tabs.getTabAt(1)!!.select()
        settle { gridNames(1) == listOf("神醫歸來", "龍王贅婿", "無敵小神醫") }
    }

    @Test
    fun moreListsPageTheSvipRatingsAndListTheFreeAndTrendingOnes() {
        (15..22).forEach { addVideo(it, "vip", 100 - it) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun open(type: Int?): MReBoActivity {
            val intent = Intent(host, MReBoActivity::class.java)
            type?.let { intent.putExtra("IntentRankType", it) }
            return Robolectric.buildActivity(MReBoActivity::class.java, intent).setup().get()
        }
        val svip = open(1)
        val cells = svip.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { cells.adapter!!.itemCount == 12 }
        assertEquals("SVIP專區", svip.findViewById<TextView>(R.id.title_text).text)
        assertEquals(View.INVISIBLE, svip.findViewById<View>(R.id.loading_layout).visibility)
        svip.mView.refreshLayout.autoLoadMore()
        settle { cells.adapter!!.itemCount == 15 }

        val trending = open(null)
        waitUntil { trending.mReBoAdapter.itemCount == 10 }
        assertEquals("熱播榜", trending.findViewById<TextView>(R.id.title_text).text)
        assertEquals("重生之商界女王", trending.mReBoAdapter.currentList.first().name)

        server.store.table("videos").removeAll { it.get("category").asString == "free" }
        val free = open(2)
        waitUntil { free.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        assertEquals(0, free.mReBoAdapter.itemCount)
    }
}
