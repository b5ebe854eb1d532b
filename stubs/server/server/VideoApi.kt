// Part of the backend replacement (see BackendServer): series and their episodes, follows,
// episode purchases, the series' auto-buy settings, and the ad banners.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Tables: "videos" (id, name, thumb), "episodes" (id, video_id, title, coins, is_vip, source),
 * "video_follows" and "episode_purchases" (per user), "clip_auto_pay" (user_id, video_id, type),
 * "banners" (thumb). An episode's source is handed out as a silent clip of its duration (seconds).
 * An episode may be watched when it is free, bought, or marked for a VIP level
 * (is_vip 1 or 2) that the user's vip_status reaches; only then is its source_path sent.
 */
object VideoApi {
    fun register(server: BackendServer) {
        server.on("App.Stream.Inquiries") { call -> inquiries(call) }
        server.on("App.Stream.AdventuresV2") { call -> episodes(call) }
        server.on("App.StreamEpisode.Info") { call -> episode(call, server.baseUrl) }
        server.on("App.StreamEpisode.SinglePurchase") { call -> purchase(call) }
        server.on("App.Stream.AddToLibrary") { call -> follow(call) }
        server.on("App.Stream.RemoveFromLibrary") { call -> unfollow(call) }
        server.on("App.Identity.AutoClipPurchase") { call -> autoBuy(call) }
        server.on("App.Identity.ClipPurchaseInfo") { call -> autoBuyList(call) }
        server.on("App.HomePage.AdvertisementBanner") { call ->
            val items = JsonArray().also { a -> call.store.table("banners").forEach { a.add(it.deepCopy()) } }
            JsonObject().with("items" to items, "total" to items.size(), "count" to items.size(), "page" to 1)
        }
    }

    private fun video(call: Call, id: Int): JsonObject =
        call.store.table("videos").firstOrNull { it.int("id") == id } ?: throw Fail(404, "video not found")

    private fun follows(call: Call, user: JsonObject?, videoId: Int): Boolean = user != null &&
        call.store.table("video_follows").any { it.int("user_id") == user.int("id") && it.int("video_id") == videoId }

    private fun inquiries(call: Call): JsonObject {
        val video = video(call, call.int("id"))
        return JsonObject().with("id" to video.int("id"), "name" to video.str("name"), "thumb" to video.str("thumb"),
            "is_videoshelf" to if (follows(call, call.user, video.int("id"))) 1 else 0)
    }

    private fun canWatch(call: Call, user: JsonObject?, episode: JsonObject): Boolean {
        if (episode.int("coins") == 0) return true
        if (user == null) return false
        val vip = episode.int("is_vip")
        if (vip in 1..2 && user.int("vip_status") >= vip) return true
        return call.store.table("episode_purchases").any { it.int("user_id") == user.int("id") && it.int("episode_id") == episode.int("id") }
    }

    /** The episode as the app sees it: no source unless the user may watch it. */
    private fun view(call: Call, episode: JsonObject, baseUrl: String?): JsonObject {
        val watch = canWatch(call, call.user, episode)
        return episode.deepCopy().with("source" to null, "isCanWatch" to watch,
            "source_path" to if (watch && baseUrl != null) baseUrl + episode.str("source") else null)
    }

    /** A page of a series' episodes in order, each marked whether the user may watch it. */
    private fun episodes(call: Call): JsonObject {
        val videoId = video(call, call.int("video_id")).int("id")
        val page = call.int("page", 1).coerceAtLeast(1)
        val limit = call.int("limit", 10).coerceAtLeast(1)
        val all = call.store.table("episodes").filter { it.int("video_id") == videoId }.sortedBy { it.int("id") }
        val items = JsonArray()
        all.drop((page - 1) * limit).take(limit).forEach { items.add(view(call, it, null)) }
        return JsonObject().with("items" to items, "total" to all.size, "count" to all.size, "page" to page)
    }

    private fun findEpisode(call: Call): JsonObject =
        call.store.table("episodes").firstOrNull { it.int("id") == call.int("chapter_id") } ?: throw Fail(404, "episode not found")

    /** One episode, its source when the user may watch it, and the user's coins and VIP status. */
    private fun episode(call: Call, baseUrl: String): JsonObject {
        val user = call.user
        return view(call, findEpisode(call), baseUrl)
            .with("user_coins" to (user?.int("coins") ?: 0), "user_vip_status" to (user?.int("vip_status") ?: 0))
    }

    /** Buys an episode: the price comes off the user's coins, then the user may watch it. */
    private fun purchase(call: Call): JsonObject {
        val user = call.requireUser()
        val episode = findEpisode(call)
        if (!canWatch(call, user, episode)) {
            val coins = user.int("coins")
            if (coins < episode.int("coins")) throw Fail(402, "金幣不足")
            user.with("coins" to (coins - episode.int("coins")).toString())
            call.store.table("episode_purchases").add(JsonObject().with("user_id" to user.int("id"), "episode_id" to episode.int("id")))
        }
        return success().with("coins" to user.str("coins"))
    }

    private fun follow(call: Call): JsonObject {
        val user = call.requireUser()
        val videoId = video(call, call.int("video_id")).int("id")
        if (!follows(call, user, videoId)) {
            call.store.table("video_follows").add(JsonObject().with("user_id" to user.int("id"), "video_id" to videoId))
        }
        return success()
    }

    private fun unfollow(call: Call): JsonObject {
        val user = call.requireUser()
        val ids = call.str("video_ids").split(',').mapNotNull { it.trim().toIntOrNull() }
        if (ids.isEmpty()) throw Fail(400, "video_ids required")
        call.store.table("video_follows").removeAll { it.int("user_id") == user.int("id") && it.int("video_id") in ids }
        return success()
    }

    /** type 1: buy the series' locked episodes by themselves; 2: stop. */
    private fun autoBuy(call: Call): JsonObject {
        val user = call.requireUser()
        val videoId = video(call, call.int("video_id")).int("id")
        val type = call.int("type")
        if (type != 1 && type != 2) throw Fail(400, "type must be 1 or 2")
        val settings = call.store.table("clip_auto_pay")
        settings.removeAll { it.int("user_id") == user.int("id") && it.int("video_id") == videoId }
        settings.add(JsonObject().with("user_id" to user.int("id"), "video_id" to videoId, "type" to type))
        return success()
    }

    /** The series the user has auto-buy on (type 1) for, a page at a time. */
    private fun autoBuyList(call: Call): JsonObject {
        val user = call.requireUser()
        val videos = call.store.table("clip_auto_pay").filter { it.int("user_id") == user.int("id") && it.int("type") == 1 }
            .mapNotNull { row -> call.store.table("videos").firstOrNull { it.int("id") == row.int("video_id") } }
            .map { JsonObject().with("video_id" to it.int("id"), "name" to it.str("name"), "thumb" to it.str("thumb")) }
        return RemitApi.page(videos, call.int("page", 1), 10)
    }

    /** The media of the episode whose source is this path: silence, 8 kHz mono mu-law in a WAV file. */
    fun media(store: Store, path: String): ByteArray? {
        val episode = store.table("episodes").firstOrNull { it.str("source") == path } ?: return null
        val size = 8000 * episode.int("duration")
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + size).put("WAVE".toByteArray())
        wav.put("fmt ".toByteArray()).putInt(16).putShort(7).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        wav.put("data".toByteArray()).putInt(size)
        repeat(size) { wav.put(0xFF.toByte()) }
        return wav.array()
    }

    private fun success(): JsonObject = JsonObject().with("status" to "success", "desc" to "")
}
