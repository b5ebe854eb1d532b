/*
 * Binds ranked novel rows. The row index picks a medal for the top three or a plain badge
 * otherwise, and sortMode picks which statistic fills tvRankNum. sortMode is read on every bind,
 * so after it changes, a row shows the new figure only once that row is bound again.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.RankNovelItemBinding
import app.util.NumberUtils
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import java.util.ArrayList

class NovelRankAdapter(list:ArrayList<NovelInfo>) : BaseBindingAdapter<NovelInfo>(BindingBase.BR_ITEM, R.layout.rank_novel_item,list) {

    /**
     * Defaults to 1, the must_read mode; any value outside 1 to 6 leaves tvRankNum untouched.
     */
    var sortMode = 1
    override fun onBindItem(binding: ViewDataBinding, item: NovelInfo, i: Int) {
        binding as RankNovelItemBinding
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
                binding.rlRankOther.setVisibility(View.VISIBLE)
            }
        }
        binding.tvPos.setText((i + 1).toString())
        when ( sortMode) {
            1-> {
                binding.tvRankNum.text = item.must_read
            }
            // Modes 2, 5 and 6 all show the view count in the same way.
            2, 5 , 6 -> {
                val total_views: Long = item.total_views
                // The formatted form with a "k" suffix is used only above 1000, since the test is
                // strictly greater; exactly 1000 prints "1000", and 999 prints "999".
                if (total_views > 1000) {
                    binding.tvRankNum.text = "" + NumberUtils.formatThousands(total_views) + "k"
                } else {
                    binding.tvRankNum.text = "" + total_views
                }
            }

            3 -> {
                val total_favors: Long = item.total_favors
                if (total_favors > 1000) {
                    binding.tvRankNum.text = "" + NumberUtils.formatThousands(total_favors) + "k"
                } else {
                    binding.tvRankNum.text = "" + total_favors
                }
            }

            4 -> {
                // The score is shown as its own toString text, with no suffix.
                binding.tvRankNum.text = item.score.toString()+""
            }

        }

    }
    fun showCover(binding: RankNovelItemBinding) {
        binding.imgRankTop.setVisibility(View.VISIBLE)
        binding.rlRankOther.setVisibility(View.GONE)
    }
}
