// Part of the backend replacement (see BackendServer): the recommend feed, its click records, and
// the daily sign-in.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

/**
 * Table "recommends": id, is_ads, jump_type (0 book, 1 series, 2 course, 3 shop, 4 shop item),
 *   recommend_id (that book's, series', course's or shop item's id), name, description, preview
 *   (the path of a clip this server serves), thumb, detail_title.
 * Table "recommend_clicks": user_id (0 for a guest), recommend_id.
 * Table "sign_calendar": day (1..7), coins. Table "sign_ins": user_id, date, day (0..6), coins.
 */
object RecommendApi {
    private const val BATCH = 5

    fun register(server: BackendServer) {
        server.on("App.Stream.RecommendList") { call -> list(call, server.baseUrl) }
        server.on("App.Stream.RecommendClick") { call -> click(call) }
        server.on("App.IdentityLogin.Actions") { call -> calendar(call) }
        server.on("App.IdentityLogin.ActionLog") { call -> signIn(call) }
    }

    /** The next items after the last seen one (from the start again once all were seen). */
    private fun next(rows: List<JsonObject>, lastId: Int, count: Int): List<JsonObject> {
        val sorted = rows.sortedBy { it.int("id") }
        val after = sorted.filter { it.int("id") > lastId }
        return (after.ifEmpty { sorted }).take(count)
    }

    /** A batch: the recommendations after recommend_id, then an ad after ads_id. */
    private fun list(call: Call, baseUrl: String): JsonObject {
        val all = call.store.table("recommends")
        val batch = next(all.filter { it.int("is_ads") == 0 }, call.int("recommend_id"), BATCH) +
            next(all.filter { it.int("is_ads") == 1 }, call.int("ads_id"), 1)
        val items = JsonArray()
        for (row in batch) {
            val item = row.deepCopy().with("preview" to null, "jump_url" to baseUrl + row.str("preview"))
            if (row.int("jump_type") == 1) {
                item.with("total" to call.store.table("episodes").count { it.int("video_id") == row.int("recommend_id") })
            }
            items.add(item)
        }
        return JsonObject().with("items" to items, "total" to all.size, "count" to items.size(), "page" to 1)
    }

    private fun click(call: Call): JsonObject {
        val id = call.int("id", -1)
        if (call.store.table("recommends").none { it.int("recommend_id") == id }) throw Fail(404, "recommendation not found")
        call.store.table("recommend_clicks").add(JsonObject().with("user_id" to (call.user?.int("id") ?: 0), "recommend_id" to id))
        return JsonObject().with("status" to "success", "desc" to "")
    }

    private fun signIns(call: Call, user: JsonObject) = call.store.table("sign_ins").filter { it.int("user_id") == user.int("id") }

    /**
     * The days of this week's round signed so far: the round goes on from a sign-in yesterday (or
     * today) and starts again after a missed day or after its seventh day.
     */
    private fun signDays(call: Call, user: JsonObject): Int {
        val last = signIns(call, user).lastOrNull() ?: return 0
        val today = LocalDate.now()
        return when (last.str("date")) {
            today.toString() -> last.int("day") + 1
            today.minusDays(1).toString() -> (last.int("day") + 1) % 7
            else -> 0
        }
    }

    private fun days(call: Call): JsonObject {
        val items = JsonArray()
        call.store.table("sign_calendar").sortedBy { it.int("day") }.forEach { items.add(it.deepCopy()) }
        return JsonObject().with("items" to items, "total" to items.size(), "count" to items.size(), "page" to 1)
    }

    private fun calendar(call: Call): JsonObject = days(call).with("sign_days" to signDays(call, call.requireUser()))

    /** Signs the user in for today, once: the day's coins are added to the user's. */
    private fun signIn(call: Call): JsonObject {
        val user = call.requireUser()
        val today = LocalDate.now().toString()
        if (signIns(call, user).any { it.str("date") == today }) throw Fail(409, "今日已簽到")
        val day = signDays(call, user)
        val coins = call.store.table("sign_calendar").firstOrNull { it.int("day") == day + 1 }?.int("coins")
            ?: throw Fail(404, "no reward for day ${day + 1}")
        call.store.table("sign_ins").add(JsonObject().with("user_id" to user.int("id"), "date" to today, "day" to day, "coins" to coins))
        user.with("coins" to (user.int("coins") + coins).toString())
        val result = JsonArray().also { it.add(JsonObject().with("status" to "success", "desc" to "", "coins" to user.str("coins"))) }
        return JsonObject().with("items" to result, "total" to 1, "count" to 1, "page" to 1, "sign_days" to day + 1)
    }
}
