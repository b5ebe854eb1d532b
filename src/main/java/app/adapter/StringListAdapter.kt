/*
 * Feeds a list of strings to BaseBindingAdapter, using the rank_novel_item layout and the BR_ITEM
 * variable id. Its bindItem override casts each row's binding to RankNovelItemBinding.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.RankNovelItemBinding
import com.ralrelix.ralrelix.R

class StringListAdapter(
    list: ArrayList<String>,
) : BaseBindingAdapter<String>(BindingBase.BR_ITEM, R.layout.rank_novel_item, list) {
    override fun bindItem(binding: ViewDataBinding, item: String, position: Int) {
        (binding as RankNovelItemBinding).apply {
        }
    }
}
