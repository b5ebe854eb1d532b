package com.ralrelix.ralrelix.m_entity

/**
 * One entry of a menu: its text, what a tap does, a tag naming the entry (may be empty) and the
 * colour of its text; value is what choosing it stands for.
 */
class TextItem(
    val text: String,
    val listener: TextItemClickListener,
    val tag: String?,
    val colorRes: Int = 0
) {
    var value: String = ""
}

fun interface TextItemClickListener {
    fun click(item: TextItem)
}
