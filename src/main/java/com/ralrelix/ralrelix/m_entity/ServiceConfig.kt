package com.ralrelix.ralrelix.m_entity

/**
 * The server's feature switches (App.Code.Config); 1 means on.
 */
class ServiceConfig {
    var download_switch: Int = 0
    var facebook_login: Int = 0
    var mobile_login: Int = 0

    /** 3 hides the VIP entries of the Mine tab. */
    var pay_ui_switch: Int = 0
    var shop_show: Boolean = false
}
