/*
 * Binds novel entries through the base binding adapter, then sets imgHsCover to one line or two
 * depending on a string resource.
 */
package app.adapter

import android.app.Activity
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.NvlHsItem4Binding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import java.util.ArrayList

class NovelLinesAdapter(list:ArrayList<NovelInfo>, ctx:Activity) : BaseBindingAdapter<NovelInfo>(BindingBase.BR_ITEM, R.layout.nvl_hs_item4,list) {

    var activity:Activity = ctx
    override fun onBindItem(binding: ViewDataBinding, item: NovelInfo, i: Int) {
        super.onBindItem(binding, item, i)
        binding as NvlHsItem4Binding
        // Only the exact resource value "3" selects one line; any other value gives two.
        if (activity.getResources().getString(R.string.novel_cat_show_type) .equals("3")) {
            binding.imgHsCover.setLines(1)
        } else {
            binding.imgHsCover.setLines(2)
        }
    }
}
