package util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A countdown in seconds on the main thread: the time left drops by one each second down to 0. */
object CountdownManager {
    private val remaining = MutableLiveData<Long>()
    private var handler: Handler? = null
    private val tick = object : Runnable {
        override fun run() {
            val left = (remaining.value ?: 0) - 1
            remaining.value = left
            if (left > 0) handler?.postDelayed(this, 1000)
        }
    }

    fun remainingTime(): LiveData<Long> = remaining

    fun start(seconds: Long) {
        stop()
        handler = Handler(Looper.getMainLooper())
        remaining.value = seconds
        handler?.postDelayed(tick, 1000)
    }

    fun stop() {
        handler?.removeCallbacks(tick)
    }
}
