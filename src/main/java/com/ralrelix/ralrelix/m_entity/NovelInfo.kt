package com.ralrelix.ralrelix.m_entity

import android.view.View
import com.ralrelix.ralrelix.m_ui.m_read.MReadActivity

/**
 * A book in a list: its id (book_id where the row is a record of its own, such as a reading log),
 * name, cover, and the chapter to open it at; in a ranking, its figures. In the book city a row
 * may instead be a section (datatype 5 best sellers, 6 a category with its title) of books in list.
 */
class NovelInfo {
    var id: Int = 0
    var book_id: Int = 0
    var name: String = ""
    var thumb: String = ""
    var chapter_id: Int = 0
    var must_read: String? = null
    var total_views: Long = 0
    var total_favors: Long = 0
    var score: Double = 0.0
    var datatype: Int = 0
    var list: ArrayList<NovelInfo>? = null
    var category_title: String? = null
    var isSelect: Boolean = false

    /** Opens the book in the reader at its chapter. */
    fun goReadActivity(view: View, isBookshelf: Boolean) {
        MReadActivity.start(view.context, if (book_id != 0) book_id else id, chapter_id, name, isBookshelf)
    }
}
