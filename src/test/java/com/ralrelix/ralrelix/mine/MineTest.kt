/*
 * Robolectric tests drive the Mine tab of MainActivity against the in-process test server and
 * check what its header, rows and links show or start, for guests and for signed-in users. Each
 * test seeds rows in server.store tables (users, messages), may sign in, and then calls mine(),
 * which saves a ServiceConfig, selects the Mine page and waits until the banner has a click
 * listener. tap() clicks a view and returns the next intent the activity started, or null, so
 * navigation is checked by component class name and extras. The controller set by mine() is torn
 * down in closeMain after every test.
 */
package com.ralrelix.ralrelix.mine

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.config.ServiceConfigManager
import app.config.UserInfoManager
import app.recommend.detail.MineFragment
import app.recommend.detail.MineFragmentAdapter
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.AuthorWebActivity
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.WebActivity
import com.ralrelix.ralrelix.m_entity.ServiceConfig
import com.ralrelix.ralrelix.m_ui.KeChengBuyRecordActivity
import com.ralrelix.ralrelix.m_ui.MGoldOpenRecordActivity
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MRechargeActivity
import com.ralrelix.ralrelix.m_ui.MSettingActivity
import com.ralrelix.ralrelix.m_ui.MUserInfoActivity
import com.ralrelix.ralrelix.m_ui.MVIPActivity
import com.ralrelix.ralrelix.m_ui.MVipOpenRecordActivity
import com.ralrelix.ralrelix.m_ui.MWelfareActivity
import com.ralrelix.ralrelix.m_ui.QianyiActivity
import com.ralrelix.ralrelix.m_ui.RefundRecordActivity
import com.ralrelix.ralrelix.m_ui.ShangChengActivity
import com.ralrelix.ralrelix.m_ui.ZhuanzhangRecordActivity
import com.ralrelix.ralrelix.m_ui.m_autopay.MAutoPayManagerActivity
import com.ralrelix.ralrelix.m_ui.m_comment.MyCommentActivity
import com.ralrelix.ralrelix.m_ui.m_helpfeedback.MHelpAndFeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.int
import server.str
import server.with
import storage.AppPreferences
import java.net.URL

class MineTest : AppTest() {
    /**
     * Assigned only inside mine(); closeMain checks isInitialized before using it.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, not a stored value, so it always reads the activity of the controller that the
     * latest mine() call built.
     */
    private val main get() = controller.get()

    /** Opens the main screen on the Mine tab and waits for its first replies. */
    private fun mine(config: ServiceConfig = ServiceConfig().apply { shop_show = true; pay_ui_switch = 1 }): MineFragment {
        // setup() creates, starts and resumes the activity before the config is saved, because
        // saveServiceConfig is given the activity itself. The default config (shop_show true,
        // pay_ui_switch 1) is what loggedInEntriesOpenTheirScreens relies on to see the shop row.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ServiceConfigManager.saveServiceConfig(config, main)
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // The Mine page is looked up by type in the adapter's fragment list rather than by a fixed
        // index, so reordering the tabs does not break the tests.
        main.selectTab((pager.adapter as MineFragmentAdapter).fragments.indexOfFirst { it is MineFragment })
        // A pause/resume cycle after the config is saved and the tab is selected, so the resume
        // callbacks run again with both in place.
        controller.pause().resume()
        // first() throws if no MineFragment is attached yet, which fails the test at once instead
        // of later on a null binding.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // The banner gaining a click listener is the sign that the first load has finished; later
        // values such as coins or unread marks are awaited separately.
        waitUntil { fragment.binding().mineBanner.hasOnClickListeners() }
        return fragment
    }

