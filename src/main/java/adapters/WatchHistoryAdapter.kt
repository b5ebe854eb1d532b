package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VolistItemBinding
import app.config.UserInfoManager
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import storage.AppPreferences
import utils.ImageLoader

/** Told of the rows' count, how many are ticked, and the ticked ones (history id -> series id). */
interface SelectionChangeListener {
    fun onSelectionChanged(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>)
}

/**
 * The watch history's rows: cover, name and the episode got to. In select mode a tap ticks or
 * unticks the row; otherwise it opens the series at that episode. Leaving select mode unticks all.
 */
class WatchHistoryAdapter(private var videos: ArrayList<VideoInfo>) : RecyclerView.Adapter<WatchHistoryAdapter.Holder>() {
    private val selectedIds = HashMap<Int, Int>()
    private var selectMode = false
    private var selectedCount = 0
    private var listener: SelectionChangeListener? = null

    class Holder(val binding: VolistItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnSelectionChangeListener(listener: SelectionChangeListener) {
        this.listener = listener
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        if (!selectMode) selectedCount = 0
    }

    fun getSelectedIds(): HashMap<Int, Int> = selectedIds

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<VideoInfo>) {
        videos = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(VolistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = videos[position]
        val binding = holder.binding
        binding.setItem(item)
        ImageLoader.load(binding.imageThumb, item.thumb)
        val chapterNum = AppPreferences.getMmkv().decodeInt(UserInfoManager.getUserId() + item.video_id + "chapterNum", 1)
        binding.textRecord.text = binding.root.resources.getString(R.string.watch_progress, chapterNum)
        if (!selectMode) item.select = false
        binding.ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.ivSelect.setImageResource(if (item.select) R.mipmap.checkbox_sel else R.mipmap.checkbox_default)
        binding.layoutVideo.setOnClickListener { view ->
            if (!selectMode) {
                item.goWatchActivity(view, true)
                return@setOnClickListener
            }
            item.select = !item.select
            if (item.select) {
                selectedIds[item.id] = item.video_id
                selectedCount++
            } else {
                selectedIds.remove(item.id)
                selectedCount--
            }
            notifyItemChanged(holder.bindingAdapterPosition)
            listener?.onSelectionChanged(videos.size, selectedCount, selectedIds)
        }
    }
}
