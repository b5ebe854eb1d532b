package com.android.baselib.network.protocol

import app.api.RequestBuilder

/**
 * Request forms that also name the device (or the app's channel) they come from.
 */
object RequestArgs {
    @JvmStatic
    fun getOsType(service: String, deviceId: String): RequestBuilder =
        RequestBuilder.create(service).add("deviceId", deviceId)
}
