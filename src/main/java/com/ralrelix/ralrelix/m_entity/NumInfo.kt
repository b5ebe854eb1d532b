package com.ralrelix.ralrelix.m_entity

/**
 * What a book offers to buy: how many locked chapters are left, the price of one, and the
 * discounts for buying several at once.
 */
class NumInfo {
    var can_buy_num: Int = 0
    var unit_price: Int = 0
    var buy_percent: List<Percent> = ArrayList()

    /** Buying chapter_num chapters costs percent % of their price. */
    class Percent {
        var chapter_num: Int = 0
        var percent: Int = 100
    }
}
