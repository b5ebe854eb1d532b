package app.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are data bindings of one layout. Each row gets its item as binding
 * variable variableId, then the hooks convertItem, bindItem and onBindItem run; a tap on a row is
 * passed to the item click listener.
 */
open class BaseBindingAdapter<T>(
    private val variableId: Int,
    private val layoutId: Int,
    list: List<T> = ArrayList()
) : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder>() {

    @Suppress("UNCHECKED_CAST")
    var items: MutableList<T> = list as? MutableList<T> ?: list.toMutableList()

    private var itemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, data: T, i: Int)
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun getItem(position: Int): T = items[position]

    fun getDataList(): MutableList<T> = items

    /** Shows this list instead of the current one. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        setList(null)
    }

    /** Appends rows after the current ones. */
    fun addAll(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun items(): MutableList<T> = items

    /** Shows the given rows instead; the list may be this adapter's own, so it is copied first. */
    fun replaceItems(list: List<T>) = setList(ArrayList(list))

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = items[position]
        // The row's tap goes to the item click listener, unless a hook sets its own.
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(v, items[pos], pos)
        }
        holder.binding.setVariable(variableId, item)
        convertItem(holder.binding, item, position)
        bindItem(holder.binding, item, position)
        onBindItem(holder.binding, item, position)
        holder.binding.executePendingBindings()
    }

    open fun convertItem(binding: ViewDataBinding, item: T, position: Int) {}

    open fun bindItem(binding: ViewDataBinding, item: T, position: Int) {}

    open fun onBindItem(binding: ViewDataBinding, item: T, i: Int) {}
}
