package com.ralrelix.ralrelix.m_entity

/**
 * One VIP purchase (App.Finance.MembershipHistory): the plan, what it cost, when (seconds) and
 * until when it runs.
 */
class VipOpenRecordInfo {
    var goods_name: String = ""
    var symbol: String = ""
    var price: String = ""
    var created: Long = 0
    var expires_time: Long = 0
}
