/*
 * Tells DiffUtil that two ZhuanzhangRecord values are the same entry when their ids match, and
 * unchanged only when they are equal by ==.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrelix.ralrelix.m_entity.ZhuanzhangRecord

class ZhuanzhangRecordDiffCallback : DiffUtil.ItemCallback<ZhuanzhangRecord>() {
    override fun areContentsTheSame(
        oldItem: ZhuanzhangRecord,
        newItem: ZhuanzhangRecord
    ): Boolean {

        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ZhuanzhangRecord,
        newItem: ZhuanzhangRecord
    ): Boolean {

        return oldItem.id == newItem.id
    }
}
