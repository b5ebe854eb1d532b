package app.callback

/**
 * Delivers a request's result without a view.
 */
fun interface ResultCallback2<T> {
    fun onResult(data: T)
}
