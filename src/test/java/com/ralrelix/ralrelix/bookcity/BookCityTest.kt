/*
 * Launches MainActivity at a fixed screen size, selects the book city tab and reads its
 * RecyclerView sections by scrolling each position into view. openCity signs in, builds the
 * activity and waits for an expected outer row count. The controller is kept so the @After hook
 * can pause, stop and destroy the activity. Section rows hold nested grids whose attached children
 * are read directly, and taps are checked through the next started intent.
 */
package com.ralrelix.ralrelix.bookcity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.BookCityFragment
import app.recommend.detail.MineFragmentAdapter
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.with

/** The book city tab: free books, best sellers, categories, personalised picks (paged), banners. */
@Config(qualifiers = "w411dp-h891dp")
class BookCityTest : AppTest() {
    /**
     * lateinit because only openCity builds it; the isInitialized check in closeMain skips
     * teardown when a test never opened the city.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    private val pager get() = main.findViewById<ViewPager2>(R.id.view_pager)
    private val city get() = main.supportFragmentManager.fragments.filterIsInstance<BookCityFragment>().single()
    private val list get() = city.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * The tab's index is found in the pager adapter's fragment list, so the tests follow the tab
     * wherever it sits.
     */
    private val cityIndex get() = (pager.adapter as MineFragmentAdapter).fragments.indexOfFirst { it is BookCityFragment }

    @After
    fun closeMain() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun openCity(rows: Int) {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.selectTab(cityIndex)
        // The caller passes the row count it expects from the seeded data, e.g. 15 as seeded or 17
        // after the second test adds four books.
        settle { list.adapter!!.itemCount == rows }
    }

    private fun row(position: Int): View {
        // A row off screen has no holder until scrolled to, and settle lets the layout pass bind
        // it.
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The book names of a section's grid. */
    private fun grid(row: View): List<String> {
        val inner = row.findViewById<RecyclerView>(R.id.recycler_view)
        // Only attached children are read, so a grid with more books than fit would come back
        // shortened.
        return (0 until inner.childCount).map { inner.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun sectionsOpenBooksAndMoreSelectsTheTab() {
        openCity(15)
        assertEquals(cityIndex, pager.currentItem)
        val free = row(0)
        assertEquals("限時免費", free.findViewById<TextView>(R.id.title_text).text)
        assertEquals(listOf("劍影江湖", "花開半夏"), grid(free))
        val best = row(1)
        assertEquals("暢銷好書", best.findViewById<TextView>(R.id.title_text).text)
        assertEquals(listOf("花開半夏", "海風來信", "山城少年", "劍影江湖"), grid(best))
        // Rows 2 to 6 are the five category sections, in this order.
        assertEquals(listOf("古風", "都市", "武俠", "言情", "懸疑"), (2..6).map { row(it).findViewById<TextView>(R.id.title_text).text.toString() })
        assertEquals("月下書院", row(7).findViewById<TextView>(R.id.tv_name).text)

        // A book in a grid and a picked book open their detail.
        best.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        assertEquals(2, nextStarted(main)!!.getIntExtra("novel_id", 0))
        row(8).performClick()
        assertEquals(1, nextStarted(main)!!.getIntExtra("novel_id", 0))

        // "More" of a category comes back to the book city tab.
        main.selectTab(0)
        row(2).findViewById<View>(R.id.more_button).performClick()
        assertEquals(cityIndex, pager.currentItem)
    }

    @Test
    fun picksComeAPageAtATimeAndBannersOpenTheirPage() {
        val books = server.store.table("books")
        (1..4).forEach { books.add(JsonObject().with("id" to 900 + it, "name" to "新書$it", "channel_type" to 1, "category" to "都市", "views" to it)) }
        openCity(17)
        val refresh = city.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoLoadMore()
        settle { list.adapter!!.itemCount == 19 }
        assertEquals("新書1", row(18).findViewById<TextView>(R.id.tv_name).text)

        val banners = city.requireView().findViewById<RecyclerView>(R.id.banner_list)
        // Waits for the single banner to be attached before tapping it; its page is opened with
        // the url extra.
        settle { banners.childCount == 1 }
        banners.getChildAt(0).performClick()
        assertEquals("https://img.example/banner/book-city.html", nextStarted(main)!!.getStringExtra("url"))
    }
}
