package base

/**
 * Told when a points-shop goods cell is tapped (with the goods' position id).
 */
fun interface JiFenClickCallback {
    fun onItemClick(position: Int)
}
