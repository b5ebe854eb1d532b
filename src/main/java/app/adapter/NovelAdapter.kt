/*
 * Binds NovelInfo rows into a ranked list. Positions 0 to 2 show a rank icon, and every later
 * position shows the rank layout with a number instead. Both views are set on every bind, because
 * recycled rows would otherwise keep the previous position's choice.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.NovelItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo

class NovelAdapter(data: ArrayList<NovelInfo>) :
    BaseBindingAdapter<NovelInfo>(BindingBase.BR_ITEM, R.layout.novel_item , data) {
    override fun bindItem(binding: ViewDataBinding, item: NovelInfo, position: Int) {
        val novelBinding = binding as NovelItemBinding
        novelBinding.run {

            // Positions 0, 1 and 2 each get their own drawable. For example, position 4 hides
            // rankIcon, shows rankLayout, and rankText reads "5".
            when (position) {
                0 -> {
                    resetIcons(binding)
                    rankIcon.setImageResource(R.drawable.novel_num_icon1)
                }

                1 -> {
                    resetIcons(binding)
                    rankIcon.setImageResource(R.drawable.novel_num_icon2)
                }

                2 -> {
                    resetIcons(binding)
                    rankIcon.setImageResource(R.drawable.novel_num_icon3)
                }

                else -> {
                    binding.rankIcon.visibility = View.GONE
                    binding.rankLayout.visibility = View.VISIBLE
                }
            }

            // Set for every row, including the top three, where rankLayout is hidden.
            rankText.text = (position + 1).toString()
        }

    }

    /**
     * Shows the icon and hides the text layout, the opposite of what the else branch does.
     */
    fun resetIcons(binding: NovelItemBinding) {
        binding.run {
            rankIcon.visibility = View.VISIBLE
            rankLayout.visibility = View.GONE
        }
    }

}
