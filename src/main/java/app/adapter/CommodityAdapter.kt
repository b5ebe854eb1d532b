/*
 * Binds CommodityInfo rows whose look depends on isSelect. A selected row swaps in a different
 * background, description colors and title color. Only a selected row with a non-empty
 * vip_activity_tag shows that tag. Each price is the currency symbol followed by the amount, and
 * the original price is struck through.
 */
package app.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.CommodityItemBinding
import com.ralrelix.ralrelix.m_entity.CommodityInfo

class CommodityAdapter(list: List<CommodityInfo> = ArrayList()) :
    BaseBindingAdapter<CommodityInfo>(6, 2131558667, list) {
    override fun bindItem(binding: ViewDataBinding, item: CommodityInfo, position: Int) {
        super.bindItem(binding, item, position)
        val cb = binding as CommodityItemBinding
        cb.apply {
            val resources = layoutItem.resources
            // Both branches set the same four properties, so a recycled row never keeps the other
            // state's look.
            if(item.isSelect){
                layoutItem.background=resources.getDrawable(2131231411)
                tvActivityDesc.setTextColor(resources.getColor(2131100689))
                tvActivityDesc.setBackgroundResource(2131231385)
                tvTitle.setTextColor(resources.getColor(2131099648))
            }else{
                layoutItem.background=resources.getDrawable(2131231398)
                tvActivityDesc.setTextColor(resources.getColor(2131099671))
                tvActivityDesc.setBackgroundResource(2131231453)
                tvTitle.setTextColor(resources.getColor(2131099671))
            }

            // TextUtils.isEmpty also treats null as empty, so a missing tag hides the view.
            if(!TextUtils.isEmpty(item.googsInfo.vip_activity_tag) && item.isSelect){
                tvActivityTag.visibility= View.VISIBLE
                tvActivityTag.text=item.googsInfo.vip_activity_tag
            }else{
                tvActivityTag.visibility= View.GONE
            }
            tvTitle.text=item.googsInfo.title
            tvActivityDesc.text=item.googsInfo.vip_activity_desc
            // For example, a symbol of "$" and a vip_ori_price of "9.99" give "$9.99".
            tvOriPrice.text=item.googsInfo.symbol+item.googsInfo.vip_ori_price
            tvPrice.text=item.googsInfo.symbol+item.googsInfo.price
            tvOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

}
