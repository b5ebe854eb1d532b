/*
 * Shows JiFenShangPinInfo items in a list through ListAdapter, with JiFenShangPinDiffCallback
 * working out changes between submitted lists. Each view holder sets its image area's height to
 * half the usable screen width and loads the thumbnail with Glide. On tap it reports the item's
 * position_id to the JiFenClickCallback and then starts JifenshangpinDetailActivity with the
 * item's id.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.JiFenItemBinding
import base.JiFenClickCallback
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.JiFenShangPinInfo
import com.ralrelix.ralrelix.m_ui.m_detail.JifenshangpinDetailActivity

class JiFenShangPinAdapter(private val clickListener: JiFenClickCallback) :
    ListAdapter<JiFenShangPinInfo, JiFenShangPinAdapter.JiFenShangPinViewHolder>(JiFenShangPinDiffCallback()) {

    inner class JiFenShangPinViewHolder(private val binding: JiFenItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Notifies the callback first, then opens the detail screen with the item's id under the
         * extra key "id". view is the clicked itemView, so it is not null when called from bind.
         */
        private fun openDetail(adapter: JiFenShangPinAdapter,item: JiFenShangPinInfo,view: View?) {
            adapter.clickListener.onItemClick(item.position_id)
            val intent = Intent(view!!.context, JifenshangpinDetailActivity::class.java)
            intent.putExtra("id", item.id)
            view.context.startActivity(intent)
        }

        /**
         * Width math: on a 1080 px screen at density 3, 48 dp is 144 px, so (1080 - 144) / 2 = 468
         * px becomes the image layout height. The click listener is set on every bind, so a
         * recycled row opens the item it now shows.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: JiFenShangPinInfo) {
            //屏幕宽度减去48dp间隔后除以2，动态计算每个item的宽
            val itemWidth = ((itemView.resources.displayMetrics.widthPixels -(16 * 3) * itemView.resources.displayMetrics.density) / 2)
            binding.nameText.text = item.name
            // The price format receives points and the coins value converted to text as its two
            // arguments.
            binding.priceText.text = String.format(itemView.resources.getString(R.string.jifen_price),item.points,item.coins.toString())
            // The float width is truncated to whole pixels here, so 468.7 becomes 468.
            binding.imageLayout.layoutParams.height= itemWidth.toInt()
            com.bumptech.glide.Glide.with(binding.thumbImage).load(item.thumb).into(binding.thumbImage)

            itemView.setOnClickListener {
                openDetail(this@JiFenShangPinAdapter,item, it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JiFenShangPinViewHolder {
        val binding = JiFenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JiFenShangPinViewHolder(binding)
    }

    override fun onBindViewHolder(holder: JiFenShangPinViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
