package app.multitype.item

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of a BaseMultiTypeAdapter, holding the binding of its layout. */
class BaseViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun getViewDataBinding(): ViewDataBinding = binding
}
