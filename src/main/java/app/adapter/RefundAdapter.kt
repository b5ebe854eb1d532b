/*
 * Lists refund records with ListAdapter, which diffs submitted lists with RefundDiffCallback. Each
 * row shows a status label and color chosen from the status code, plus type, order number and
 * formatted add time. Tapping a row opens RefundDetailActivity for that refund's id.
 */
package app.adapter

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefundItemBinding
import app.util.TimeFormatter
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.RefundResult
import com.ralrelix.ralrelix.m_ui.RefundDetailActivity

class RefundAdapter: ListAdapter<RefundResult, RefundAdapter.RefundViewHolder>(RefundDiffCallback()) {

    inner class RefundViewHolder(private val binding: RefundItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Marked for API 26 and up, so the bind override that calls it carries the same mark.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(item: RefundResult) {
            // Statuses "1" and "3" share the yitongguo color; any other value sets no status text
            // or color.
            when(item.status){
                "0"->{
                    binding.statusText.setText("審核中")
                    binding.statusText.setTextColor(itemView.context.getColor(R.color.shenheing))
                }
                "1"->{
                    binding.statusText.setText("已通過")
                    binding.statusText.setTextColor(itemView.context.getColor(R.color.yitongguo))
                }
                "2"->{
                    binding.statusText.setText("已駁回")
                    binding.statusText.setTextColor(itemView.context.getColor(R.color.yibohui))
                }
                "3"->{
                    binding.statusText.setText("退款中")
                    binding.statusText.setTextColor(itemView.context.getColor(R.color.yitongguo))
                }
            }
            binding.typeText.setText(item.type)
            binding.orderNoText.text = item.order_no

            // add_time is converted to a Long epoch value before TimeFormatter formats it.
            binding.timeText.text  = TimeFormatter.format(item.add_time.toLong())
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundViewHolder {
        val binding = RefundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RefundViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: RefundViewHolder, position: Int) {
        // The click uses the row's position at click time and passes the item id as a String
        // extra "id".
        holder.itemView.setOnClickListener {
            // Read at tap time rather than bind time, so rows that moved after binding still open
            // their current item; NO_POSITION, e.g. during removal, ignores the tap.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            Log.d("test11","data="+this.getItem(current))
            val intent = Intent(it.context, RefundDetailActivity::class.java)
            // The id is sent as a String under "id", whatever its type in RefundResult.
            intent.putExtra("id",this.getItem(current).id.toString())
            it.context.startActivity(intent)
        }
        holder.bind(getItem(position))
    }


}
