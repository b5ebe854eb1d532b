/*
 * Fills the shared record list with course purchases. Each page is requested from
 * App.Identity.RecommendSpendHistory, and each row shows title and coins, with created as its
 * time.
 */
package com.ralrelix.ralrelix.m_ui

import app.api.AppApiService
import app.api.RequestBuilder
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.KeChengConsumeRecordInfo

/**
 * The courses the user bought with coins (App.Identity.RecommendSpendHistory).
 */
class KeChengBuyRecordActivity : RecordListActivity(R.string.course_record) {
    override fun request(service: AppApiService, page: Int, limit: Int) = service.getRecommendSpendHistory(
        RequestBuilder.create("App.Identity.RecommendSpendHistory").add("page", "$page").add("limit", "$limit").build()
    )

    /**
     * The cast holds only because request returns KeChengConsumeRecordInfo items, which
     * RecordListActivity hands back unchanged.
     */
    override fun rowText(item: Any) = (item as KeChengConsumeRecordInfo).let { getString(R.string.course_record_row, it.title, it.coins) }

    override fun rowTime(item: Any) = (item as KeChengConsumeRecordInfo).created
}
