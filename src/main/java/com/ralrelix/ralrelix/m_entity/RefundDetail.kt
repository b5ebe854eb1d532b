package com.ralrelix.ralrelix.m_entity

/**
 * One refund request: status 0 in review, 1 approved, 2 rejected, 3 refunding; images is a comma
 * list of URLs; reply_time "0" while there is no reply; times in seconds.
 */
class RefundDetail {
    var order_no: String = ""
    var opinion: String = ""
    var add_time: Long = 0
    var reply_message: String = ""
    var reply_time: String = "0"
    var status: Int = 0
    var images: String = ""
}
