package app.adapter

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.RankNovelItemBinding

/**
 * Each String is shown with the RankNovelItemBinding layout; the extra binding sets nothing.
 */
class StringListAdapter(
    list: ArrayList<String>,
) : BaseBindingAdapter<String>(6, 2131558695, list) {
    override fun bindItem(binding: ViewDataBinding, item: String, position: Int) {
        (binding as RankNovelItemBinding).apply {
        }
    }
}
