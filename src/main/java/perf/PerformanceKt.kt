/*
 * Runs a block of work between a trace's start and stop calls and returns the block's result; stop
 * sits in finally, so it runs even when the block throws.
 */
package perf

import com.google.firebase.perf.metrics.Trace
import firebase.FirebaseServices
import metrics.SessionTrace

inline fun <T> Trace.traceWith(crossinline block: Trace.() -> T): T {
    start()
    try {
        return block()
    } finally {
        stop()
    }
}

/** 获取 Performance 引擎 */
fun FirebaseServices.getPerformance(): FirebasePerformance =
    FirebasePerformance.getInstance()

/**
 * 创建一个命名 Trace，并以闭包形式管理其生命周期
 */
inline fun <T> traceNamed(
    name: String,
    crossinline block: Trace.() -> T
): T {
    val trace = Trace.create(name)
    // start comes before the try, so if start itself throws, stop is not called.
    trace.start()
    return try {
        trace.block()
    } finally {
        trace.stop()
    }
}

inline fun SessionTrace.withTransaction(crossinline block: SessionTrace.() -> Unit) {
    start()
    try {
        block()
    } finally {
        stop()
    }
}
