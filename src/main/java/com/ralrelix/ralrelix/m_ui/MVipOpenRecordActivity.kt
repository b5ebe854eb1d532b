/*
 * Fills the shared record list with VIP purchases. Each page is requested from
 * App.Finance.MembershipHistory, and each row shows the plan and its price, with created in
 * seconds as its time.
 */
package com.ralrelix.ralrelix.m_ui

import app.api.AppApiService
import app.api.RequestBuilder
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VipOpenRecordInfo

/**
 * The user's VIP purchases (App.Finance.MembershipHistory).
 */
class MVipOpenRecordActivity : RecordListActivity(R.string.vip_record) {
    override fun request(service: AppApiService, page: Int, limit: Int) = service.getMembershipHistory(
        RequestBuilder.create("App.Finance.MembershipHistory").add("page", "$page").add("limit", "$limit").build()
    )

    /**
     * The plan name, two spaces, then the symbol and price joined with no space between them.
     */
    override fun rowText(item: Any) = (item as VipOpenRecordInfo).let { "${it.goods_name}  ${it.symbol}${it.price}" }

    override fun rowTime(item: Any) = (item as VipOpenRecordInfo).created
}
