/*
 * Binds JiFenConsumeInfo records into jifen_consume_item views and sets a label from the record's
 * type code.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.JifenConsumeItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.JiFenConsumeInfo
import app.base.BaseBindingAdapter

class ConsumeRecordAdapter : BaseBindingAdapter<JiFenConsumeInfo>(
    6, // binding variable id
    R.layout.jifen_consume_item,
) {

    override fun convertItem(binding: ViewDataBinding, item: JiFenConsumeInfo, position: Int) {
        super.convertItem(binding, item, position)

        (binding as JifenConsumeItemBinding).apply {
            // Only codes 2, 3 and 4 get a label, and code 3 also appends the order number in
            // parentheses; any other code leaves textType untouched here.
            when(item.getType()){
                2->{
                    textType.text = binding.root.resources.getString(R.string.signin)
                }
                3->{
                    textType.text = binding.root.resources.getString(R.string.jifen_exchange)+"("+item.getOrder_no()+")"
                }
                4->{
                    textType.text = binding.root.resources.getString(R.string.jifen_invite)
                }
            }
        }
    }
}
