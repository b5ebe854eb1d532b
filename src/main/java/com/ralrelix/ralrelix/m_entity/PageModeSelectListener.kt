/*
 * One-method callback that receives the chosen PageModeInfo; a Kotlin lambda can implement it.
 */
package com.ralrelix.ralrelix.m_entity

fun interface PageModeSelectListener {
    fun selectListener(info: PageModeInfo)
}
