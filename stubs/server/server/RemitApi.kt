// Part of the backend replacement (see BackendServer): bank-transfer remittances (App.Remit.*).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Table "remits", one record per bank-transfer order, made where the order is made
 * (App.Finance.Initiate, transfer type) and seeded in seed.json:
 *   id (int), user_id (int), order_no, goods_name, remark, created (seconds),
 *   status ("0" submitted, "1" approved, "2" void, "3" finished; new ones "0"),
 *   img (receipt URL, "0" = none), reported (1 once the user said the money is sent).
 */
object RemitApi {
    fun register(server: BackendServer) {
        server.on("App.Remit.GetRemitList") { call ->
            val uid = call.requireUser().int("id")
            val mine = call.store.table("remits").filter { it.int("user_id") == uid }.sortedByDescending { it.int("id") }
            page(mine, call.int("page", 1), call.int("limit", 10))
        }
        server.on("App.Remit.GetRemitById") { call -> remit(call) }
        server.on("App.Remit.EditRemitStatus") { call ->
            remit(call).with("reported" to 1)
            status("success", "ok")
        }
        server.on("App.Remit.EditRemitImg") { call ->
            val remit = remit(call)
            val img = call.str("img")
            if (img.isEmpty()) throw Fail(400, "img required")
            if (remit.str("status") != "0") throw Fail(400, "remittance closed")
            remit.with("img" to img)
            status("success", "ok")
        }
    }

    /** The caller's own remittance named by the form's id. */
    private fun remit(call: Call): JsonObject {
        val uid = call.requireUser().int("id")
        return call.store.table("remits").firstOrNull { it.str("id") == call.str("id") && it.int("user_id") == uid }
            ?: throw Fail(404, "no such remittance")
    }

    fun status(status: String, desc: String): JsonObject = JsonObject().with("status" to status, "desc" to desc)

    /** One page of records as a list reply {items, total, count, page}. */
    fun page(records: List<JsonObject>, page: Int, limit: Int): JsonObject {
        val items = JsonArray()
        records.drop((page - 1).coerceAtLeast(0) * limit).take(limit).forEach { items.add(it) }
        return JsonObject().with("items" to items, "total" to records.size, "count" to items.size(), "page" to page)
    }
}
