package utils

import app.config.UserInfoManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import java.io.File
import java.security.MessageDigest

/**
 * File helpers of the uploads and of the downloaded chapters.
 */
object FileUtils {
    /** The file's MD5 as 32 lower-case hex digits (the upload's sign). */
    fun getFileMD5(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    /** Where the signed-in user's downloaded copy of a chapter is kept. */
    fun getDownloadChapterFile(chapter: BookChapter): File =
        File(MyApplication.getInstance().filesDir, "chapters/" + UserInfoManager.getUserId() + "/" + chapter.id + ".json")
}