    /** Closes the main screen, so that its requests end with the test. */
    @After
    fun closeMain() {
        // If a test fails before mine() runs, the lateinit property is still unset, and touching
        // it here would throw and hide the real failure.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /**
     * Re-reads the users table on every call and matches the stored int id against the logged-in
     * id. toInt() throws when no one is logged in (empty id), and first() throws when no row
     * matches.
     */
    private fun user(): JsonObject = server.store.table("users").first { it.int("id") == UserInfoManager.getUserId().toInt() }

    /**
     * Appends an unread message (read 0) for the current user. Its content ends in the type
     * number, so message(2) yields the text that emailManuscriptAndMessagePages later looks for on
     * the feedback page.
     */
    private fun message(type: Int) = server.store.table("messages").add(JsonObject().with(
        "id" to server.store.nextId("messages"), "user_id" to user().int("id"), "type" to type, "content" to "回覆$type", "add_time" to 1, "read" to 0))

    private fun tap(view: View): Intent? {
        view.performClick()
        // Returns null when the click started nothing, which is how
        // loggedOutEntriesOpenLoginAndConfigHidesRows checks that tapping the avatar as a guest
        // does nothing.
        return nextStarted(main)
    }

    @Test
    fun loggedOutLookVersionAndBanner() {
        // No signIn here, so every value below is the guest state. INVISIBLE on the badge keeps
        // its space in the layout, whereas the dot is GONE.
        val b = mine().binding()
        assertEquals("登入/註冊", b.userNameText.text.toString())
        assertEquals("遊客", b.userIdText.text.toString())
        assertEquals("0", b.coinsText.text.toString())
        assertEquals("開通VIP享更多權益", b.vipTimeText.text.toString())
        assertEquals(View.GONE, b.userInfoLayout.visibility)
        assertEquals(View.GONE, b.vipIcon.visibility)
        assertEquals("1.0(1)", b.versionText.text.toString())
        assertEquals(View.GONE, b.unreadDot.visibility)
        assertEquals(View.INVISIBLE, b.messageBadge.visibility)
        // The banner opens WebActivity, and the page address travels in the "url" extra.
        val banner = tap(b.mineBanner)!!
        assertEquals(WebActivity::class.java.name, banner.component!!.className)
        assertEquals("https://img.example/banner/new-books.html", banner.getStringExtra("url"))
    }

    @Test
    fun loggedInProfileBalancesVipAndUnreadCounts() {
        // Signs in first so that user() finds the row, then edits it before mine() loads the
        // profile. Both VIP end times are set (200 and 150), and the header is expected to show
        // vipTime, not sVipTime.
        signIn()
        user().with("coins" to "321", "points" to "45", "isVip" to true, "vip_expires_time" to 200, "svip_expires_time" to 150,
            "vipTime" to "2030-01-01", "sVipTime" to "2029-12-31")
        message(1)
        val b = mine().binding()
        // The profile reply can come after the banner signal that mine() waits for, so coins are
        // awaited before any other field is asserted.
        waitUntil { b.coinsText.text.toString() == "321" }
        assertEquals(user().get("user_name").asString, b.userNameText.text.toString())
        assertEquals("ID:${user().int("id")}", b.userIdText.text.toString())
        assertEquals("45", b.pointsText.text.toString())
        assertEquals(View.VISIBLE, b.vipIcon.visibility)
        assertEquals("2030-01-01", b.vipTimeText.text.toString())
        assertEquals(View.VISIBLE, b.userInfoLayout.visibility)
        // The same coins string has to reach the app-wide view model, not only the text view.
        assertEquals("321", MyApplication.getInstance().getAppViewModel().userInfo.value!!.coins)
        // One unread message of type 1, seeded before mine(), is expected to light both the dot
        // and the badge.
        waitUntil { b.unreadDot.visibility == View.VISIBLE && b.messageBadge.visibility == View.VISIBLE }
    }

    @Test
    fun signedInWithoutProfileIsRegisteredAndEndedSessionClearsProfile() {
        // Anonymous sign-in with no users row yet; the screen is expected to register this uid on
        // the server by itself.
        FirebaseAuth.getInstance().signInAnonymously()
        val b = mine().binding()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        waitUntil { server.store.table("users").any { it.str("uid") == uid } }
        val stored = server.store.table("users").first { it.str("uid") == uid }
        // The new server id must become the local user id, and sys_id must land under the mmkv key
        // "sysId" (0 is the decode default when the key is missing).
        waitUntil { UserInfoManager.getUserId() == stored.int("id").toString() }
        assertEquals(stored.int("sys_id"), AppPreferences.mmkv().decodeInt("sysId", 0))
        waitUntil { b.userIdText.text.toString() == "ID:${stored.int("id")}" }

        FirebaseAuth.getInstance().signOut()
        // After signOut, a resume is expected to clear the local id to "" and bring back the guest
        // name on the same binding.
        controller.pause().resume()
        assertEquals("", UserInfoManager.getUserId())
        assertEquals("登入/註冊", b.userNameText.text.toString())
    }

    /**
     * Builds a separate settings activity and returns its binding; MainActivity stays open behind
     * it.
     */
    private fun settings() = Robolectric.buildActivity(MSettingActivity::class.java, Intent(app, MSettingActivity::class.java)).setup().get().getBinding()

    @Test
    fun loggingOutAndInAgainGivesTheSameAccount() {
        signIn()
        val id = user().int("id")
        // Coins are changed on the server before logging out, so seeing 300 after the second
        // sign-in shows that the profile was reloaded for the same account id.
        user().with("coins" to "300")
        settings().btnLogout.performClick()
        signIn()
        val b = mine().binding()
        waitUntil { b.coinsText.text.toString() == "300" }
        assertEquals("ID:$id", b.userIdText.text.toString())
    }

    @Test
    fun aDeletedAccountsIdIsNotHandedOutAgain() {
        signIn()
        val id = user().int("id")
        settings().btnDeleteAccount.performClick()
        // Confirming the dialog starts the deletion; logging out locally happens asynchronously
        // and is awaited.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { !UserInfoManager.isLoggedIn() }
        signIn()
        // The account made at the second sign-in must get a strictly larger id than the deleted
        // one, so a freed id is not reused.
        assertTrue(user().int("id") > id)
        val b = mine().binding()
        waitUntil { b.userIdText.text.toString() == "ID:${user().int("id")}" }
    }

    @Test
    fun loggedOutEntriesOpenLoginAndConfigHidesRows() {
        // shop_show false together with pay_ui_switch 3 is expected to hide the shop, VIP and
        // VIP-record rows.
        val b = mine(ServiceConfig().apply { shop_show = false; pay_ui_switch = 3 }).binding()
        assertEquals(View.GONE, b.shopLayout.visibility)
        assertEquals(View.GONE, b.vipLayout.visibility)
        assertEquals(View.GONE, b.vipRecordLayout.visibility)
        assertNull(tap(b.userImage))
        // vipRecordLayout is GONE here, but performClick still runs its listener, so it is checked
        // for the login redirect like the visible rows.
        for (row in listOf(b.userNameText, b.goldRecordLayout, b.vipRecordLayout, b.courseRecordLayout, b.refundRecordLayout,
                b.autoPayLayout, b.helpFeedbackLayout, b.migrationLayout, b.commentLayout, b.manuscriptLayout, b.feedbackLayout)) {
            assertEquals(MLoginActivity::class.java.name, tap(row)!!.component!!.className)
        }
    }

    @Test
    fun loggedInEntriesOpenTheirScreens() {
        signIn()
        val b = mine().binding()
        assertEquals(View.VISIBLE, b.shopLayout.visibility)
        // Maps each row to the activity it must start; both the avatar and the settings row lead
        // to MSettingActivity.
        val rows = mapOf(b.shopLayout to ShangChengActivity::class.java, b.userImage to MSettingActivity::class.java,
            b.settingLayout to MSettingActivity::class.java, b.goldRecordLayout to MGoldOpenRecordActivity::class.java,
            b.vipRecordLayout to MVipOpenRecordActivity::class.java, b.courseRecordLayout to KeChengBuyRecordActivity::class.java,
            b.welfareLayout to MWelfareActivity::class.java, b.userInfoLayout to MUserInfoActivity::class.java,
            b.autoPayLayout to MAutoPayManagerActivity::class.java, b.helpFeedbackLayout to MHelpAndFeedbackActivity::class.java,
            b.migrationLayout to QianyiActivity::class.java, b.commentLayout to MyCommentActivity::class.java,
            b.refundRecordLayout to RefundRecordActivity::class.java, b.transferRecordLayout to ZhuanzhangRecordActivity::class.java)
        // Each tap reads the next started intent right after its own click, so every check sees
        // only the intent that row produced.
        for ((row, screen) in rows) assertEquals(screen.name, tap(row)!!.component!!.className)

        val uid = UserInfoManager.getUserId()
        // Last-read keys are prefixed with the user id. With last_read_book false, id 7 and
        // chapter 9, the recharge intent must carry novel_id 7, chapter_id 9 and content_type 1;
        // -1 is the default that marks a missing extra.
        AppPreferences.mmkv().encode("${uid}last_read_book", false)
        AppPreferences.mmkv().encode("${uid}last_read_id", 7)
        AppPreferences.mmkv().encode("${uid}last_read_chapter_id", 9)
        val recharge = tap(b.rechargeLayout)!!
        assertEquals(MRechargeActivity::class.java.name, recharge.component!!.className)
        assertEquals(listOf(7, 9, 1), listOf("novel_id", "chapter_id", "content_type").map { recharge.getIntExtra(it, -1) })
        // Switching last_read_book to true before the VIP tap; the VIP intent must then carry type
        // 0.
        AppPreferences.mmkv().encode("${uid}last_read_book", true)
        val vip = tap(b.vipLayout)!!
        assertEquals(MVIPActivity::class.java.name, vip.component!!.className)
        assertEquals(0, vip.getIntExtra("type", -1))
    }

    @Test
    fun emailManuscriptAndMessagePages() {
        signIn()
        message(2)
        val b = mine().binding()
        waitUntil { b.unreadDot.visibility == View.VISIBLE }
        b.emailLayout.performClick()
        // The mail intent starts asynchronously, so the test peeks until it appears and only then
        // takes it with nextStarted.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val mail = nextStarted(main)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@ralrelix.example", mail.dataString)

        val token = UserInfoManager.getToken2()
        val manuscript = tap(b.manuscriptLayout)!!
        // The expected manuscript address is built from the server base, the user id, the token
        // from getToken2, os_type and lang_type.
        val url = server.baseUrl + "?s=App.Manuscript.Join&user_id=${user().int("id")}&token=$token&os_type=android&lang_type=1"
        assertEquals(AuthorWebActivity::class.java.name, manuscript.component!!.className)
        assertEquals(url, manuscript.getStringExtra("url"))
        // Opening AuthorWebActivity with the captured intent must load exactly that address into
        // its WebView, and the server page must contain the user name.
        val page = Robolectric.buildActivity(AuthorWebActivity::class.java, manuscript).setup().get()
        assertEquals(url, shadowOf(page.getBinding().webView).lastLoadedUrl)
        assertTrue(URL(url).readText().contains(user().get("user_name").asString))

        // Unlike the manuscript link, this address carries no token, and its page must list the
        // reply seeded by message(2).
        val messages = tap(b.feedbackLayout)!!.getStringExtra("url")!!
        assertEquals(server.baseUrl + "?s=App.Feedback_Gather.Submissions&user_id=${user().int("id")}&os_type=android&lang_type=1", messages)
        assertTrue(URL(messages).readText().contains("回覆2"))
        // After the message page has been fetched, a resume is expected to clear the unread dot.
        controller.pause().resume()
        waitUntil { b.unreadDot.visibility == View.GONE }
    }

    @Test
    fun noMailAppShowsAToast() {
        val b = mine().binding()
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity resolves, so the mail intent fails and the screen must fall back to a toast.
        shadowOf(app).checkActivities(true)
        b.emailLayout.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "沒有可用的郵件應用" }
    }
}
