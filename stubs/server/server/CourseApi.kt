// Part of the backend replacement (see BackendServer): paid courses and their purchases
// (App.Stream.RecommendAdsInfo, App.Stream.RecommendBuy).
package server

import com.google.gson.JsonObject

/**
 * Table "courses": id, title, sub_title, coins (price), is_vip (the VIP level that watches free:
 *   0 none, 1 VIP, 2 SVIP), goods_thumb and atlas (comma lists of media), pan_type, cloud_url and
 *   cloud_code (the paid content), mock_total_buy.
 * Table "course_buys": user_id, course_id, coins, created (seconds).
 */
object CourseApi {
    fun register(server: BackendServer) {
        server.on("App.Stream.RecommendAdsInfo") { call ->
            val course = course(call)
            val canWatch = canWatch(call, course)
            course.deepCopy().with(
                "isCanWatch" to canWatch, "isVip" to (course.int("is_vip") == 1), "isSVip" to (course.int("is_vip") == 2),
                "cloud_url" to if (canWatch) course.str("cloud_url") else "",
                "cloud_code" to if (canWatch) course.str("cloud_code") else ""
            )
        }
        server.on("App.Stream.RecommendBuy") { call -> buy(call) }
    }

    private fun course(call: Call): JsonObject =
        call.store.table("courses").firstOrNull { it.int("id") == call.int("id") } ?: throw Fail(404, "課程不存在")

    private fun bought(call: Call, user: JsonObject, course: JsonObject): Boolean =
        call.store.table("course_buys").any { it.int("user_id") == user.int("id") && it.int("course_id") == course.int("id") }

    /** A user who bought the course, or a VIP of its level (an SVIP watches both levels). */
    private fun canWatch(call: Call, course: JsonObject): Boolean {
        val user = call.user ?: return false
        val svip = user.get("isSVip")?.asBoolean == true
        val vip = svip || user.get("isVip")?.asBoolean == true
        return bought(call, user, course) || (course.int("is_vip") == 1 && vip) || (course.int("is_vip") == 2 && svip)
    }

    /** Takes the price from the user's coins, once; too few coins leave everything as it was. */
    private fun buy(call: Call): JsonObject {
        val user = call.requireUser()
        val course = course(call)
        if (canWatch(call, course)) return RemitApi.status("success", "already unlocked").with("coins" to user.str("coins"))
        val price = course.int("coins")
        if (user.int("coins") < price) return RemitApi.status("fail", "金幣不足").with("coins" to user.str("coins"))
        user.with("coins" to (user.int("coins") - price).toString())
        call.store.table("course_buys").add(JsonObject().with(
            "user_id" to user.int("id"), "course_id" to course.int("id"), "coins" to price, "created" to System.currentTimeMillis() / 1000
        ))
        course.with("mock_total_buy" to course.int("mock_total_buy") + 1)
        return RemitApi.status("success", "bought").with("coins" to user.str("coins"))
    }
}
