/*
 * DiffUtil treats two orders as the same row when their ids match, and as unchanged when == finds
 * them equal through the entity's equals.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrelix.ralrelix.m_entity.JiFenShangPinOrderInfo

class OrderDiffCallback : DiffUtil.ItemCallback<JiFenShangPinOrderInfo>() {
    override fun areItemsTheSame(oldItem: JiFenShangPinOrderInfo, newItem: JiFenShangPinOrderInfo): Boolean {
        return oldItem.getId() == newItem.getId()
    }

    override fun areContentsTheSame(oldItem: JiFenShangPinOrderInfo, newItem: JiFenShangPinOrderInfo): Boolean {
        return oldItem == newItem
    }
}
