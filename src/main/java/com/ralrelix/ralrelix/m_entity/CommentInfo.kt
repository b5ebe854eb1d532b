package com.ralrelix.ralrelix.m_entity

/**
 * A comment on a book, or a reply under one (the list of replies is asked for by the head
 * comment's id).
 */
class CommentInfo {
    var id: Int = 0
    var book_id: Int = 0
    var user_name: String = ""
    var content: String = ""
    var add_time: Long = 0
}
