package com.ralrelix.ralrelix.m_entity

import com.android.billingclient.api.ProductDetails

/**
 * A coin pack on the recharge screen: the server's pack, whether it is picked, its place in its
 * channel's list, and its Google Play product details once the store has answered (else null).
 */
class CommodityInfo(
    var data: ProductDetails?,
    var isSelect: Boolean,
    val index: Int,
    val googsInfo: GoogsInfo
)
