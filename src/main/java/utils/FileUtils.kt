package utils

import java.io.File
import java.security.MessageDigest

/**
 * File helpers of the uploads.
 */
object FileUtils {
    /** The file's MD5 as 32 lower-case hex digits (the upload's sign). */
    fun getFileMD5(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
}
