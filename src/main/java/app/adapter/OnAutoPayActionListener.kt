package app.adapter

/** A book's auto-buy switched in the auto-pay list: status 1 on, 2 off. */
interface OnAutoPayActionListener {
    fun onAction(novelId: Int, status: Int)
}
