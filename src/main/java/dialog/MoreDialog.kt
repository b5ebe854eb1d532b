package dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.TextItem

/**
 * The "more" menu of a comment: one row per item, in the items' text and colour. A tap hands the
 * row's position to the listener.
 */
class MoreDialog(
    private val activity: Activity,
    private val items: List<TextItem>,
    private val listener: OnItemSelectedListener
) {
    fun interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    private var dialog: Dialog? = null

    /** Shows the menu for this comment. */
    fun showMenu(comment: CommentInfo) {
        val column = LinearLayout(activity)
        column.orientation = LinearLayout.VERTICAL
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        items.forEachIndexed { position, item ->
            val row = TextView(activity)
            row.text = item.text
            row.gravity = Gravity.CENTER
            row.setPadding(pad, pad, pad, pad)
            if (item.colorRes != 0) row.setTextColor(ContextCompat.getColor(activity, item.colorRes))
            row.setOnClickListener { listener.onItemSelected(position) }
            column.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        dialog?.dismiss()
        dialog = Dialog(activity).apply {
            setContentView(column)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
