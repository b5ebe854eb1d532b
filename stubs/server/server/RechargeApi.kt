// Part of the backend replacement (see BackendServer): coin packs, recharge orders and their
// payment (App.Division.Core, App.Supply.Manager, App.Finance.*), the recharge records, and the
// payment reports.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneId

/**
 * Settings "payment" (the channels: 0 Google Play, 1 PayPal, 2 bank transfer; the default) and
 * "bank" (the transfer account, and per currency its rate to the packs' USD).
 * Table "goods": id, title, symbol, price (USD), coins, give_points, is_first,
 *   google_product_id, pay_type (0 Google Play, 1 PayPal, 2 bank transfer).
 * Table "orders": order_no, user_id, goods_id, type (1 Google Play, 3 PayPal, 4 bank transfer),
 *   the pack's fields, created (seconds), status: "unpaid"; "paid" only when a test marks it so
 *   (it stands for the payment service's word); "credited" once the coins are given.
 * Table "play_purchases": purchase_token, product_id: the purchases Google Play would vouch for
 *   (only a test adds them).
 * Tables "pay_issues" and "pay_events": the reports, kept as they come.
 */
object RechargeApi {
    /** Order type -> the goods' pay_type it may buy. */
    private val payTypes = mapOf(1 to 0, 3 to 1, 4 to 2)

    fun register(server: BackendServer) {
        server.on("App.Division.Core") { call -> call.store.settings("payment") }
        server.on("App.Supply.Manager") { call ->
            JsonObject().with("items" to JsonArray().also { a -> call.store.table("goods").forEach { a.add(it) } })
        }
        server.on("App.Finance.Initiate") { call -> initiate(call, server.baseUrl) }
        server.on("App.Finance.ConfirmPaypal") { call ->
            confirm(call, 3, "payment_id" to call.str("paymentId")) { it.str("status") == "paid" }
        }
        server.on("App.Finance.Confirm") { call ->
            val token = call.str("purchase_token")
            confirm(call, 1, "purchase_token" to token) { order ->
                call.store.table("play_purchases").any { it.str("purchase_token") == token && it.str("product_id") == order.str("google_product_id") } &&
                    call.store.table("orders").none { it.str("purchase_token") == token }
            }
        }
        server.on("App.Finance.Issues") { call -> report(call, "pay_issues") }
        server.on("App.Event.TiktokAddToCart") { call -> report(call, "pay_events") }
        server.on("App.Event.TiktokCompletePayment") { call -> report(call, "pay_events") }
        server.on("App.Identity.RechargeHistory") { call -> history(call) }
        server.page("paypal/checkout") { call -> checkout(call) }
    }

    private fun initiate(call: Call, baseUrl: String): JsonObject {
        val user = call.requireUser()
        val type = call.int("type")
        val goods = call.store.table("goods").firstOrNull { it.int("id") == call.int("goods_id") }
            ?: throw Fail(404, "no such goods")
        if (payTypes[type] != goods.int("pay_type")) throw Fail(400, "this pack is not sold by this payment")
        if (goods.int("is_first") == 1 && user.get("isFirstRecharge")?.asBoolean != true) throw Fail(400, "first recharge only")
        val orders = call.store.table("orders")
        val orderNo = "R" + (100000 + orders.size + 1)
        val now = System.currentTimeMillis() / 1000
        orders.add(JsonObject().with(
            "order_no" to orderNo, "user_id" to user.int("id"), "goods_id" to goods.int("id"), "type" to type,
            "goods_name" to goods.str("title"), "symbol" to goods.str("symbol"), "price" to goods.str("price"),
            "coins" to goods.int("coins"), "give_points" to goods.int("give_points"),
            "google_product_id" to goods.str("google_product_id"), "novel_id" to call.int("novel_id"),
            "chapter_id" to call.int("chapter_id"), "content_type" to call.int("content_type"),
            "created" to now, "status" to "unpaid"
        ))
        val reply = JsonObject().with("order_no" to orderNo, "goods_name" to goods.str("title"))
        when (type) {
            3 -> reply.with("pay_url" to "${baseUrl}paypal/checkout?order_no=$orderNo")
            4 -> {
                val bank = call.store.settings("bank")
                val remark = "RX" + user.str("sys_id")
                val remits = call.store.table("remits")
                val remitId = call.store.nextId("remits")
                remits.add(JsonObject().with(
                    "id" to remitId, "user_id" to user.int("id"), "order_no" to orderNo, "goods_name" to goods.str("title"),
                    "remark" to remark, "created" to now, "status" to "0", "img" to "0", "reported" to 0
                ))
                val currency = JsonArray()
                for ((code, rate) in bank.getAsJsonObject("rates").entrySet()) {
                    val amount = BigDecimal(goods.str("price")).multiply(rate.asBigDecimal).setScale(2, RoundingMode.HALF_UP)
                    currency.add(JsonObject().with("local_amount" to amount.toPlainString(), "currency" to code))
                }
                reply.with(
                    "bank_no" to bank.str("bank_no"), "account_name" to bank.str("account_name"),
                    "bank_name" to bank.str("bank_name"), "bank_address" to bank.str("bank_address"),
                    "swift" to bank.str("swift"), "remark" to remark, "remit_id" to remitId.toString(), "currency" to currency
                )
            }
        }
        return reply
    }

