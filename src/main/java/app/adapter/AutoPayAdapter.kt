package app.adapter

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.ItemAutopayListBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo

/**
 * The books with auto-buy on: cover, name and a switch; switching it reports the book and
 * 1 (on) or 2 (off) to the listener.
 */
class AutoPayAdapter(list: ArrayList<NovelInfo>) :
    BaseBindingAdapter<NovelInfo>(BindingBase.BR_ITEM, R.layout.item_autopay_list, list) {
    private var listener: OnAutoPayActionListener? = null

    fun setOnAutoPayActionListener(listener: OnAutoPayActionListener) {
        this.listener = listener
    }

    fun setData(list: List<NovelInfo>) = setList(list)

    fun addData(list: List<NovelInfo>) = addAll(list)

    override fun bindItem(binding: ViewDataBinding, item: NovelInfo, position: Int) {
        (binding as ItemAutopayListBinding).switchAutoPay.setOnCheckedChangeListener { _, isChecked ->
            listener?.onAction(item.id, if (isChecked) 1 else 2)
        }
    }
}
