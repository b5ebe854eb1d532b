/*
 * Shows a list of AddressInfo rows and turns taps into actions. Each row shows name, phone,
 * address and remark. Edit starts EditAddressActivity with the address as JSON. Delete opens
 * ConfirmDialogFragment carrying an AddressDeleteListener. Tapping the default icon reports
 * "setDefault". Delete and set-default both go out through ManageAddressListener.onAddressAction,
 * as the address id in string form plus an action name.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressItemBinding
import app.listener.ManageAddressListener
import app.util.GsonHelper
import com.ralrelix.ralrelix.m_db.entity.AddressInfo
import com.ralrelix.ralrelix.m_ui.EditAddressActivity
import com.ralrelix.ralrelix.m_ui.ManageAddressActivity
import ui.fragment.ConfirmDialogFragment

class AddressAdapter(
    private val activity: ManageAddressActivity,
    val listener: ManageAddressListener
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    /**
     * The caller replaces this list as a whole. The adapter never notifies itself, so each
     * assignment needs a matching notify call before it shows.
     */
    var addresses: List<AddressInfo> = emptyList()

    inner class AddressViewHolder(val binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(addressInfo: AddressInfo) {
            binding.apply {
                tvName.text = addressInfo.name
                tvPhone.text = addressInfo.phone
                tvAddress.text = addressInfo.address
                tvRemark.text = addressInfo.remark


                // Only the value 1 marks the default address; any other value shows the second
                // icon.
                if(addressInfo.defaultAddress ==1){
                    ivDefault.setImageResource(2131755054)
                }else{
                    ivDefault.setImageResource(2131755053)
                }
                btnEdit.setOnClickListener {
                    openEditAddress(addressInfo, it)
                }
                btnDelete.setOnClickListener {
                    // Deletion is not reported here; the dialog holds an AddressDeleteListener,
                    // which sends "delete" for this address when it fires.
                    ConfirmDialogFragment(AddressDeleteListener(this@AddressAdapter, addressInfo))
                        .E3(activity.o1(), "shanchu")
                }
                ivDefault.setOnClickListener {
                    listener.onAddressAction(addressInfo.id.toString(), "setDefault")
                }
            }
        }

        private fun openEditAddress(addressInfo: AddressInfo, view: View) {
            val editAddressIntent = Intent(view.context, EditAddressActivity::class.java)
            // The whole AddressInfo goes across as a JSON string under the "addressInfo" extra.
            editAddressIntent.putExtra("addressInfo", GsonHelper.toJson(addressInfo))
            view.context.startActivity(editAddressIntent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses!![position]
        holder.bind(address)
    }

    override fun getItemCount(): Int {
        return addresses!!.size
    }
}
