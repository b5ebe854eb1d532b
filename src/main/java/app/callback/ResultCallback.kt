package app.callback

/**
 * Delivers a request's result together with the view that asked for it.
 */
fun interface ResultCallback<V, T> {
    fun onResult(view: V, data: T)
}
