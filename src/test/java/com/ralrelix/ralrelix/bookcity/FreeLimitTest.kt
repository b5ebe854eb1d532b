/*
 * Seeds the single free_limits row with an end time relative to now, opens FreeLimitActivity and
 * waits until both books and the time range text are shown. The signed-in test checks the
 * countdown fields, the VIP entry, and unlocking a book onto the shelf and into the reader, then
 * steps the Robolectric clock past the end. The guest test checks the ended state and the server's
 * refusal.
 */
package com.ralrelix.ralrelix.bookcity

import android.content.Intent
import android.os.Looper
import android.view.View
import app.config.UserInfoManager
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_ui.MVIPActivity
import com.ralrelix.ralrelix.m_ui.m_free.FreeLimitActivity
import com.ralrelix.ralrelix.m_ui.m_read.MReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.int
import server.with
import java.time.Duration

class FreeLimitTest : AppTest() {
    /** Opens the screen with the campaign ending the given seconds from now. */
    private fun open(endsIn: Long): FreeLimitActivity {
        // end_time is in epoch seconds; single() requires exactly one campaign row.
        server.store.table("free_limits").single().with("end_time" to System.currentTimeMillis() / 1000 + endsIn)
        val screen = Robolectric.buildActivity(FreeLimitActivity::class.java, Intent(app, FreeLimitActivity::class.java)).setup().get()
        settle { screen.binding.recyclerView.adapter!!.itemCount == 2 && screen.binding.timeRangeText.text.isNotEmpty() }
        return screen
    }

    /**
     * Settles until the list has bound a holder at the position, then returns that row's view.
     */
    private fun FreeLimitActivity.book(position: Int): View {
        settle { binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun countsDownToTheEndOffersVipAndUnlocksABookIntoTheReader() {
        signIn()
        // 3690 seconds is 0 days, 1 hour, 1 minute and 30 seconds, so the fields read 00天, 01 and
        // 01, with the seconds not shown.
        val screen = open(3690)
        val b = screen.binding
        assertEquals(View.VISIBLE, b.countdownLayout.visibility)
        assertEquals(listOf("00天", "01", "01"), listOf(b.dayText.text, b.hourText.text, b.minuteText.text).map { it.toString() })
        assertEquals(listOf("劍影江湖"), texts(screen.book(0)))

        b.vipEntry.performClick()
        assertEquals(MVIPActivity::class.java.name, nextStarted(screen)!!.component!!.className)

        screen.book(0).performClick()
        // Waits for the unlock toast, after which the server shelf must hold book 5 for this user.
        settle { ShadowToast.getTextOfLatestToast() == "已解鎖，已加入書架" }
        assertTrue(server.store.table("shelf").any { it.int("book_id") == 5 && it.int("user_id") == UserInfoManager.getUserId().toInt() })
        val reader = nextStarted(screen)!!
        assertEquals(MReadActivity::class.java.name, reader.component!!.className)
        assertEquals(listOf(5, 501), listOf(reader.getIntExtra("novel_id", 0), reader.getIntExtra("chapter_id", 0)))

        // The Robolectric clock runs the countdown to its end.
        repeat(3691) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(View.GONE, b.countdownLayout.visibility)
        assertEquals(View.VISIBLE, b.endedLayout.visibility)
    }

    @Test
    fun anEndedCampaignShowsEndedAndAGuestIsRefused() {
        // -60 puts the end a minute in the past, so the ended layout shows at once.
        val screen = open(-60)
        assertEquals(View.VISIBLE, screen.binding.endedLayout.visibility)
        assertEquals(View.GONE, screen.binding.countdownLayout.visibility)

        screen.book(1).performClick()
        // No signIn here, so tapping a book yields the server's refusal as the app-wide error and
        // starts no activity.
        settle { MyApplication.getInstance().getAppViewModel().otherErrorMessage.value == "not logged in" }
        assertNull(nextStarted(screen))
    }
}
