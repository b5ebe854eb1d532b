package com.ralrelix.ralrelix.m_entity

/**
 * A created recharge order (App.Finance.Initiate). PayPal orders carry pay_url; bank-transfer
 * orders carry the bank details, the remittance's id and the amount in each currency.
 */
class OrderInfo {
    var order_no: String = ""
    var pay_url: String = ""
    var goods_name: String = ""
    var account_name: String = ""
    var bank_name: String = ""
    var bank_no: String = ""
    var bank_address: String = ""
    var swift: String = ""
    var remark: String = ""
    var remit_id: String? = null
    var currency: List<Currency> = emptyList()

    class Currency {
        var local_amount: String = ""
        var currency: String = ""
    }
}
