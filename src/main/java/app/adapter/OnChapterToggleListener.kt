package app.adapter

/** A series' auto-buy box ticked (code 1) or cleared (code 2) in the auto-pay list. */
interface OnChapterToggleListener {
    fun onToggle(videoId: Int, code: Int)
}
