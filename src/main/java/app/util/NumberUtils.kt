package app.util

import java.util.Locale

/** Counts in thousands, for a "k" suffix: 1500 gives "1.5". */
object NumberUtils {
    fun formatThousands(count: Long): String = String.format(Locale.US, "%.1f", count / 1000.0)
}
