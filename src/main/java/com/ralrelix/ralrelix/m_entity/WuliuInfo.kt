package com.ralrelix.ralrelix.m_entity

/**
 * An exchange order's logistics: courier and tracking number (empty until shipped), order number,
 * time (seconds) and receiver.
 */
class WuliuInfo {
    var track_name: String? = null
    var track_no: String? = null
    var order_no: String = ""
    var pay_time: Long = 0
    var name: String = ""
    var phone: String = ""
    var address: String = ""
}
