package com.ralrelix.ralrelix.m_entity

/**
 * A plain outcome: status "success" or "fail" with a description; coins where the call changed them.
 */
class SimpleReturn {
    var status: String = ""
    var desc: String = ""
    var coins: String = ""
}
