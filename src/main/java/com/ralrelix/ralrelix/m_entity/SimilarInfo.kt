package com.ralrelix.ralrelix.m_entity

/** The end of a book: whether it is finished (2) and on the shelf (1), and books like it. */
class SimilarInfo {
    var over_info: OverInfo? = null
    var relevant_book: List<NovelInfo>? = null

    class OverInfo {
        var finish: Int = 0
        var bookshelf: Int = 0
    }
}
