/*
 * Binds VideoInfo rows with a checkbox and a tappable video area. Checkbox changes report the
 * row's video_id to an optional OnChapterToggleListener. Tapping the video area opens
 * MVideoPlayerActivity for that video with the autopay_manager flag set.
 */
package app.adapter

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.VideoItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity

class VideoSelectAdapter(list: ArrayList<VideoInfo>) :
    BaseBindingAdapter<VideoInfo>(BindingBase.BR_ITEM, R.layout.item_video_autopay_list, list) {
    var checkedListener: OnChapterToggleListener? = null

    override fun bindItem(binding: ViewDataBinding, item: VideoInfo, position: Int) {
        val binding1=binding as VideoItemBinding
        binding1.apply {
            // The listener is replaced on every bind, so a recycled checkbox reports the item it
            // now shows.
            cbSelect.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // Code 1 means checked and 2 means unchecked; for example, unchecking video 7
                    // calls onToggle(7, 2). Nothing is sent when no listener is set.
                    if(isChecked){
                        if(checkedListener!=null){
                            checkedListener!!.onToggle(item.video_id, 1)
                        }
                    }else{
                        if(checkedListener!=null){
                            checkedListener!!.onToggle(item.video_id, 2)

                        }
                    }
                }
            })
            layoutVideo.setOnClickListener { openPlayer(binding1,item,it) }
        }
    }
    private fun openPlayer(binding: VideoItemBinding,item:VideoInfo,view: View){
        binding.apply {
            layoutVideo.context.startActivity(Intent(layoutVideo.context, MVideoPlayerActivity::class.java).putExtra("video_id", item.video_id).putExtra("autopay_manager", true))
        }
    }
}
