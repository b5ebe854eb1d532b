package util

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.text.DecimalFormat

/**
 * The size of Glide's disk cache (what the settings' clear empties), as the settings show it.
 */
object CacheUtil {
    /** For example "0kb", "12.5kb", "3.2MB". */
    fun getCacheSize(context: Context): String {
        val kb = size(Glide.getPhotoCacheDir(context)) / 1024.0
        val format = DecimalFormat("0.#")
        return if (kb < 1024) format.format(kb) + "kb" else format.format(kb / 1024) + "MB"
    }

    private fun size(file: File?): Long = when {
        file == null -> 0
        file.isDirectory -> file.listFiles()?.sumOf { size(it) } ?: 0
        else -> file.length()
    }
}
