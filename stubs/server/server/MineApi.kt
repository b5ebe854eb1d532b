// Part of the backend replacement (see BackendServer): what the Mine tab and the settings ask for
// (banners, unread counts, account deletion, the user's VIP, course and comment records) and the
// web pages they open. The support mail address is TransferAppApi's.
package server

import com.google.gson.JsonObject

/**
 * Table "location_banners": id, position_type, thumb, title, jump_url.
 * Table "messages": id, user_id, type (1 a reply to the user's feedback, 2 a notice), content,
 *   add_time, read (0/1). The message page lists the user's messages and marks them read.
 * Table "vip_records": user_id, goods_name, symbol, price, created, expires_time.
 * Courses bought: CourseApi's "course_buys" (user_id, course_id, coins, created) and "courses".
 * Settings "pages": per page, its title and text.
 */
object MineApi {
    fun register(server: BackendServer) {
        server.on("App.HomePage.LocationPreference") { call ->
            val type = call.int("position_type", 3)
            list(call, call.store.table("location_banners").filter { it.int("position_type") == type })
        }
        server.on("App.Identity.ResponseCounter") { call -> unread(call) { true } }
        server.on("App.Identity.ResponseDataCounter") { call -> unread(call) { it.int("type") == 1 } }
        server.on("App.Identity.Suspend") { call ->
            val user = call.requireUser()
            call.store.table("users").remove(user)
            JsonObject().with("isLogin" to false)
        }
        server.on("App.Finance.MembershipHistory") { call ->
            list(call, owned(call, "vip_records").sortedByDescending { it.get("created").asLong })
        }
        server.on("App.Identity.RecommendSpendHistory") { call ->
            val courses = call.store.table("courses")
            list(call, owned(call, "course_buys").sortedByDescending { it.get("created").asLong }.map { buy ->
                JsonObject().with("title" to courses.firstOrNull { it.int("id") == buy.int("course_id") }?.str("title"),
                    "coins" to buy.int("coins"), "created" to buy.get("created"))
            })
        }
        server.on("App.WorkReview.MyFeedbackList") { call ->
            list(call, owned(call, "comments").sortedByDescending { it.get("add_time").asLong })
        }
        server.page("App.Terrain.Main") { call -> document(call) }
        server.page("App.Protection.Protocol") { call -> document(call) }
        server.page("App.Manuscript.Join") { call ->
            val user = call.user?.takeIf { it.int("id") == call.int("user_id") }
            html("投稿", if (user == null) "<p>請先登入</p>" else "<p>${esc(user.str("user_name"))}，歡迎投稿。</p>")
        }
        server.page("App.Feedback_Gather.Submissions") { call ->
            val mine = call.store.table("messages").filter { call.int("user_id") != 0 && it.int("user_id") == call.int("user_id") }
            val body = mine.sortedByDescending { it.get("add_time").asLong }.joinToString("") { "<p>${esc(it.str("content"))}</p>" }
            mine.forEach { it.with("read" to 1) }
            html("消息中心", body.ifEmpty { "<p>暫無消息</p>" })
        }
    }

    /** The signed-in user's rows of a table. */
    private fun owned(call: Call, table: String): List<JsonObject> {
        val id = call.requireUser().int("id")
        return call.store.table(table).filter { it.int("user_id") == id }
    }

    private fun list(call: Call, rows: List<JsonObject>): JsonObject =
        RemitApi.page(rows.map { it.deepCopy() }, call.int("page", 1), call.int("limit", 10))

    /** The count of the user's unread messages that match; a guest has none. */
    private fun unread(call: Call, match: (JsonObject) -> Boolean): JsonObject {
        val id = call.user?.int("id") ?: return JsonObject().with("num" to 0)
        return JsonObject().with("num" to call.store.table("messages").count { it.int("user_id") == id && it.int("read") == 0 && match(it) })
    }

    /** The terms or the privacy policy, for the app and company the request names. */
    private fun document(call: Call): String {
        val page = call.store.settings("pages").getAsJsonObject(call.service)
        return html(page.str("title"), "<p>${esc(call.str("name"))} (${esc(call.str("company"))})</p><p>${esc(page.str("text"))}</p>")
    }

    private fun html(title: String, body: String) =
        "<html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>"

    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
