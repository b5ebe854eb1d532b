/*
 * Robolectric tests of QianyiActivity, a form that files one request into the server's
 * transfer_apps table and shows a panel picked from that row's review_status. addRequest seeds a
 * row for the signed-in user, open() grants READ_MEDIA_IMAGES and builds the screen, and fill()
 * sets its three text fields. The cases checked: no row shows the form (llContent), status 0 shows
 * llWait, 1 shows llComplete, and 2 shows the form again with an error label and the reply text.
 */
package com.ralrelix.ralrelix.money

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.config.UserInfoManager
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ralrelix.ralrelix.AppTest
import com.ralrelix.ralrelix.m_ui.QianyiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.int
import server.str
import server.with
import java.io.File

class QianyiTest : AppTest() {
    /**
     * Keeps only the current user's rows, comparing user_id as a string with the stored id.
     */
    private fun requests() = server.store.table("transfer_apps").filter { it.str("user_id") == UserInfoManager.getUserId() }

    private fun addRequest(status: Int, reply: String = ""): JsonObject {
        // nextId gives each seeded row a fresh id; reply_message defaults to "" for statuses that
        // have no reply.
        val request = JsonObject().with("id" to server.store.nextId("transfer_apps"), "user_id" to UserInfoManager.getUserId().toInt(),
            "app_name" to "Old Reader", "old_user_id" to "77001", "email" to "me@mail.example",
            "image" to server.baseUrl + "files/feedback/1.jpg", "review_status" to status, "reply_message" to reply)
        server.store.table("transfer_apps").add(request)
        // Returned so that the tests can later change this request's status or read its fields
        // back.
        return request
    }

    private fun open(): QianyiActivity {
        // The image permission is granted before setup, so the screen starts with it already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        return Robolectric.buildActivity(QianyiActivity::class.java, Intent(app, QianyiActivity::class.java)).setup().get()
    }

    private fun fill(activity: QianyiActivity, name: String, uid: String, email: String) = with(activity.binding) {
        etName.setText(name)
        etUid.setText(uid)
        etEmail.setText(email)
    }

    @Test
    fun openingShowsThePanelOfTheRequestsState() {
        signIn()
        // Without any row for the user, the form panel is shown and the wait panel stays GONE.
        val fresh = open()
        waitUntil { fresh.binding.llContent.visibility == View.VISIBLE }
        assertEquals(View.GONE, fresh.binding.llWait.visibility)

        val request = addRequest(0)
        val waiting = open()
        waitUntil { waiting.binding.llWait.visibility == View.VISIBLE }
        assertEquals(View.GONE, waiting.binding.llContent.visibility)

        // Once the same request is marked 1, a newly opened screen shows the complete panel.
        request.with("review_status" to 1)
        val done = open()
        waitUntil { done.binding.llComplete.visibility == View.VISIBLE }
    }

    @Test
    fun applyingUploadsTheScreenshotAndWaitsForReview() {
        signIn()
        val activity = open()
        waitUntil { activity.binding.llContent.visibility == View.VISIBLE }
        fill(activity, "Old Reader", "77001", "me@mail.example")
        Thread.sleep(850) // the picker ignores taps 800 ms apart or less
        activity.binding.btnAddImg.performClick()
        // nanoTime in the file name keeps the files of repeated runs apart.
        val file = File(app.cacheDir, "shot${System.nanoTime()}.jpg").apply { writeBytes(byteArrayOf(4, 2)) }
        // The media is marked as compressed, with compressPath pointing at the same file.
        val media = LocalMedia().apply { path = file.path; compressPath = file.path; isCompressed = true }
        // The picker's result is delivered for the very intent that the add-image tap started.
        shadowOf(activity).receiveResult(nextStarted(activity)!!, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals(View.VISIBLE, activity.binding.fankuiImg1.visibility)

        activity.binding.btnFankuicommit.performClick()
        waitUntil { activity.binding.llWait.visibility == View.VISIBLE }
        // single() fails if the submit created no row or more than one.
        val request = requests().single()
        assertEquals(0, request.int("review_status"))
        assertEquals("77001", request.str("old_user_id"))
        assertTrue(request.str("image").startsWith(server.baseUrl + "files/feedback/"))
    }

    @Test
    fun applyingNeedsEveryFieldAndAScreenshot() {
        signIn()
        val activity = open()
        waitUntil { activity.binding.llContent.visibility == View.VISIBLE }
        // With the user id empty, the fill-in-everything toast appears before the screenshot check
        // is even reached.
        fill(activity, "Old Reader", "", "me@mail.example")
        activity.binding.btnFankuicommit.performClick()
        assertEquals("請填寫完整資料", ShadowToast.getTextOfLatestToast())
        fill(activity, "Old Reader", "77001", "me@mail.example")
        activity.binding.btnFankuicommit.performClick()
        assertEquals("請上傳截圖", ShadowToast.getTextOfLatestToast())
        // Neither rejected submit may leave a row on the server.
        assertTrue(requests().isEmpty())
    }

    @Test
    fun aRejectedRequestIsEditedAndResubmitted() {
        signIn()
        val request = addRequest(2, "截圖不清楚")
        val activity = open()
        // A status 2 row opens with the error label, the reply text, and the form pre-filled from
        // the request.
        waitUntil { activity.binding.errorLabel.visibility == View.VISIBLE }
        assertEquals("截圖不清楚", activity.binding.message.text.toString())
        assertEquals("77001", activity.binding.etUid.text.toString())

        activity.binding.etUid.setText("77002")
        activity.binding.btnFankuicommit.performClick()
        waitUntil { activity.binding.llWait.visibility == View.VISIBLE }
        // Resubmitting edits the same row and sets it back to status 0 instead of adding a second
        // one.
        assertEquals("77002", request.str("old_user_id"))
        assertEquals(0, request.int("review_status"))
        assertEquals(1, requests().size)
    }

    @Test
    fun supportMailOpensTheMailApp() {
        signIn()
        val activity = open()
        activity.binding.btnName.performClick()
        var sent: Intent? = null
        // The mail intent is awaited and kept in sent as soon as nextStarted returns it.
        waitUntil { nextStarted(activity)?.also { sent = it } != null }
        assertEquals(Uri.parse("mailto:support@ralrelix.example"), sent!!.data)
    }
}
