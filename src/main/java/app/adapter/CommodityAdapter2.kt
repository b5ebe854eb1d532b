/*
 * Binds CommodityInfo rows into commodity2_list_item views. Each row is styled red with white text
 * when its isSelect flag is set, and blue otherwise. Clicks only report to listener. This class
 * never changes isSelect, so styling changes only after the caller updates flags and refreshes
 * rows.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.BindingBase
import app.binding.Commodity2ListItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.CommodityInfo
import app.base.BaseBindingAdapter

class CommodityAdapter2(
    list: List<CommodityInfo> = ArrayList(),
    selected:Int=1
) : BaseBindingAdapter<CommodityInfo>(
    BindingBase.BR_ITEM,
    R.layout.commodity2_list_item,
    list
) {
    var listener: OnItemSelectedListener? = null
    /**
     * Starts at the constructor's selected value, default 1; this class never reassigns it and
     * hands it to the listener on each click.
     */
    var selectedPosition = selected

    override fun convertItem(binding: ViewDataBinding, item: CommodityInfo, position: Int) {
        super.convertItem(binding, item, position)

        (binding as Commodity2ListItemBinding).apply {
            val resources = binding.layoutCommodity.resources

            if(item.isSelect){
                binding.textCommodity.setTextColor(resources.getColor(R.color.white))
                binding.layoutCommodity.setBackground(resources.getDrawable(R.drawable.rounded_red))
            }else{
                binding.textCommodity.setTextColor(resources.getColor(R.color.details_bg))
                binding.layoutCommodity.setBackground(resources.getDrawable(R.drawable.rounded_blue))
            }

            //条目的点击事件
            binding.layoutCommodity.setOnClickListener {
                // position is the index this row was bound at.
                listener?.onItemSelected(position,selectedPosition)
            }
        }
    }


    /**
     * 选择监听
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int,selectedPosition:Int)
    }
}
