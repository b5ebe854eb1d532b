/*
 * Shows ZhuanzhangRecord entries through a ListAdapter diffed by ZhuanzhangRecordDiffCallback.
 * Each row maps the string status to a label and fills in the name, remark, formatted creation
 * time and image. Both the row and its detail button open ZhuanzhangDetailActivity with the record
 * id as the string extra "id". The detail button is visible only for status "0". The row click
 * reads bindingAdapterPosition at tap time, so it opens the record now at that position after
 * items move.
 */
package app.adapter

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ZhuanzhangItemBinding
import app.util.TimeFormatter
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.ZhuanzhangRecord
import com.ralrelix.ralrelix.m_ui.ZhuanzhangDetailActivity
import androidx.annotation.RequiresApi

class ZhuanzhangRecordAdapter : ListAdapter<ZhuanzhangRecord, ZhuanzhangRecordAdapter.ZhuanzhangViewHolder>(
    ZhuanzhangRecordDiffCallback()
) {

    inner class ZhuanzhangViewHolder(private val binding: ZhuanzhangItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A status outside "0" to "3" matches no branch and leaves statusText as the recycled row
         * last set it.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(item: ZhuanzhangRecord) {
            when (item.status) {
                "0"->{
                    binding.statusText.setText(
                        itemView.resources.getString( R.string.zhuanzhang_status_submit)
                    )
                }
                "1"->{
                    binding.statusText.setText(
                        itemView.resources.getString( R.string.zhuanzhang_status_yes)
                    )
                }
                "2"->{
                    binding.statusText.setText(
                        itemView.resources.getString( R.string.zhuanzhang_status_waste)
                    )
                }
                "3"->{
                    binding.statusText.setText(
                        itemView.resources.getString( R.string.zhuanzhang_status_finish))
                }
            }


            //img
            Log.d("test","img="+item.img)
            binding.goodsNameText.setText(item.goods_name)
            //sub-title,content
            binding.remarkText.setText(item.remark)
            //time
            binding.timeText.setText(TimeFormatter.formatTimestampWithCalendar(item.created))
            //img
            com.bumptech.glide.Glide.with(binding.root).load(item.img).placeholder(R.drawable.place_holder).into(binding.goodsImage)
            // Hidden with INVISIBLE rather than GONE, so the button keeps its space in the layout
            // whatever the status.
            if (item.status != "0") {
                binding.detailButton.visibility = View.INVISIBLE
            } else {
                binding.detailButton.visibility = View.VISIBLE
            }
            // The listener is set for every status, but an INVISIBLE button receives no clicks, so
            // only status "0" rows can use it.
            binding.detailButton.setOnClickListener {
                val intent = Intent(itemView.context, ZhuanzhangDetailActivity::class.java)
                intent.putExtra("id", item.id.toString())
                itemView.context.startActivity(intent)

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZhuanzhangViewHolder {
        val binding = ZhuanzhangItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZhuanzhangViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: ZhuanzhangViewHolder, position: Int) {
        // Looks up the position when tapped rather than using the bound one, and ignores taps
        // while the holder has NO_POSITION, such as during a removal.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) openDetailOnClick(this, current, it)
        }
        holder.bind(getItem(position))
    }

    /**
     * Fetches the item from the adapter's current list at that position and passes its id as a
     * string, matching the detail button's extra.
     */
    private fun openDetailOnClick(adapter: ZhuanzhangRecordAdapter,position: Int,view: View?) {
        Log.d("test11", "data=" + adapter.getItem(position))
        val intent = Intent(view!!.context, ZhuanzhangDetailActivity::class.java)
        intent.putExtra("id", adapter.getItem(position).id.toString())
        view.context.startActivity(intent)
    }
}
