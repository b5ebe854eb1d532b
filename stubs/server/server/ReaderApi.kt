// Part of the backend replacement (see BackendServer): books and their chapters, buying chapters,
// auto-buy, bookmarks, the shelf, reading logs and reading time.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Registers reader handlers on BackendServer by method name; each reads form values from the Call
 * and reads or changes rows in the call's store tables. mayRead decides access from the chapter's
 * free flag, the book's is_free, BookCityApi.freeNow, a VIP user or a purchase row. chapter() uses
 * it to blank content, and locked and buy use it so chapters already readable are never charged.
 * Missing rows throw Fail(404), and handlers that write user rows call requireUser before writing.
 * Lists go through page, which returns 20 rows per page but reports total and count as the full
 * row count.
 */
object ReaderApi {
    private const val PAGE_SIZE = 20

    fun register(server: BackendServer) {
        server.on("App.Work.WorkDetails") { call -> details(call) }
        server.on("App.Work.IsAccessible") { call -> JsonObject().with("is_free" to book(call, call.int("book_id")).int("is_free")) }
        server.on("App.Work.Chapters") { call -> chapters(call) }
        server.on("App.WorkChapter.Details") { call -> chapter(call, find(call, "chapters", call.int("chapter_id"), "chapter"), true) }
        server.on("App.WorkChapter.CanPurchaseChapter") { call -> canPurchase(call) }
        server.on("App.WorkChapter.SinglePurchaseChapter") { call -> buy(call, listOf(find(call, "chapters", call.int("chapter_id"), "chapter")), 100) }
        server.on("App.WorkChapter.BulkPurchaseChapter") { call -> bulkBuy(call) }
        server.on("App.Identity.AutoPurchase") { call -> autoPurchase(call) }
        server.on("App.Identity.PurchaseInfo") { call -> autoPurchaseList(call) }
        server.on("App.WorkChapter.AddBookmark") { call -> addBookmark(call) }
        server.on("App.WorkChapter.BookmarkList") { call -> bookmarks(call) }
        server.on("App.WorkChapter.RemoveBookmark") { call -> removeBookmark(call) }
        server.on("App.Work.AddToInventory") { call -> addToShelf(call) }
        server.on("App.Work.RemoveFromInventory") { call -> removeFromShelf(call) }
        server.on("App.WorkChapter.Logs") { call -> readingLog(call) }
        server.on("App.WorkChapter.DurationTime") { call -> readingTime(call) }
        server.on("App.WorkCategory.CompletedChapters") { call -> bookEnd(call) }
    }

    private fun find(call: Call, table: String, id: Int, what: String): JsonObject =
        call.store.table(table).firstOrNull { it.int("id") == id } ?: throw Fail(404, "$what not found")

    private fun book(call: Call, id: Int) = find(call, "books", id, "book")

    private fun chaptersOf(call: Call, bookId: Int) = call.store.table("chapters").filter { it.int("book_id") == bookId }.sortedBy { it.int("id") }

    private fun userId(call: Call) = call.user?.int("id") ?: 0

    private fun owns(call: Call, table: String, vararg keys: Pair<String, Int>) =
        call.store.table(table).any { row -> row.int("user_id") == userId(call) && keys.all { row.int(it.first) == it.second } }

    /** Free chapters, free books (also those of the running free-limit campaign), bought chapters, and everything for VIP users. */
    private fun mayRead(call: Call, chapter: JsonObject): Boolean =
        chapter.get("free")?.asBoolean == true || book(call, chapter.int("book_id")).int("is_free") == 1 || BookCityApi.freeNow(call, chapter.int("book_id")) ||
            call.user?.get("isVip")?.asBoolean == true || owns(call, "purchases", "chapter_id" to chapter.int("id"))

    private fun chapter(call: Call, c: JsonObject, full: Boolean): JsonObject {
        val canRead = mayRead(call, c)
        val out = JsonObject().with("id" to c.int("id"), "book_id" to c.int("book_id"), "title" to c.str("title"),
            "coins" to c.int("coins"), "isCanRead" to canRead,
            "is_bookmark" to if (owns(call, "bookmarks", "chapter_id" to c.int("id"))) 1 else 0)
        if (full) {
            val all = chaptersOf(call, c.int("book_id"))
            val i = all.indexOfFirst { it.int("id") == c.int("id") }
            out.with("prev_id" to (all.getOrNull(i - 1)?.int("id") ?: 0), "next_id" to (all.getOrNull(i + 1)?.int("id") ?: 0),
                "content" to if (canRead) c.str("content") else "")
        }
        return out
    }

