package com.ralrelix.ralrelix

import android.util.Log

/**
 * The app's usage events. No analytics service is linked here, so each event goes to the log.
 */
class EventLogger {
    fun logLaunchEvent(name: String) = log("launch", name)

    fun onEvent(name: String) = log("event", name)

    fun onPurchase(price: String?) = log("purchase", price ?: "")
    fun logEvent(name: String) = log("event", name)

    fun logPayEvent(name: String) = log("pay", name)

    fun logRankEvent(name: String) = log("rank", name)

    fun logClick(name: String) = log("click", name)

    fun logClickEvent(name: String) = log("click", name)

    private fun log(kind: String, name: String) {
        Log.i("EventLogger", "$kind: $name")
    }
}
