package com.ralrelix.ralrelix.m_entity

/**
 * One of my refund requests in the list: status "0" in review, "1" approved, "2" rejected,
 * "3" refunding; type is the kind's name; add_time in seconds.
 */
data class RefundResult(
    var id: String = "",
    var status: String = "",
    var type: String = "",
    var order_no: String = "",
    var add_time: String = "0",
)
