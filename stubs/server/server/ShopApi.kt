// Part of the backend replacement (see BackendServer): the points shop, its goods and the users'
// exchange orders.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object ShopApi {
    fun register(server: BackendServer) {
        server.on("App.Shop.ShopList") { call -> page(call, call.store.table("shop_goods")) }
        server.on("App.Shop.HotList") { call -> page(call, call.store.table("shop_goods").filter { it.int("hot") == 1 }) }
        server.on("App.Shop.Click") { call ->
            val goods = call.store.table("shop_goods").firstOrNull { it.int("position_id") == call.int("position_id") }
                ?: throw Fail(404, "商品不存在")
            goods.with("clicks" to goods.int("clicks") + 1)
            JsonObject().with("status" to "success", "desc" to "")
        }
        server.on("App.Shop.Detail") { call -> goods(call).deepCopy() }
        server.on("App.Shop.ExchangeShop") { call -> exchange(call) }
        server.on("App.Shop.ShopOrderInfo") { call ->
            val user = call.requireUser()
            val order = call.store.table("shop_orders").firstOrNull { it.int("id") == call.int("id") && it.str("user_id") == user.str("id") }
                ?: throw Fail(404, "訂單不存在")
            JsonObject().also { info ->
                for (key in listOf("track_name", "track_no", "order_no", "pay_time", "name", "phone", "address")) info.add(key, order.get(key))
            }
        }
    }

    private fun goods(call: Call): JsonObject =
        call.store.table("shop_goods").firstOrNull { it.int("id") == call.int("id") } ?: throw Fail(404, "商品不存在")

    private fun listItem(goods: JsonObject): JsonObject = JsonObject().also { item ->
        for (key in listOf("id", "position_id", "name", "points", "coins", "thumb")) item.add(key, goods.get(key))
    }

    private fun page(call: Call, goods: List<JsonObject>): JsonObject {
        val page = call.int("page", 1).coerceAtLeast(1)
        val limit = call.int("limit", 10).coerceAtLeast(1)
        val items = JsonArray()
        goods.drop((page - 1) * limit).take(limit).forEach { items.add(listItem(it)) }
        return JsonObject().with("items" to items, "total" to goods.size, "page" to page, "count" to items.size())
    }

    /** Takes the goods' points and coins from the user and opens an order waiting to ship. */
    private fun exchange(call: Call): JsonObject {
        val user = call.requireUser()
        val goods = goods(call)
        val tag = call.str("tag")
        if (goods.str("tag").isNotEmpty() && tag !in goods.str("tag").split(",")) throw Fail(400, "請選擇系列")
        if (user.int("points") < goods.int("points")) throw Fail(400, "積分不足，無法兌換")
        if (user.int("coins") < goods.int("coins")) throw Fail(400, "金幣不足，無法兌換")
        user.with("points" to (user.int("points") - goods.int("points")).toString(),
            "coins" to (user.int("coins") - goods.int("coins")).toString())
        val id = call.store.nextId("shop_orders")
        call.store.table("shop_orders").add(JsonObject().with("id" to id, "user_id" to user.str("id"),
            "shop_id" to goods.int("id"), "shop_name" to goods.str("name"), "shop_tag" to tag, "status" to 0,
            "points" to goods.int("points"), "coins" to goods.int("coins"), "thumb" to goods.str("thumb"),
            "order_no" to "SO%08d".format(id), "pay_time" to System.currentTimeMillis() / 1000,
            "track_name" to "", "track_no" to "", "name" to "", "phone" to "", "address" to ""))
        return listItem(goods)
    }
}
