package com.ralrelix.ralrelix.m_entity

/** A paid order that a refund can be asked for. */
class RefundOrder {
    var order_no: String = ""
}
