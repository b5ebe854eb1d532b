package com.ralrelix.ralrelix.m_db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The PayPal orders kept on the device: each is recorded with its state when its PayPal page
 * opens, and ended once the server confirms the payment.
 */
class PaypalOrderRepository(private val helper: SQLiteOpenHelper) {
    fun paypalPayOrder(orderNo: String, status: String, remark: String) {
        helper.writableDatabase.insertWithOnConflict("paypal_order", null, ContentValues().apply {
            put("order_no", orderNo)
            put("status", status)
            put("remark", remark)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun orderEnd(orderNo: String) {
        helper.writableDatabase.update("paypal_order", ContentValues().apply { put("status", "completed") },
            "order_no = ?", arrayOf(orderNo))
    }
}
