/*
 * Opens app.db at version 1, creates its five tables on first use, and hands out per-table helpers
 * that reach the helper's readable or writable database on every call. saveBook and both insert
 * methods replace a whole row by primary key, while chapter_cache updates first and inserts only
 * when no row matched. Reads give null or false when no row matches, and use closes each cursor.
 */
package com.ralrelix.ralrelix.m_db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.config.UserInfoManager
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_entity.AutoPayChapter
import com.ralrelix.ralrelix.m_entity.AutoPayVideoChapter

/**
 * The app's local database: the auto-buy records of books and series, the PayPal orders, the books
 * and chapters the reader has seen, and which chapters each user downloaded.
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE auto_pay_chapter (novel_id INTEGER PRIMARY KEY, auto INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE auto_pay_video_chapter (id INTEGER PRIMARY KEY, selected INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE paypal_order (order_no TEXT PRIMARY KEY, status TEXT NOT NULL, remark TEXT NOT NULL)")
        db.execSQL("CREATE TABLE book (id INTEGER PRIMARY KEY, name TEXT NOT NULL, lang_type INTEGER NOT NULL)")
        // The key pairs user and chapter, so each user keeps one row per chapter; downloaded stays
        // 0 until setChapterDownloaded marks it.
        db.execSQL("CREATE TABLE chapter_cache (user_id TEXT NOT NULL, id INTEGER NOT NULL, book_id INTEGER NOT NULL, " +
            "title TEXT NOT NULL, downloaded INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (user_id, id))")
    }

    /**
     * Empty; with the version fixed at 1 it never runs, and raising the version would run it
     * without touching any table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun autoPayChapterDao() = AutoPayChapterDao(this)

    fun autoPayVideoChapterDao() = AutoPayVideoChapterDao(this)

    fun bookRepository() = BookRepository(this)

    fun chapterCacheRepository() = ChapterCacheRepository(this)
}

class Book(val id: Int, val name: String, val lang_type: Int)

class BookRepository(private val helper: SQLiteOpenHelper) {
    fun saveBook(book: Book) {
        // CONFLICT_REPLACE swaps out a row with the same id, so saving a book twice keeps the
        // latest name and lang_type.
        helper.writableDatabase.insertWithOnConflict("book", null, ContentValues().apply {
            put("id", book.id)
            put("name", book.name)
            put("lang_type", book.lang_type)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Column 0 is name and column 1 is lang_type, in the SELECT's order; no row gives null.
     */
    fun getBook(id: Int): Book? =
        helper.readableDatabase.rawQuery("SELECT name, lang_type FROM book WHERE id = ?", arrayOf(id.toString()))
            .use { if (it.moveToFirst()) Book(id, it.getString(0), it.getInt(1)) else null }
}

/** The signed-in user's chapters: those of the lists loaded, and which of them are downloaded. */
class ChapterCacheRepository(private val helper: SQLiteOpenHelper) {
    fun updateChapter(chapters: List<BookChapter>) {
        // The user comes from UserInfoManager here, while setChapterDownloaded takes it from its
        // caller.
        val userId = UserInfoManager.getUserId()
        for (c in chapters) save(userId, c)
    }

    fun setChapterDownloaded(userId: String, chapter: BookChapter) {
        // Writing the row first gives the UPDATE a row to flag; for a chapter never listed, the
        // UPDATE would otherwise match nothing.
        save(userId, chapter)
        helper.writableDatabase.execSQL("UPDATE chapter_cache SET downloaded = 1 WHERE user_id = ? AND id = ?", arrayOf<Any>(userId, chapter.id))
    }

    private fun save(userId: String, c: BookChapter) {
        val values = ContentValues().apply {
            put("book_id", c.book_id)
            // title may be null but the column is NOT NULL, so null is stored as an empty string.
            put("title", c.title ?: "")
        }
        val db = helper.writableDatabase
        // update returns the number of rows changed; 0 means no (user_id, id) row exists yet, so
        // the same values gain user_id and id and are inserted. Only book_id and title are
        // updated, so a later list refresh keeps downloaded at 1.
        if (db.update("chapter_cache", values, "user_id = ? AND id = ?", arrayOf(userId, c.id.toString())) == 0) {
            db.insert("chapter_cache", null, values.apply { put("user_id", userId); put("id", c.id) })
        }
    }

    /**
     * False when no row exists or downloaded holds anything but 1.
     */
    fun getChapterIsDownload(userId: String, chapterId: Int): Boolean =
        helper.readableDatabase.rawQuery("SELECT downloaded FROM chapter_cache WHERE user_id = ? AND id = ?", arrayOf(userId, chapterId.toString()))
            .use { it.moveToFirst() && it.getInt(0) == 1 }
}

class AutoPayChapterDao(private val helper: SQLiteOpenHelper) {
    fun insert(chapter: AutoPayChapter) {
        helper.writableDatabase.insertWithOnConflict("auto_pay_chapter", null, ContentValues().apply {
            put("novel_id", chapter.novelId)
            put("auto", chapter.isAuto())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * One row per book; null means no record is stored for that novelId.
     */
    fun findId(novelId: Int): AutoPayChapter? =
        helper.readableDatabase.rawQuery("SELECT auto FROM auto_pay_chapter WHERE novel_id = ?", arrayOf(novelId.toString()))
            .use { if (it.moveToFirst()) AutoPayChapter(novelId, it.getInt(0)) else null }

    fun delete(chapter: AutoPayChapter) {
        // Matches by novelId only, so the argument's auto value plays no part.
        helper.writableDatabase.delete("auto_pay_chapter", "novel_id = ?", arrayOf(chapter.novelId.toString()))
    }
}

class AutoPayVideoChapterDao(private val helper: SQLiteOpenHelper) {
    /**
     * Mirrors AutoPayChapterDao, with id as the key and selected as the stored value.
     */
    fun insert(chapter: AutoPayVideoChapter) {
        helper.writableDatabase.insertWithOnConflict("auto_pay_video_chapter", null, ContentValues().apply {
            put("id", chapter.id)
            put("selected", chapter.selected)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun findId(id: Int): AutoPayVideoChapter? =
        helper.readableDatabase.rawQuery("SELECT selected FROM auto_pay_video_chapter WHERE id = ?", arrayOf(id.toString()))
            .use { if (it.moveToFirst()) AutoPayVideoChapter(id, it.getInt(0)) else null }

    fun delete(chapter: AutoPayVideoChapter) {
        helper.writableDatabase.delete("auto_pay_video_chapter", "id = ?", arrayOf(chapter.id.toString()))
    }
}
