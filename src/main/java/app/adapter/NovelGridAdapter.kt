/*
 * Binds novel entries into grid cells that show a rank position. The first three cells get a medal
 * image and every later cell gets a plain badge view instead. showCover and the else branch each
 * set the visibility of both views, so a cell recycled from another position never keeps a stale
 * medal or badge.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.RankNovelItemGirdBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import java.util.ArrayList

class NovelGridAdapter(list:ArrayList<NovelInfo>) : BaseBindingAdapter<NovelInfo>(BindingBase.BR_ITEM, R.layout.rank_novel_item_gird,list) {

    override fun onBindItem(binding: ViewDataBinding, item: NovelInfo, i: Int) {
        binding as RankNovelItemGirdBinding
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
        // Shows the one-based rank, so position 0 reads "1".
        binding.tvPos.setText((i + 1).toString())
    }

    fun showCover(binding: RankNovelItemGirdBinding) {
        binding.imgRankTop.setVisibility(View.VISIBLE)
        binding.vwRankOther.setVisibility(View.GONE)
    }
}
