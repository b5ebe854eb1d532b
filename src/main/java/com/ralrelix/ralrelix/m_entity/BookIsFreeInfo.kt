package com.ralrelix.ralrelix.m_entity

/** Whether a whole book is free to read (is_free 1). */
class BookIsFreeInfo {
    var is_free: Int = 0
}
