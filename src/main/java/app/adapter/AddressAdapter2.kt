/*
 * Shows a list of AddressInfo entries as rows with name, phone, address and remark, and hands the
 * tapped entry to the listener given at construction. The list lives in the public addresses
 * property. getItemCount and every bind read that property directly. The caller therefore sets it
 * before the RecyclerView lays out rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemAddressBinding
import app.listener.OnAddressChooseListener

import com.ralrelix.ralrelix.m_db.entity.AddressInfo

class AddressAdapter2(private val listener: OnAddressChooseListener) :
    RecyclerView.Adapter<AddressAdapter2.AddressViewHolder>() {

    /**
     * Assigning a new list doesn't refresh the view by itself; the caller has to notify the
     * adapter after replacing it.
     */
    var addresses: List<AddressInfo> = emptyList()

    inner class AddressViewHolder(private val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(addressInfo: AddressInfo) {
            binding.tvName.text = addressInfo.name
            binding.tvPhone.text = addressInfo.phone
            binding.tvAddress.text = addressInfo.address
            binding.tvRemark.text = addressInfo.remark
            // Only the value 1 shows the default mark. Any other value hides it with GONE, so the
            // mark takes no space in the row.
            if (addressInfo.defaultAddress == 1) {
                binding.defaultMark.visibility = View.VISIBLE
            } else {
                binding.defaultMark.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemAddressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
        // The listener receives the entry read from addresses at this position when the row is
        // tapped.
        holder.itemView.setOnClickListener { listener.onChoose(addresses[position]) }
    }

    override fun getItemCount(): Int = addresses.size

}