    private fun firstChapterId(call: Call, bookId: Int) = chaptersOf(call, bookId).firstOrNull()?.int("id") ?: 0

    private fun details(call: Call): JsonObject {
        val book = book(call, call.int("id"))
        val lastRead = call.store.table("reading_logs").lastOrNull { it.int("user_id") == userId(call) && it.int("book_id") == book.int("id") }
        return JsonObject().with("id" to book.int("id"), "name" to book.str("name"), "thumb" to book.str("thumb"),
            "author" to book.str("author"), "description" to book.str("description"), "lang_type" to book.int("lang_type"),
            "chapter_id" to (lastRead?.int("chapter_id") ?: firstChapterId(call, book.int("id"))),
            "isAddBookshelf" to (call.user != null && owns(call, "shelf", "book_id" to book.int("id"))))
    }

    private fun page(call: Call, rows: List<JsonObject>): JsonObject {
        val page = call.int("page", 1).coerceAtLeast(1)
        val items = JsonArray()
        rows.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { items.add(it) }
        return JsonObject().with("items" to items, "total" to rows.size, "count" to rows.size, "page" to page)
    }

    /** type 1 all chapters, 2 those the user may read (and so download). */
    private fun chapters(call: Call): JsonObject {
        val rows = chaptersOf(call, book(call, call.int("book_id")).int("id")).map { chapter(call, it, false) }
        return page(call, if (call.int("type", 1) == 2) rows.filter { it.get("isCanRead").asBoolean } else rows)
    }

    private fun locked(call: Call, bookId: Int) = chaptersOf(call, bookId).filter { !mayRead(call, it) }

    private fun canPurchase(call: Call): JsonObject {
        call.requireUser()
        val locked = locked(call, book(call, call.int("book_id")).int("id"))
        return JsonObject().with("can_buy_num" to locked.size, "unit_price" to (locked.firstOrNull()?.int("coins") ?: 0),
            "buy_percent" to call.store.table("buy_tiers").fold(JsonArray()) { a, t -> a.apply { add(t) } })
    }

    /** Charges percent % of the chapters' price and unlocks them, or fails when coins are short. */
    private fun buy(call: Call, chapters: List<JsonObject>, percent: Int): JsonObject {
        val user = call.requireUser()
        val toBuy = chapters.filter { !mayRead(call, it) }
        if (toBuy.isEmpty()) return outcome("fail", "沒有需要購買的章節")
        val price = toBuy.sumOf { it.int("coins") } * percent / 100
        val coins = user.int("coins")
        if (price > coins) return outcome("fail", "書幣不足")
        user.with("coins" to (coins - price).toString())
        toBuy.forEach { call.store.table("purchases").add(JsonObject().with("user_id" to user.int("id"), "chapter_id" to it.int("id"))) }
        return outcome("success", "購買成功").with("coins" to (coins - price).toString())
    }

    /** The next num locked chapters from chapter_id on, at the discount of that number if that many are left. */
    private fun bulkBuy(call: Call): JsonObject {
        val from = find(call, "chapters", call.int("chapter_id"), "chapter")
        val num = call.int("num")
        if (num <= 0) throw Fail(400, "num required")
        val chapters = locked(call, from.int("book_id")).filter { it.int("id") >= from.int("id") }.take(num)
        val percent = call.store.table("buy_tiers").firstOrNull { it.int("chapter_num") == num && chapters.size == num }?.int("percent") ?: 100
        return buy(call, chapters, percent)
    }

    private fun autoPurchase(call: Call): JsonObject {
        val user = call.requireUser()
        val bookId = book(call, call.int("book_id")).int("id")
        val table = call.store.table("auto_purchase")
        table.removeAll { it.int("user_id") == user.int("id") && it.int("book_id") == bookId }
        when (call.int("type")) {
            1 -> table.add(JsonObject().with("user_id" to user.int("id"), "book_id" to bookId))
            2 -> {}
            else -> throw Fail(400, "type must be 1 or 2")
        }
        return outcome("success", "")
    }

