package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrelix.ralrelix.R

/**
 * The points shop's header row: the user's points.
 */
class JiFenTopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var points = ""

    fun setPoints(points: String) {
        this.points = points
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.jifen_top_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_points).text = points
    }

    override fun getItemCount(): Int = 1
}
