package com.ralrelix.ralrelix.m_entity

/**
 * A book's local auto-buy record: auto is 1 when its locked chapters are bought by themselves.
 */
class AutoPayChapter(val novelId: Int, private val auto: Int) {
    fun isAuto(): Int = auto
}
