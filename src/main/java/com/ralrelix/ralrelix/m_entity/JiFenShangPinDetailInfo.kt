package com.ralrelix.ralrelix.m_entity

/**
 * A points-shop goods in full. tag, goods_thumb (media) and atlas (images) are comma lists.
 */
class JiFenShangPinDetailInfo {
    var id: Int = 0
    var name: String = ""
    var tag: String = ""
    var thumb: String = ""
    var points: Int = 0
    var coins: Int = 0
    var price: String = ""
    var goods_thumb: String? = null
    var atlas: String? = null
}
