/*
 * Binds page-mode radio buttons and keeps a single selected position. A click checks its own
 * button at once, calls the PageModeSelectListener, then rebinds the previously selected row so it
 * redraws as unchecked. Each button's background follows the current display mode.
 */
package app.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.PageModeItemBinding
import app.util.DisplayModeUtils
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.PageModeInfo
import com.ralrelix.ralrelix.m_entity.PageModeSelectListener

class PageModeAdapter(
    context: Context,
    selectedPosition: Int,
    list: List<PageModeInfo>,
    listener: PageModeSelectListener
) : BaseBindingAdapter<PageModeInfo>(
    BindingBase.BR_ITEM, R.layout.item_read_setting_rb, list
) {
    var context: Context? = null
    var selectedPosition = 0
    var listener: PageModeSelectListener? = null
    var previousPosition = 0
    override fun bindItem(binding: ViewDataBinding, item: PageModeInfo, position: Int) {
        super.bindItem(binding, item, position)
        val b = binding as PageModeItemBinding
        b.setPageModeInfo(item)
        b.rbMode.isSelected = position == selectedPosition
        b.rbMode.isChecked = position == selectedPosition
        b.rbMode.isPressed = position == selectedPosition
        // Example: with row 2 selected, tapping row 4 sets previousPosition to 2 and
        // selectedPosition to 4, and row 2 is rebound unchecked. Row 4 is not rebound, since its
        // state was set directly.
        b.rbMode.setOnClickListener{
                b.rbMode.isSelected = true
                b.rbMode.isChecked = true
                b.rbMode.isPressed = true
                //回调选中事件
                if (listener != null && this.listener != null) {
                    this.listener!!.selectListener(item)
                }
                previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition,0)
        }
        // Display mode 1 selects the night background; any other value selects the day one.
        if(DisplayModeUtils.getDisplayMode()==1){
            b.rbMode.setBackgroundResource(R.drawable.page_mode_bg_night)
        }else{
            b.rbMode.setBackgroundResource(R.drawable.page_mode_bg_day)
        }
    }

    /**
     * This block runs after the property initializers above, so these values replace their
     * defaults. previousPosition starts at -1 until the first click.
     */
    init {
        this.context = context
        this.listener = listener
        this.selectedPosition = selectedPosition
        previousPosition = -1
    }
}
