package com.ralrelix.ralrelix.m_entity

/**
 * The payment channels the server allows (0 Google Play, 1 PayPal, 2 bank transfer) and the one
 * picked first.
 */
class PaymentInfo {
    var paypal_account: String = ""
    var channel: List<Int> = emptyList()
    var default: Int = 0
}
