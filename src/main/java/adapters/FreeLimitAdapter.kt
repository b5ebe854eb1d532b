package adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import utils.ImageLoader

/** The free-limit books (cover, name); a tap goes to the item click listener. */
class FreeLimitAdapter(private val activity: Activity) : RecyclerView.Adapter<FreeLimitAdapter.Holder>() {
    private var books: List<NovelInfo> = emptyList()
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, data: NovelInfo)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.cover_image)
        val name: TextView = view.findViewById(R.id.name_text)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<NovelInfo>) {
        books = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(activity.layoutInflater.inflate(R.layout.glyptal, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val book = books[position]
        holder.name.text = book.name
        ImageLoader.load(holder.cover, book.thumb)
        holder.itemView.setOnClickListener { listener?.onItemClick(it, book) }
    }
}
