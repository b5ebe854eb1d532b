/*
 * Shows a bottom sheet that lists the comma-separated parts of xilieTag in a four-column
 * selectable grid, and on confirm closes itself and opens ConfirmShangchengOrderActivity with the
 * stored product values plus the chosen part. The secondary constructor writes every value into
 * the arguments, and the private getters read them back on each use. onCreateView inflates the
 * binding before onViewCreated fills the grid and sets the buttons. Close only dismisses.
 */
package ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.SelectableListAdapter
import app.binding.ProductConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.ConfirmShangchengOrderActivity

class ProductConfirmSheet(): BottomSheetDialogFragment() {

    // The product values go in the arguments, so a sheet the system recreates keeps them.
    constructor(xilieTag: String, shopId: String, name: String, jifen: String, imgUrl: String, coins: String) : this() {
        arguments = Bundle().apply {
            putString("xilieTag", xilieTag); putString("shopId", shopId); putString("name", name)
            putString("jifen", jifen); putString("imgUrl", imgUrl); putString("coins", coins)
        }
    }
    /**
     * orEmpty keeps split working when the key is missing: an empty string splits into one empty
     * item, and "a,b,c" splits into three items.
     */
    private val xilieTag get() = requireArguments().getString("xilieTag").orEmpty()
    /**
     * These getters may return null if a key is missing, and that null is passed on as the extra.
     * requireArguments throws if the sheet was built with the no-argument constructor and no
     * arguments were set.
     */
    private val shopId get() = requireArguments().getString("shopId")
    private val name get() = requireArguments().getString("name")
    private val jifen get() = requireArguments().getString("jifen")
    private val imgUrl get() = requireArguments().getString("imgUrl")
    private val coins get() = requireArguments().getString("coins")

    private lateinit var viewBinding: ProductConfirmBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate because it has to come before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header takes a third of the screen height, so a 2400 px tall screen gives an 800 px
        // header.
        viewBinding.header.layoutParams.height = resources.displayMetrics.heightPixels/3
        viewBinding.titleText.text = "系列"
        viewBinding.recyclerView.layoutManager = GridLayoutManager(viewBinding.root.context, 4)
        val adapter = SelectableListAdapter()
        viewBinding.recyclerView.adapter = adapter
        // Spaces and empty entries stay as they are, so "a, ,b" gives "a", " " and "b".
        val parts = xilieTag.split(",")
        adapter.items.addAll(parts)
        viewBinding.closeButton.setOnClickListener{ onCancelClick(it) }
        viewBinding.confirmButton.setOnClickListener { onConfirmClick(adapter, it) }


    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(adapter: SelectableListAdapter, view: View) {
        dismiss()
        val intent = Intent(requireContext(), ConfirmShangchengOrderActivity::class.java)
        // The extra keys differ from the argument keys ("shop_id" against "shopId", "img_url"
        // against "imgUrl"), so renaming one side does not change the other.
        intent.putExtra("shop_id", shopId)
        intent.putExtra("name", name)
        intent.putExtra("jifen", jifen)
        // Only "tag" comes from the user's choice. The other extras are the constructor values
        // unchanged, read back from the arguments.
        intent.putExtra("tag", adapter.selectedItem)
        intent.putExtra("img_url", imgUrl)
        intent.putExtra("coins", coins)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ProductConfirmBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
}
