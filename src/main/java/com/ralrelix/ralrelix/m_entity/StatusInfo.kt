package com.ralrelix.ralrelix.m_entity

/**
 * A plain outcome: status "success" or "fail" with a description.
 */
class StatusInfo {
    var status: String = ""
    var desc: String = ""
}
