/*
 * Binds BuyPercent rows into percent_list_item views and keeps one chosen row. Each bind sets
 * which layouts show, based on the item's chapter count. It also picks the ticked or unticked icon
 * by comparing the row's position with selectedPosition. A click stores that position and reports
 * the chapter count and shown price to buyListener. It then rebinds every row.
 */
package app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.BindingBase
import app.binding.PercentListItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.BuyPercent
import app.base.BaseBindingAdapter

class BuyPercentAdapter (
    context: Context,
    list:List<BuyPercent> = ArrayList()
) : BaseBindingAdapter<BuyPercent>(
    BindingBase.BR_ITEM,
    R.layout.percent_list_item,
    list
) {

    var context: Context? = context
    /**
     * -1 matches no adapter position, so no row is ticked until the first click.
     */
    var selectedPosition = -1
    var buyListener: ((Int, String) -> Unit)? = null


    override fun convertItem(binding: ViewDataBinding, item: BuyPercent, position: Int) {
        super.convertItem(binding, item, position)
        (binding as PercentListItemBinding).apply {
            // OR-ing the strike-through flag keeps the other paint flags; applying it again on
            // rebind changes nothing.
            textOriginalPrice.paint.flags = textOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // Shown only when chapter_num is at most can_buy_num: 10 against 8 hides it, 8 against
            // 8 shows it.
            if (item.getChapter_num() > item.getCan_buy_num()) {
                layoutAvailable.visibility = View.GONE
            } else {
                layoutAvailable.visibility = View.VISIBLE
            }
            // A chapter_num of -1 swaps the chapter count for the whole-item layout.
            if (item.getChapter_num() == -1) {
                layoutChapter.visibility = View.GONE
                layoutAll.visibility = View.VISIBLE
            } else {
                layoutChapter.visibility = View.VISIBLE
                layoutAll.visibility = View.GONE
                textChapter.text = context?.getString(R.string.lineVideoNumber, item.getChapter_num().toString())
            }
            if (selectedPosition == position){
                imageSelect.setImageResource(
                    R.mipmap.dui2)
            }else{
                imageSelect.setImageResource(
                    R.mipmap.dui1)
            }
            // Rebinding all rows is what moves the ticked icon off the row chosen before.
            binding.root.setOnClickListener {
                selectedPosition = position
                buyListener?.invoke(item.getChapter_num(), textPrice.getText().toString())
                notifyDataSetChanged()
            }
        }
    }
}
