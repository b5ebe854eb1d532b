package com.ralrelix.ralrelix.m_entity

/**
 * One paid recharge (App.Identity.RechargeHistory): the pack, what it cost, the coins it brought
 * and when (seconds).
 */
class RechargeRecordInfo {
    var order_no: String = ""
    var goods_name: String = ""
    var symbol: String = ""
    var price: String = ""
    var coins: String = ""
    var created: Long = 0
}
