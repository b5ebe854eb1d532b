package com.ralrelix.ralrelix.m_entity

/**
 * My account-migration request: review_status -1 none yet, 0 waiting, 1 done, 2 rejected (with
 * reply_message); image is the screenshot's URL.
 */
class QianyiInfo {
    var id: Int = 0
    var review_status: Int = -1
    var app_name: String = ""
    var old_user_id: String = ""
    var email: String = ""
    var image: String = ""
    var reply_message: String = ""
}
