// Part of the backend replacement (see BackendServer): a book's comments, their replies, reports.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CommentApi {
    private const val PAGE_SIZE = 10

    fun register(server: BackendServer) {
        server.on("App.WorkReview.FeedbackList") { call -> list(call) }
        server.on("App.WorkReview.AddFeedback") { call -> add(call) }
        server.on("App.WorkReview.RemoveFeedback") { call -> remove(call) }
        server.on("App.Identity.ReportSubmission") { call -> report(call) }
    }

    /** A book's comments (pid 0), or every reply in the thread of comment pid; newest first. */
    private fun list(call: Call): JsonObject {
        val pid = call.int("pid")
        val page = call.int("page", 1).coerceAtLeast(1)
        val limit = call.int("limit", PAGE_SIZE).coerceAtLeast(1)
        val all = call.store.table("comments")
            .filter { if (pid == 0) it.int("book_id") == call.int("book_id") && it.int("pid") == 0 else it.int("root_id") == pid }
            .sortedWith(compareByDescending<JsonObject> { it.get("add_time").asLong }.thenByDescending { it.int("id") })
        val items = JsonArray()
        all.drop((page - 1) * limit).take(limit).forEach { items.add(it.deepCopy().with("user_id" to null, "root_id" to null)) }
        return JsonObject().with("items" to items, "total" to all.size, "count" to all.size, "page" to page)
    }

    private fun add(call: Call): JsonObject {
        val user = call.requireUser()
        val content = call.str("content").trim()
        if (content.isEmpty()) throw Fail(400, "content required")
        val comments = call.store.table("comments")
        val pid = call.int("pid")
        val parent = if (pid == 0) null else comments.firstOrNull { it.int("id") == pid } ?: throw Fail(404, "comment not found")
        val bookId = parent?.int("book_id") ?: call.int("book_id")
        if (bookId <= 0) throw Fail(400, "book_id required")
        val rootId = parent?.let { if (it.int("root_id") != 0) it.int("root_id") else it.int("id") } ?: 0
        comments.add(JsonObject().with("id" to call.store.nextId("comments"), "book_id" to bookId,
            "user_id" to user.int("id"), "user_name" to user.str("user_name"), "content" to content,
            "pid" to pid, "root_id" to rootId, "type" to call.int("type", 1), "add_time" to System.currentTimeMillis() / 1000))
        return success()
    }

    /** Removes the user's own comment and the replies under it. */
    private fun remove(call: Call): JsonObject {
        val user = call.requireUser()
        val comments = call.store.table("comments")
        val id = call.int("id")
        val comment = comments.firstOrNull { it.int("id") == id } ?: throw Fail(404, "comment not found")
        if (comment.int("user_id") != user.int("id")) throw Fail(403, "not your comment")
        comments.removeAll { it.int("id") == id || it.int("root_id") == id }
        return success()
    }

    private fun report(call: Call): JsonObject {
        val reason = call.str("reason")
        if (reason.isEmpty()) throw Fail(400, "reason required")
        call.store.table("reports").add(JsonObject().with("id" to call.store.nextId("reports"),
            "user_id" to call.user?.int("id"), "target_id" to call.int("id"), "type" to call.int("type"), "reason" to reason))
        return success()
    }

    private fun success(): JsonObject = JsonObject().with("status" to "success", "desc" to "")
}
