package com.ralrelix.ralrelix.m_db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ralrelix.ralrelix.m_entity.AutoPayChapter
import com.ralrelix.ralrelix.m_entity.AutoPayVideoChapter

/**
 * The app's local database: the auto-buy records of books and series, and the PayPal orders.
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE auto_pay_chapter (novel_id INTEGER PRIMARY KEY, auto INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE auto_pay_video_chapter (id INTEGER PRIMARY KEY, selected INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE paypal_order (order_no TEXT PRIMARY KEY, status TEXT NOT NULL, remark TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun autoPayChapterDao() = AutoPayChapterDao(this)

    fun autoPayVideoChapterDao() = AutoPayVideoChapterDao(this)
}

class AutoPayChapterDao(private val helper: SQLiteOpenHelper) {
    fun insert(chapter: AutoPayChapter) {
        helper.writableDatabase.insertWithOnConflict("auto_pay_chapter", null, ContentValues().apply {
            put("novel_id", chapter.novelId)
            put("auto", chapter.isAuto())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun findId(novelId: Int): AutoPayChapter? =
        helper.readableDatabase.rawQuery("SELECT auto FROM auto_pay_chapter WHERE novel_id = ?", arrayOf(novelId.toString()))
            .use { if (it.moveToFirst()) AutoPayChapter(novelId, it.getInt(0)) else null }

    fun delete(chapter: AutoPayChapter) {
        helper.writableDatabase.delete("auto_pay_chapter", "novel_id = ?", arrayOf(chapter.novelId.toString()))
    }
}

class AutoPayVideoChapterDao(private val helper: SQLiteOpenHelper) {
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
