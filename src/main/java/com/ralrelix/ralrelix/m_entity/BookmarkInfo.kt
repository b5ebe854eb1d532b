package com.ralrelix.ralrelix.m_entity

/** A bookmark: the chapter, the place in it (line_number, in percent) and the text there. */
class BookmarkInfo {
    var id: Int = 0
    var book_id: Int = 0
    var chapter_id: Int = 0
    var chapter_title: String = ""
    var line_number: Int = 0
    var summary: String = ""
}
