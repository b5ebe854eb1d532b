package app.multitype.item

/**
 * One kind of row of a BaseMultiTypeAdapter: its layout (a data-binding layout), its span in a
 * grid, which items it shows, and how it binds one.
 */
interface MultiItemType<T> {
    var layoutId: Int
    var spanSize: Int
    var fullSpan: Boolean

    fun isForItem(item: T?, position: Int): Boolean

    fun convert(holder: BaseViewHolder?, item: T?, position: Int)
}
