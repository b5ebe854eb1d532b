package com.ralrelix.ralrelix.m_entity

/**
 * A paid course (App.Stream.RecommendAdsInfo): its price in coins, media and atlas (comma lists),
 * texts, and the cloud-drive link and code, which the server sends only to a user who may watch.
 * is_vip is the VIP level that watches free (1 VIP, 2 SVIP); isVip / isSVip say the same per level.
 */
class KeChengDetailInfo {
    var coins: Int = 0
    var goods_thumb: String? = null
    var atlas: String? = null
    var title: String? = null
    var sub_title: String? = null
    var cloud_url: String? = null
    var cloud_code: String? = null
    var mock_total_buy: Int = 0
    var pan_type: String? = null
    var isCanWatch: Boolean = false
    var isVip: Boolean = false
    var isSVip: Boolean = false
    var is_vip: Int = 0
}
