package com.ralrelix.ralrelix.m_entity

/**
 * An uploaded file: code 1 when stored, and its URL.
 */
class ImageUrlInfo {
    var code: Int = 0
    var url: String = ""
}
