package com.ralrelix.ralrelix.m_entity

/**
 * A points-shop goods as the lists show it: points and coins price, cover image.
 */
data class JiFenShangPinInfo(
    val id: Int = 0,
    val position_id: Int = 0,
    val name: String = "",
    val points: Int = 0,
    val coins: Int = 0,
    val thumb: String = ""
)