    /**
     * A stand-in for PayPal's checkout page (PayPal is a payment service, not rebuilt here): it
     * shows the order's number and amount, takes no payment and pays nothing.
     */
    private fun checkout(call: Call): String {
        val order = call.store.table("orders").firstOrNull { it.str("order_no") == call.str("order_no") && it.int("type") == 3 }
        val text = if (order == null) "No such order." else "Order ${order.str("order_no")}: ${order.str("symbol")}${order.str("price")}"
        return "<!-- Stand-in for PayPal's checkout: it takes no payment. --><html><body><h1>PayPal (stand-in)</h1>" +
            "<p>$text</p><p>No payment is taken here.</p></body></html>"
    }

    /** Gives the order's coins and points once the payment is seen to be made (paid). */
    private fun confirm(call: Call, type: Int, proof: Pair<String, String>, paid: (JsonObject) -> Boolean): JsonObject {
        val user = call.requireUser()
        val order = call.store.table("orders").firstOrNull {
            it.str("order_no") == call.str("order_no") && it.int("user_id") == user.int("id") && it.int("type") == type
        } ?: throw Fail(404, "no such order")
        if (order.str("status") == "credited") return RemitApi.status("fail", "already credited")
        if (!paid(order)) return RemitApi.status("fail", "unpaid")
        user.with(
            "coins" to (user.int("coins") + order.int("coins")).toString(),
            "points" to (user.int("points") + order.int("give_points")).toString(),
            "isFirstRecharge" to false
        )
        order.with("status" to "credited", proof)
        return RemitApi.status("success", "credited").with("coins" to order.int("coins").toString())
    }

    private fun history(call: Call): JsonObject {
        val user = call.requireUser()
        val year = call.str("year")
        val records = call.store.table("orders")
            .filter { it.int("user_id") == user.int("id") && it.str("status") == "credited" }
            .filter { year.isEmpty() || Instant.ofEpochSecond(it.get("created").asLong).atZone(ZoneId.systemDefault()).year.toString() == year }
            .sortedByDescending { it.get("created").asLong }
            .map { o -> JsonObject().also { r -> listOf("order_no", "goods_name", "symbol", "price", "coins", "created").forEach { r.add(it, o.get(it)) } } }
        return RemitApi.page(records, call.int("page", 1), call.int("limit", 10))
    }

    private fun report(call: Call, table: String): JsonObject {
        call.store.table(table).add(JsonObject().also { r ->
            r.addProperty("user_id", call.user?.int("id") ?: 0)
            call.form.forEach { (k, v) -> if (k != "token") r.addProperty(k, v) }
        })
        return RemitApi.status("success", "ok")
    }
}
