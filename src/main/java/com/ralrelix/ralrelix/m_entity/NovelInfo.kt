package com.ralrelix.ralrelix.m_entity

import android.view.View
import com.ralrelix.ralrelix.m_ui.m_read.MReadActivity

/**
 * A book in a list: its id (book_id where the row is a record of its own, such as a reading log),
 * name, cover, and the chapter to open it at.
 */
class NovelInfo {
    var id: Int = 0
    var book_id: Int = 0
    var name: String = ""
    var thumb: String = ""
    var chapter_id: Int = 0

    /** Opens the book in the reader at its chapter. */
    fun goReadActivity(view: View, isBookshelf: Boolean) {
        MReadActivity.start(view.context, if (book_id != 0) book_id else id, chapter_id, name, isBookshelf)
    }
}
