// Part of the backend replacement (see BackendServer): the book city's lists, the book rankings,
// the free-limit campaign and the reading history.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Reads the "books" table (channel_type 1 male / 2 female, category, views, favors, score,
 * readers, finish 2 = finished, is_free); a form's channel_type 0 means every channel. Tables:
 * "free_limits" (start_time, end_time in seconds, books: ids; the campaign is the latest one
 * started), "reading_logs" (id, user_id, book_id, chapter_id: the reading history, written by the
 * reader's App.WorkChapter.Logs).
 */
object BookCityApi {
    fun register(server: BackendServer) {
        server.on("App.HomePage.PersonalizedRecommendation") { call -> page(call, picks(call), 10) }
        server.on("App.HomePage.RecommendedWorks") { call -> RemitApi.page(sections(call), 1, Int.MAX_VALUE) }
        server.on("App.Complimentary.Main") { call ->
            val open = campaign(call)?.takeIf { now() < it.int("end_time") }
            RemitApi.page(channel(call).filter { open != null && it.int("id") in ids(open) }.map { item(call, it) }, 1, Int.MAX_VALUE)
        }
        server.on("App.Complimentary.PageData") { call -> campaignPage(call) }
        server.on("App.Work.Ratings") { call -> page(call, ranking(call), 20) }
        server.on("App.Work.PastWorks") { call -> pastWorks(call) }
        server.on("App.Work.DeletePastWorks") { call -> deletePastWorks(call) }
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun channel(call: Call): List<JsonObject> {
        val channel = call.int("channel_type")
        return call.store.table("books").filter { channel == 0 || it.int("channel_type") == channel }
    }

    private fun userId(call: Call) = call.user?.int("id") ?: 0

    private fun lastRead(call: Call, bookId: Int) =
        call.store.table("reading_logs").lastOrNull { it.int("user_id") == userId(call) && it.int("book_id") == bookId }

    /** A book as the lists show it, with the chapter to open it at (the user's last or the first). */
    private fun item(call: Call, book: JsonObject): JsonObject {
        val id = book.int("id")
        val chapter = lastRead(call, id)?.int("chapter_id")
            ?: call.store.table("chapters").filter { it.int("book_id") == id }.minOfOrNull { it.int("id") } ?: 0
        return JsonObject().with("id" to id, "book_id" to id, "name" to book.str("name"), "thumb" to book.str("thumb"),
            "chapter_id" to chapter, "category_title" to book.str("category"), "must_read" to "${book.int("readers")}人在讀",
            "total_views" to book.int("views"), "total_favors" to book.int("favors"), "score" to (book.get("score")?.asDouble ?: 0.0))
    }

    private fun page(call: Call, books: List<JsonObject>, limit: Int): JsonObject =
        RemitApi.page(books.map { item(call, it) }, call.int("page", 1), call.int("limit", limit).coerceAtLeast(1))

    /** The channel's books, those the user has not read yet first, then by views. */
    private fun picks(call: Call): List<JsonObject> =
        channel(call).sortedWith(compareBy<JsonObject> { lastRead(call, it.int("id")) != null }.thenByDescending { it.int("views") })

    /** Best sellers (datatype 5, by favors), then one section per category (datatype 6, by views). */
    private fun sections(call: Call): List<JsonObject> {
        val books = channel(call)
        fun section(type: Int, title: String, list: List<JsonObject>) = JsonObject().with("datatype" to type, "category_title" to title,
            "list" to JsonArray().also { a -> list.take(4).forEach { a.add(item(call, it)) } })
        val best = section(5, "", books.sortedByDescending { it.int("favors") })
        return listOf(best) + books.sortedByDescending { it.int("views") }.groupBy { it.str("category") }.map { (category, list) -> section(6, category, list) }
    }

    /** Sort types: 1 readers, 2 views, 3 favors, 4 score, 5 finished ones by views, 6 free ones by views. */
    private fun ranking(call: Call): List<JsonObject> {
        val books = channel(call)
        return when (call.int("sort_type")) {
            1 -> books.sortedByDescending { it.int("readers") }
            2 -> books.sortedByDescending { it.int("views") }
            3 -> books.sortedByDescending { it.int("favors") }
            4 -> books.sortedByDescending { it.get("score").asDouble }
            5 -> books.filter { it.int("finish") == 2 }.sortedByDescending { it.int("views") }
            6 -> books.filter { it.int("is_free") == 1 }.sortedByDescending { it.int("views") }
            else -> throw Fail(400, "sort_type must be 1 to 6")
        }
    }

    private fun campaign(call: Call): JsonObject? =
        call.store.table("free_limits").filter { it.int("start_time") <= now() }.maxByOrNull { it.int("start_time") }

    private fun ids(campaign: JsonObject): List<Int> = campaign.getAsJsonArray("books").map { it.asInt }

    /** Whether the book is free now, in the running campaign (the reader lets anyone read it). */
    fun freeNow(call: Call, bookId: Int): Boolean = campaign(call)?.let { now() < it.int("end_time") && bookId in ids(it) } ?: false

    private fun campaignPage(call: Call): JsonObject {
        val campaign = campaign(call) ?: throw Fail(404, "no free-limit campaign")
        val books = ids(campaign).mapNotNull { id -> call.store.table("books").firstOrNull { it.int("id") == id } }
        return JsonObject().with("remaining_time" to (campaign.int("end_time") - now()).coerceAtLeast(0),
            "start_time" to campaign.int("start_time"), "end_time" to campaign.int("end_time"),
            "items" to JsonArray().also { a -> books.forEach { a.add(item(call, it)) } })
    }

    /** The user's reading history, latest first; each row's id is the history record's. */
    private fun pastWorks(call: Call): JsonObject {
        val uid = call.requireUser().int("id")
        val rows = call.store.table("reading_logs").filter { it.int("user_id") == uid }.sortedByDescending { it.int("id") }
            .mapNotNull { log -> call.store.table("books").firstOrNull { it.int("id") == log.int("book_id") }?.let { item(call, it).with("id" to log.int("id")) } }
        return RemitApi.page(rows, call.int("page", 1), call.int("limit", 10).coerceAtLeast(1))
    }

    /** Deletes the user's history records named by ids (with their books in book_ids). */
    private fun deletePastWorks(call: Call): JsonObject {
        val uid = call.requireUser().int("id")
        val ids = call.str("ids").split(',').mapNotNull { it.trim().toIntOrNull() }
        val bookIds = call.str("book_ids").split(',').mapNotNull { it.trim().toIntOrNull() }
        if (ids.isEmpty()) throw Fail(400, "ids required")
        call.store.table("reading_logs").removeAll { it.int("user_id") == uid && it.int("id") in ids && it.int("book_id") in bookIds }
        return RemitApi.status("success", "")
    }
}
