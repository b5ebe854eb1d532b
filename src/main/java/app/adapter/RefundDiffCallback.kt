/*
 * Gives ListAdapter its diff rules: the same item when ids are identical by reference (===), the
 * same contents when RefundResult's equals holds.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrelix.ralrelix.m_entity.RefundResult

class RefundDiffCallback : DiffUtil.ItemCallback<RefundResult>() {
    override fun areItemsTheSame(oldItem: RefundResult, newItem: RefundResult): Boolean {
        return oldItem.id === newItem.id
    }

    override fun areContentsTheSame(oldItem: RefundResult, newItem: RefundResult): Boolean {
        return oldItem == newItem
    }
}
