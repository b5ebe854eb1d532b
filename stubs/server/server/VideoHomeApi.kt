// Part of the backend replacement (see BackendServer): the video home's lists, the rankings and
// the watch history.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Reads the "videos" table (category "vip"/"free", channel_type 1 male / 2 female, views, favors,
 * score, finished); a form's channel_type 0 means every channel. Tables: "video_banners" and
 * "video_promotions" (thumb, video_id), "view_logs" (id, user_id, video_id; the watch history,
 * seeded: the player logs no views).
 */
object VideoHomeApi {
    fun register(server: BackendServer) {
        server.on("App.StreamMain.LanguagePreference") { call -> banners(call, "video_banners") }
        server.on("App.StreamMain.AdPromotion") { call -> banners(call, "video_promotions") }
        server.on("App.StreamMain.Trending") { call -> list(call, channel(call).sortedByDescending { it.int("views") }.take(10)) }
        server.on("App.Stream.vipRatings") { call -> category(call, "vip") }
        server.on("App.Stream.freeRatings") { call -> category(call, "free") }
        server.on("App.StreamMain.CustomRecommendations") { call ->
            page(call, channel(call).sortedByDescending { it.int("favors") }, 10)
        }
        server.on("App.Stream.Ratings") { call -> page(call, ranking(call), 20) }
        server.on("App.Stream.ViewLog") { call -> viewLog(call) }
        server.on("App.Stream.DeleteViewLog") { call -> deleteViewLog(call) }
    }

    /** The videos of the form's channel. */
    private fun channel(call: Call): List<JsonObject> {
        val channel = call.int("channel_type")
        return call.store.table("videos").filter { channel == 0 || it.int("channel_type") == channel }
    }

    /** A video as the lists show it, with its episode count. */
    private fun item(call: Call, video: JsonObject): JsonObject = JsonObject().with(
        "id" to video.int("id"), "video_id" to video.int("id"), "name" to video.str("name"), "thumb" to video.str("thumb"),
        "total" to call.store.table("episodes").count { it.int("video_id") == video.int("id") })

    private fun list(call: Call, videos: List<JsonObject>): JsonObject {
        val items = JsonArray().also { a -> videos.forEach { a.add(item(call, it)) } }
        return JsonObject().with("items" to items, "total" to items.size(), "count" to items.size(), "page" to 1)
    }

    private fun page(call: Call, videos: List<JsonObject>, limit: Int): JsonObject =
        RemitApi.page(videos.map { item(call, it) }, call.int("page", 1), call.int("limit", limit).coerceAtLeast(1))

    private fun category(call: Call, category: String): JsonObject =
        page(call, channel(call).filter { it.str("category") == category }.sortedByDescending { it.int("views") }, 12)

    /** Sort types: 1 views, 2 score, 3 favors, 4 newest, 5 finished ones by views, 6 free ones by views. */
    private fun ranking(call: Call): List<JsonObject> {
        val videos = channel(call)
        return when (call.int("sort_type")) {
            1 -> videos.sortedByDescending { it.int("views") }
            2 -> videos.sortedByDescending { it.get("score").asDouble }
            3 -> videos.sortedByDescending { it.int("favors") }
            4 -> videos.sortedByDescending { it.int("id") }
            5 -> videos.filter { it.int("finished") == 1 }.sortedByDescending { it.int("views") }
            6 -> videos.filter { it.str("category") == "free" }.sortedByDescending { it.int("views") }
            else -> throw Fail(400, "sort_type must be 1 to 6")
        }
    }

    private fun banners(call: Call, table: String): JsonObject {
        val items = JsonArray()
        call.store.table(table).forEach { banner ->
            val name = call.store.table("videos").firstOrNull { it.int("id") == banner.int("video_id") }?.str("name") ?: ""
            items.add(banner.deepCopy().with("name" to name))
        }
        return JsonObject().with("items" to items, "total" to items.size(), "count" to items.size(), "page" to 1)
    }

    /** The user's watch history, latest first; each row's id is the history record's. */
    private fun viewLog(call: Call): JsonObject {
        val uid = call.requireUser().int("id")
        val videos = call.store.table("videos")
        val rows = call.store.table("view_logs").filter { it.int("user_id") == uid }.sortedByDescending { it.int("id") }
            .mapNotNull { log -> videos.firstOrNull { it.int("id") == log.int("video_id") }?.let { item(call, it).with("id" to log.int("id")) } }
        return RemitApi.page(rows, call.int("page", 1), call.int("limit", 10).coerceAtLeast(1))
    }

    /** Deletes the user's history records named by ids (with their series in video_ids). */
    private fun deleteViewLog(call: Call): JsonObject {
        val uid = call.requireUser().int("id")
        val ids = call.str("ids").split(',').mapNotNull { it.trim().toIntOrNull() }
        val videoIds = call.str("video_ids").split(',').mapNotNull { it.trim().toIntOrNull() }
        if (ids.isEmpty()) throw Fail(400, "ids required")
        call.store.table("view_logs").removeAll { it.int("user_id") == uid && it.int("id") in ids && it.int("video_id") in videoIds }
        return RemitApi.status("success", "")
    }
}
