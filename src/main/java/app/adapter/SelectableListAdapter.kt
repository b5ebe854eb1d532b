/*
 * Shows a list of strings with one highlighted row, starting at position 0, and a tap moves the
 * highlight. The highlighted row's text is kept in selectedItem for callers that need the current
 * choice.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ralrelix.ralrelix.R

import java.util.ArrayList

class SelectableListAdapter: RecyclerView.Adapter<SelectableListAdapter.ItemViewHolder>() {

    private var selectedPosition = 0
    var items: MutableList<String> = ArrayList()
    /**
     * Stays empty until the selected row is bound or tapped. With an empty list it never changes.
     */
    var selectedItem = ""

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_selectable_dialog_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val cl = holder.itemView.findViewById<ConstraintLayout>(R.id.constraint_layout)
        val tv = holder.itemView.findViewById<TextView>(R.id.tv)
        tv.text = items[position]

        // Binding the selected row also writes selectedItem, so after the first layout it holds
        // the text at selectedPosition without any tap.
        if (position == selectedPosition) {
            cl.background = cl.resources.getDrawable(R.drawable.shape_type_select)
            tv.setTextColor(tv.resources.getColor(R.color.color_button_bg))
            selectedItem = items[position]
        } else {
            cl.background = cl.resources.getDrawable(R.drawable.shape_type_unsel)
            tv.setTextColor(tv.resources.getColor(R.color.black))
        }

        holder.itemView.setOnClickListener {
            selectedPosition = position
            selectedItem = items[position]
            // A full refresh rebinds every visible row, so the old highlight is redrawn as
            // unselected and the new one as selected.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size
}
