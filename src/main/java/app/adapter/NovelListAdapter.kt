/*
 * Binds novel entries into list rows with a rank marker. Positions 0 to 2 each get their own medal
 * drawable, and every later row hides the medal and shows vwRankOther instead. Both branches set
 * both visibilities, which keeps recycled rows consistent.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.RankNovelItemListBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import java.util.ArrayList

class NovelListAdapter(list:ArrayList<NovelInfo>) : BaseBindingAdapter<NovelInfo>(BindingBase.BR_ITEM, R.layout.rank_novel_item_list,list) {

    override fun onBindItem(binding: ViewDataBinding, item: NovelInfo, i: Int) {
        binding as RankNovelItemListBinding
        // The marker is chosen by the row's index, not by any field of the novel, so ranks follow
        // list order.
        when (i) {
            0 -> {
                showCover(binding)
                binding.imgRankTop.setImageResource(R.drawable.ic_rank_1)
            }
            1 -> {
                showCover(binding)
                binding.imgRankTop.setImageResource(R.drawable.ic_rank_2)
            }
            2 -> {
                showCover(binding)
                binding.imgRankTop.setImageResource(R.drawable.ic_rank_3)
            }
            else -> {
                binding.imgRankTop.setVisibility(View.GONE)
                binding.vwRankOther.setVisibility(View.VISIBLE)
            }
        }
        // One-based label; for example, index 4 shows "5".
        binding.tvPos.setText((i + 1).toString())
    }

    fun showCover(binding: RankNovelItemListBinding) {
        binding.imgRankTop.setVisibility(View.VISIBLE)
        binding.vwRankOther.setVisibility(View.GONE)
    }
}
