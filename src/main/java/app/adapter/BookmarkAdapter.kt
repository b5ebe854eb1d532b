/*
 * Binds bookmark rows through the shared binding adapter, which gets the item variable, the row
 * layout and an empty starting list; this class only recolors each row's texts and divider for the
 * current nightMode.
 */
package app.adapter

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import app.binding.BindingBase
import app.binding.BookmarkItemBinding
import app.base.BaseBindingAdapter
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.BookmarkInfo

class BookmarkAdapter: BaseBindingAdapter<BookmarkInfo>(BindingBase.BR_ITEM, R.layout.bookmark_item, java.util.ArrayList()) {

    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    var nightMode = false

    override fun convertItem(binding: ViewDataBinding, item: BookmarkInfo, position: Int) {

        // Smart-casts the binding; a layout whose binding is not BookmarkItemBinding throws
        // ClassCastException here.
        binding as BookmarkItemBinding

        // This method only sets colors: grey text on a dark divider in night mode, dark and light
        // grey otherwise.
        if(this.nightMode){
            binding.titleText.setTextColor(Color.parseColor("#656565"))
            binding.subtitleText.setTextColor(Color.parseColor("#656565"))
            binding.infoText.setTextColor(Color.parseColor("#656565"))
            binding.divider.setBackgroundColor(Color.parseColor("#393939"))
        }else {
            binding.titleText.setTextColor(Color.parseColor("#1A1A1A"))
            binding.subtitleText.setTextColor(Color.parseColor("#B3B3B3"))
            binding.infoText.setTextColor(Color.parseColor("#B3B3B3"))
            binding.divider.setBackgroundColor(Color.parseColor("#F2F2F2"))
        }
    }

}
