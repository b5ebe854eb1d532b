package app.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.multitype.item.BaseViewHolder
import app.multitype.item.MultiItemType

/**
 * A list whose rows come in several kinds: each item is shown by the first registered type that
 * takes it (isForItem), inflated from that type's layout and bound by its convert.
 */
open class BaseMultiTypeAdapter<T>(val context: Context, data: MutableList<T>) : RecyclerView.Adapter<BaseViewHolder>() {
    val items: MutableList<T> = data
    private val types = LinkedHashMap<Int, MultiItemType<T>>()

    fun addItemType(viewType: Int, type: MultiItemType<T>) {
        types[viewType] = type
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        types.entries.first { it.value.isForItem(items[position], position) }.key

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = BaseViewHolder(
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), types.getValue(viewType).layoutId, parent, false)
    )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        types.getValue(holder.itemViewType).convert(holder, items[position], position)
    }
}
