package com.ralrelix.ralrelix.m_entity

/** The free-limit campaign (App.Complimentary.PageData): its window and time left (seconds), and its books. */
class FreeLimitInfo {
    var remaining_time: Long = 0
    var start_time: Long = 0
    var end_time: Long = 0
    var items: List<NovelInfo>? = null
}
