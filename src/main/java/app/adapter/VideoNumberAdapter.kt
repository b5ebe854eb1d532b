/*
 * Binds video entries into ranked rows and prints each row's one-based position. The first three
 * positions show their own medal drawable, while later rows hide it and show rlRankOther. Each
 * branch sets the visibility of both views, so a recycled row does not carry over its previous
 * state.
 */
package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.VideoRankItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import java.util.ArrayList

class VideoNumberAdapter(list:ArrayList<VideoInfo>) : BaseBindingAdapter<VideoInfo>(BindingBase.BR_ITEM, R.layout.video_rank_item,list) {

    override fun onBindItem(binding: ViewDataBinding, item: VideoInfo, i: Int) {
        binding as VideoRankItemBinding
        // The medal depends only on the index, so the rank follows list order.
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
        // Index 0 prints "1", and index 9 prints "10".
        binding.tvPos.setText((i + 1).toString())
    }

    fun showCover(binding: VideoRankItemBinding) {
        binding.imgRankTop.setVisibility(View.VISIBLE)
        binding.rlRankOther.setVisibility(View.GONE)
    }

}
