package com.ralrelix.ralrelix.m_entity

/**
 * A series' local auto-buy record: selected is 1 when its locked episodes are bought by themselves.
 */
class AutoPayVideoChapter(val id: Int, val selected: Int) {
    fun isAuto(): Int = selected
}
