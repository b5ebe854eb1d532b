/*
 * Shows exchange orders in a ListAdapter whose updates are diffed by OrderDiffCallback.
 * onCreateViewHolder inflates one JifenOrderItemBinding per row. onBindViewHolder attaches a click
 * handler and passes the item to OrderViewHolder.bind. bind fills the name, status, points and
 * coins, tag, detail text and a Glide thumbnail. A click opens WuliuDetailActivity with the order
 * id as a string extra named "id".
 */
package app.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.JifenOrderItemBinding
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.JiFenShangPinOrderInfo
import com.ralrelix.ralrelix.m_ui.m_detail.WuliuDetailActivity

class ExchangeOrderAdapter(

) :
    ListAdapter<JiFenShangPinOrderInfo, ExchangeOrderAdapter.OrderViewHolder>(OrderDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = JifenOrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The item is looked up at the row's current position when the click happens, not when
        // the row is bound.
        holder.itemView.setOnClickListener { v: View ->
            val current = holder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to a list position, so the click is
            // dropped rather than reading a bad index.
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            Log.d("test11","data="+getItem(current))
            val intent = Intent(v.context, WuliuDetailActivity::class.java)
            intent.putExtra("id",getItem(current).getId().toString())
            v.context.startActivity(intent)
        }
        val item = getItem(position)
        holder.bind(item)
    }

    inner class OrderViewHolder(  val binding: JifenOrderItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Every field is set on each bind, so a recycled row keeps nothing from its previous
         * order.
         */
        fun bind(item: JiFenShangPinOrderInfo) {
            // 设置商品名称
            binding.textShopName.setText(item.getShop_name())

            // 设置订单状态
            if(item.getStatus()==0){
                // Status 0 gets the waiting label; every other value gets the success label.
                binding.textStatus.setText(binding.root.resources.getString(R.string.order_wait_deal))
            }else{
                binding.textStatus.setText(binding.root.resources.getString(R.string.order_suc))
            }


            // 设置积分和金币
            val score:String = binding.root.resources.getString(R.string.order_score)

            // Points fill the first placeholder of order_score and coins the second, so the
            // resource's placeholders must follow that order.
            val scoreResult = java.lang.String.format(score,item.getPoints(), item.getCoins())
            binding.textScore.setText(scoreResult)
            // 设置商品标签
            val num = java.lang.String.format(binding.root.resources.getString(R.string.xianliang),item.getShop_tag())
            binding.textTag.setText(num)

            // 设置详情文本
            binding.textDetail.setText(binding.root.resources.getString(R.string.jifen_detail))

            // 使用Glide加载缩略图
            Glide.with(binding.root)
                .load(item.getThumb())
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imageThumb)
        }
    }
}
