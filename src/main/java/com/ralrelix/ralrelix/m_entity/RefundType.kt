package com.ralrelix.ralrelix.m_entity

/** A kind of refund request, by its shown name. */
class RefundType {
    var name: String = ""
}
