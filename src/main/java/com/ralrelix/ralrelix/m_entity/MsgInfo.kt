package com.ralrelix.ralrelix.m_entity

/**
 * An unread count (App.Identity.ResponseCounter, ResponseDataCounter).
 */
class MsgInfo {
    var num: Int = 0
}
