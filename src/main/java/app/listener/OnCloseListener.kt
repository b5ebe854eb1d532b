package app.listener

/**
 * Told when a page of a media viewer is closed, with that page's position.
 */
fun interface OnCloseListener {
    fun onClose(position: Int)
}
