package utils

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second tap within half a second of the first. */
fun View.setSafeClickListener(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            onClick(it)
        }
    }
}
