package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the server's timestamps (seconds) as local date and time, e.g. "2024-05-01 13:05".
 */
object TimeFormatter {
    fun format(seconds: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))

    fun formatTime(seconds: Long): String = format(seconds)

    fun formatTimestampWithCalendar(seconds: Long): String = format(seconds)
}
