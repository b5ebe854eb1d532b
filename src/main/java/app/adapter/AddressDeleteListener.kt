/*
 * When clicked, sends the "delete" action for one address, by id string, to its adapter's
 * ManageAddressListener.
 */
package app.adapter

import android.view.View
import com.ralrelix.ralrelix.m_db.entity.AddressInfo

class AddressDeleteListener(
    private val adapter: AddressAdapter,
    private val addressInfo: AddressInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onAddressAction(
            addressInfo.id.toString(),
            "delete"
        )
    }

}