    /** The books the user has auto-buy on for, a page at a time. */
    private fun autoPurchaseList(call: Call): JsonObject {
        val user = call.requireUser()
        return page(call, call.store.table("auto_purchase").filter { it.int("user_id") == user.int("id") }
            .mapNotNull { row -> call.store.table("books").firstOrNull { it.int("id") == row.int("book_id") } }
            .map { JsonObject().with("id" to it.int("id"), "name" to it.str("name"), "thumb" to it.str("thumb")) })
    }

    private fun addBookmark(call: Call): JsonObject {
        val user = call.requireUser()
        val chapter = find(call, "chapters", call.int("chapter_id"), "chapter")
        call.store.table("bookmarks").add(JsonObject().with("id" to call.store.nextId("bookmarks"), "user_id" to user.int("id"),
            "book_id" to chapter.int("book_id"), "chapter_id" to chapter.int("id"), "chapter_title" to chapter.str("title"),
            "line_number" to call.int("line_number"), "summary" to call.str("summary")))
        return outcome("success", "")
    }

    private fun bookmarks(call: Call): JsonObject {
        val user = call.requireUser()
        return page(call, call.store.table("bookmarks")
            .filter { it.int("user_id") == user.int("id") && it.int("book_id") == call.int("book_id") }
            .sortedByDescending { it.int("id") }.map { it.deepCopy().with("user_id" to null) })
    }

    private fun removeBookmark(call: Call): JsonObject {
        val user = call.requireUser()
        val removed = call.store.table("bookmarks").removeAll { it.int("id") == call.int("id") && it.int("user_id") == user.int("id") }
        if (!removed) throw Fail(404, "bookmark not found")
        return outcome("success", "")
    }

    private fun addToShelf(call: Call): JsonObject {
        val user = call.requireUser()
        val bookId = book(call, call.int("book_id")).int("id")
        if (!owns(call, "shelf", "book_id" to bookId)) {
            call.store.table("shelf").add(JsonObject().with("user_id" to user.int("id"), "book_id" to bookId, "chapter_id" to call.int("chapter_id")))
        }
        return outcome("success", "已加入書架")
    }

    private fun removeFromShelf(call: Call): JsonObject {
        val user = call.requireUser()
        val ids = call.str("book_ids").split(',').mapNotNull { it.trim().toIntOrNull() }
        if (ids.isEmpty()) throw Fail(400, "book_ids required")
        call.store.table("shelf").removeAll { it.int("user_id") == user.int("id") && it.int("book_id") in ids }
        return outcome("success", "已移出書架")
    }

    /** The chapter the user last read in its book (the book's details open there; the reading history lists it). */
    private fun readingLog(call: Call): JsonObject {
        val user = call.requireUser()
        val chapter = find(call, "chapters", call.int("id"), "chapter")
        val logs = call.store.table("reading_logs")
        logs.removeAll { it.int("user_id") == user.int("id") && it.int("book_id") == chapter.int("book_id") }
        logs.add(JsonObject().with("id" to call.store.nextId("reading_logs"), "user_id" to user.int("id"), "book_id" to chapter.int("book_id"), "chapter_id" to chapter.int("id"),
            "sys_id" to call.int("sysId")))
        return outcome("success", "")
    }

    private fun readingTime(call: Call): JsonObject {
        val user = call.requireUser()
        val minutes = call.int("read_minute")
        if (minutes <= 0) throw Fail(400, "read_minute required")
        call.store.table("reading_time").add(JsonObject().with("user_id" to user.int("id"), "book_id" to call.int("bookId"),
            "chapter_id" to call.int("id"), "read_minute" to minutes, "start" to call.str("start"), "end" to call.str("end")))
        return outcome("success", "")
    }

    private fun bookEnd(call: Call): JsonObject {
        val book = book(call, call.int("book_id"))
        val related = JsonArray()
        book.getAsJsonArray("related")?.forEach { id ->
            val b = book(call, id.asInt)
            related.add(JsonObject().with("id" to b.int("id"), "book_id" to b.int("id"), "name" to b.str("name"),
                "thumb" to b.str("thumb"), "chapter_id" to firstChapterId(call, b.int("id"))))
        }
        val onShelf = call.user != null && owns(call, "shelf", "book_id" to book.int("id"))
        return JsonObject().with("over_info" to JsonObject().with("finish" to book.int("finish"), "bookshelf" to if (onShelf) 1 else 0),
            "relevant_book" to related)
    }

    private fun outcome(status: String, desc: String) = JsonObject().with("status" to status, "desc" to desc)
}
