package com.ralrelix.ralrelix.m_entity

/**
 * One bank-transfer remittance: status "0" submitted, "1" approved, "2" void, "3" finished; img is
 * the receipt's URL, "0" while none is attached; created in seconds.
 */
data class ZhuanzhangRecord(
    var id: String = "",
    var order_no: String = "",
    var goods_name: String = "",
    var remark: String = "",
    var status: String = "",
    var img: String = "0",
    var created: Long = 0,
)
