/*
 * Fills the shared record list with the user's own comments. Each page comes from
 * App.WorkReview.MyFeedbackList, and each row shows the comment's content with add_time as its
 * time.
 */
package com.ralrelix.ralrelix.m_ui.m_comment

import app.api.AppApiService
import app.api.RequestBuilder
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_ui.RecordListActivity

/**
 * The comments the user wrote (App.WorkReview.MyFeedbackList).
 */
class MyCommentActivity : RecordListActivity(R.string.my_comments) {
    override fun request(service: AppApiService, page: Int, limit: Int) = service.getMyWorkFeedbacks(
        RequestBuilder.create("App.WorkReview.MyFeedbackList").add("page", "$page").add("limit", "$limit").build()
    )

    override fun rowText(item: Any) = (item as CommentInfo).content

    /**
     * add_time must be in seconds, because RecordListActivity multiplies it by 1000.
     */
    override fun rowTime(item: Any) = (item as CommentInfo).add_time
}
