package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralrelix.ralrelix.R

/**
 * The reader's "more" menu: [download,] bookmark, report. The bookmark row tells when the
 * chapter already has a bookmark.
 */
class MenuAdapter(private val context: Context, private val titles: ArrayList<String>, isHideDownload: Boolean) : BaseAdapter() {
    private val bookmarkPosition = if (isHideDownload) 0 else 1
    private var nightMode = false
    private var bookmarked = false

    fun setNightMode(nightMode: Boolean) {
        this.nightMode = nightMode
        notifyDataSetChanged()
    }

    fun setBookmarked(bookmarked: Boolean) {
        this.bookmarked = bookmarked
        notifyDataSetChanged()
    }

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): String = titles[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (convertView ?: LayoutInflater.from(context).inflate(R.layout.item_read_menu, parent, false)) as TextView
        view.text = if (position == bookmarkPosition && bookmarked) context.getString(R.string.read_bookmarked) else titles[position]
        view.setTextColor(if (nightMode) Color.parseColor("#9B9B9B") else Color.parseColor("#222222"))
        view.setBackgroundColor(if (nightMode) Color.parseColor("#2B2B2B") else Color.WHITE)
        return view
    }
}
