package com.ralrelix.ralrelix.m_entity

/** The support mail address. */
class EmailInfo {
    var email: String = ""
}
