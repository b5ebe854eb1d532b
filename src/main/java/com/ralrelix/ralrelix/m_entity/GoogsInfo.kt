package com.ralrelix.ralrelix.m_entity

/**
 * A coin pack as App.Supply.Manager lists it: pay_type 0 Google Play, 1 PayPal, 2 bank transfer;
 * is_first 1 marks a first-recharge pack.
 */
class GoogsInfo {
    var id: Int = 0
    var title: String = ""
    var symbol: String = ""
    var price: String = ""
    var is_first: Int = 0
    var give_points: Int = 0
    var google_product_id: String = ""
    var pay_type: Int = 0
}
