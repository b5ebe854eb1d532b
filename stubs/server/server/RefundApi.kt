// Part of the backend replacement (see BackendServer): refund requests (App.Refund.*).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Tables: "orders" (the recharge orders, see RechargeApi; those "credited" are paid and can be
 * asked for a refund), "refund_types" (id, name; a request's type is the kind's 1-based place in the list)
 * and "refunds" (id, user_id, order_no, type, opinion, images, status 0 in review / 1 approved /
 * 2 rejected / 3 refunding, add_time, reply_message, reply_time 0 = none, and the device fields).
 * An order can be asked for one refund.
 */
object RefundApi {
    fun register(server: BackendServer) {
        server.on("App.Refund.Categorization") { call -> RemitApi.page(types(call), 1, Int.MAX_VALUE) }
        server.on("App.Refund.OrderList") { call ->
            val uid = call.requireUser().int("id")
            val asked = call.store.table("refunds").map { it.str("order_no") }.toSet()
            val open = call.store.table("orders").filter { it.int("user_id") == uid && it.str("status") == "credited" && it.str("order_no") !in asked }
            RemitApi.page(open.sortedByDescending { it.get("created").asLong }, call.int("page", 1), call.int("limit", 20))
        }
        server.on("App.Refund.SubmitRefund") { call -> submit(call) }
        server.on("App.Refund.RefundList") { call ->
            val uid = call.requireUser().int("id")
            val names = types(call).map { it.str("name") }
            val mine = call.store.table("refunds").filter { it.int("user_id") == uid }.sortedByDescending { it.int("id") }
                .map { JsonObject().with("id" to it.str("id"), "status" to it.str("status"), "order_no" to it.str("order_no"),
                    "type" to names.getOrElse(it.int("type") - 1) { "" }, "add_time" to it.str("add_time")) }
            RemitApi.page(mine, call.int("page", 1), call.int("limit", 20))
        }
        server.on("App.Refund.Details") { call ->
            val uid = call.requireUser().int("id")
            call.store.table("refunds").firstOrNull { it.str("id") == call.str("id") && it.int("user_id") == uid }
                ?: throw Fail(404, "no such refund")
        }
    }

    private fun types(call: Call): List<JsonObject> = call.store.table("refund_types").sortedBy { it.int("id") }

    private fun submit(call: Call): JsonObject {
        val uid = call.requireUser().int("id")
        val orderNo = call.str("order_no")
        val order = call.store.table("orders").firstOrNull { it.str("order_no") == orderNo && it.int("user_id") == uid && it.str("status") == "credited" }
            ?: return RemitApi.status("fail", "訂單不存在")
        if (call.store.table("refunds").any { it.str("order_no") == order.str("order_no") }) return RemitApi.status("fail", "該訂單已申請退款")
        if (call.int("type") !in 1..types(call).size) return RemitApi.status("fail", "請選擇退款類型")
        if (call.str("opinion").isBlank()) return RemitApi.status("fail", "請填寫退款原因")
        val refund = JsonObject().with("id" to call.store.nextId("refunds"), "user_id" to uid, "order_no" to orderNo,
            "type" to call.int("type"), "opinion" to call.str("opinion"), "images" to call.str("images"), "status" to 0,
            "add_time" to System.currentTimeMillis() / 1000, "reply_message" to "", "reply_time" to "0")
        for (key in listOf("sysId", "brand", "model", "sys", "channel", "version")) refund.addProperty(key, call.str(key))
        call.store.table("refunds").add(refund)
        return RemitApi.status("success", "提交成功")
    }
}
