package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrelix.ralrelix.m_entity.JiFenShangPinInfo

/**
 * Goods cells match by id and are redrawn when any field differs.
 */
class JiFenShangPinDiffCallback : DiffUtil.ItemCallback<JiFenShangPinInfo>() {
    override fun areItemsTheSame(oldItem: JiFenShangPinInfo, newItem: JiFenShangPinInfo) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: JiFenShangPinInfo, newItem: JiFenShangPinInfo) = oldItem == newItem
}
