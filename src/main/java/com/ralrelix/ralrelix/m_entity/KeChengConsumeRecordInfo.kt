package com.ralrelix.ralrelix.m_entity

/**
 * One course bought with coins (App.Identity.RecommendSpendHistory): the course, the coins it
 * cost and when (seconds).
 */
class KeChengConsumeRecordInfo {
    var title: String = ""
    var coins: Int = 0
    var created: Long = 0
}
