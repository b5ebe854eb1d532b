package com.ralrelix.ralrelix.m_db.entity

/**
 * A book's chapter: its place in the list (title, price, whether the user may read it, the user's
 * bookmark) and, from the chapter's details, its text and the ids of its neighbours (0 = none).
 */
class BookChapter(
    var id: Int = 0,
    var book_id: Int = 0,
    var title: String? = "",
    var initial_line: Int = 0,
    /** Where to open the chapter, in percent of its pages. */
    var progress: Int = 0,
    var coins: Int = 0,
    var content: String? = "",
    var prev_id: Int = 0,
    var next_id: Int = 0,
    var is_bookmark: Int = 0,
) {
    @get:JvmName("getIsCanReadProp")
    var isCanRead: Boolean = false
        get() = field || free

    /** Set on the list rows from the local download records. */
    @Transient
    var isDownload: Boolean = false

    /** The book-level free flag, applied by the reader. */
    @Transient
    private var free: Boolean = false

    fun isCanRead(): Boolean = isCanRead

    fun setFree(free: Boolean) {
        this.free = free
    }

    fun isAddBookmark(): Boolean? = is_bookmark == 1
}
