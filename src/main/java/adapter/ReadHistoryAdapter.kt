package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VolistItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import utils.ImageLoader

/** Told of the rows' count, how many are ticked, and the ticked ones (history id -> book id). */
interface OnSelectionChangedListener {
    fun onSelectionChanged(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>)
}

/**
 * The reading history's rows (a history row: cover, name; a tick in edit mode). In edit mode a tap
 * ticks or unticks the row; otherwise it opens the book in the reader where it was left.
 */
class ReadHistoryAdapter(private var books: ArrayList<NovelInfo>) : RecyclerView.Adapter<ReadHistoryAdapter.Holder>() {
    val selectedIds = HashMap<Int, Int>()
    private var editMode = false
    private var selectedCount = 0
    private var listener: OnSelectionChangedListener? = null

    class Holder(val binding: VolistItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        this.listener = listener
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (!editMode) selectedCount = 0
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<NovelInfo>) {
        books = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(VolistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = books[position]
        val binding = holder.binding
        binding.textName.text = item.name
        ImageLoader.load(binding.imageThumb, item.thumb)
        if (!editMode) item.isSelect = false
        binding.ivSelect.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.ivSelect.setImageResource(if (item.isSelect) R.mipmap.checkbox_sel else R.mipmap.checkbox_default)
        binding.layoutVideo.setOnClickListener { view ->
            if (!editMode) {
                item.goReadActivity(view, false)
                return@setOnClickListener
            }
            item.isSelect = !item.isSelect
            if (item.isSelect) {
                selectedIds[item.id] = item.book_id
                selectedCount++
            } else {
                selectedIds.remove(item.id)
                selectedCount--
            }
            notifyItemChanged(holder.bindingAdapterPosition)
            listener?.onSelectionChanged(books.size, selectedCount, selectedIds)
        }
    }
}
