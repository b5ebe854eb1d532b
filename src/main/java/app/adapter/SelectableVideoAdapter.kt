/*
 * Lists VideoInfo rows that either open playback or, in select mode, toggle a selection.
 * selectMode is read at bind time for icons and at click time for behaviour. setSelectMode only
 * sets the flag, so rows change only after the caller refreshes the list. Selection is kept both
 * in each item's own flag and in selectedItems. Every toggle reports the total row count and that
 * list to selectionListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.UserInfoManager
import app.recommend.detail.VideoSelectionPage
import app.binding.SelectablevideoListItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import app.prefs.AppPreferences

class SelectableVideoAdapter : ListAdapter<VideoInfo, SelectableVideoAdapter.SelectableViewHolder>(VideoDiffCallback()) {

    /**
     * Only the click handler adds to or removes from this list.
     */
    var selectedItems = ArrayList<VideoInfo>()
    private var selectMode = false
    var selectionListener: VideoSelectionPage.OnSelectionChangedListener? = null

    fun isSelectMode(): Boolean {
        return selectMode
    }

    fun setSelectMode(newSelectMode: Boolean) {
        this.selectMode = newSelectMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.selectablevideo_list_item,
            parent,
            false
        ) as SelectablevideoListItemBinding

        return SelectableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        view.findViewById<LinearLayout>(R.id.lllay1_videolist).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.linelay2_videolist).visibility = View.GONE
        holder.bind(item)
        if (selectMode) {
            view.findViewById<ImageView>(R.id.iv_edit).visibility = View.VISIBLE
            setSelectIcon(view.findViewById(R.id.iv_edit), item.isSelect())
        } else {
            view.findViewById<ImageView>(R.id.iv_edit).visibility = View.GONE
            // Outside select mode each bound item's flag is cleared, so re-entering select mode
            // starts with those rows unticked.
            item.setSelect(false)
        }
        // item is captured from this bind, while selectMode is read when the click happens.
        view.setOnClickListener { view ->
            if (selectMode) {
                // Flag and list change together: ticking then unticking a row adds it once and
                // removes it once.
                item.setSelect(!item.isSelect())
                if (item.isSelect()) {
                    selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }
                setSelectIcon(view.findViewById(R.id.iv_edit), item.isSelect())
                if(selectionListener!=null){
                    // itemCount is the size of the whole current list, not the number selected.
                    selectionListener!!.onSelectionChanged(itemCount, selectedItems)
                }
            } else {
                item.goWatchActivity(view, true)
            }
        }
        // The key joins user id, video id and "chapterNum"; with nothing stored the row reports
        // chapter 1.
        val chapterNum: Int =
            AppPreferences.getInstance().getInt(UserInfoManager.getUserId()+ item.getVideo_id() + "chapterNum", 1)
        view.findViewById<TextView>(R.id.textviewRecord).text = "看到第" + chapterNum + "集"
        view.findViewById<TextView>(R.id.textviewCount).text = "更新至第" + item.getTotal() + "集"
        view.findViewById<LinearLayout>(R.id.lllay1_videolist).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.linelay2_videolist).visibility = View.GONE
    }

    class SelectableViewHolder(private val binding: SelectablevideoListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): SelectablevideoListItemBinding {
            return binding
        }

        fun bind(item: VideoInfo) {
            binding.setItem(item)
        }
    }

    /**
     * dui2 marks a selected row and dui1 an unselected one, the same pair BuyPercentAdapter uses.
     */
    fun setSelectIcon(view: ImageView,selected:Boolean){
        view.setImageResource(
            if(selected) R.mipmap.dui2 else R.mipmap.dui1)
    }
}
