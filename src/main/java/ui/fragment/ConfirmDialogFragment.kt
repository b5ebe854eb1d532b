package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ConfirmDialogBinding

/**
 * The caller's listener runs only for the primary button. Secondary and close just dismiss. The
 * listener cannot go in the arguments: a dialog the system recreates has none.
 */
class ConfirmDialogFragment(val clickListener: View.OnClickListener? = null):
    DialogFragment() {


    private lateinit var viewBinding: ConfirmDialogBinding


    private fun onPrimaryClick(view: View) {
        // The listener runs before dismiss, while the dialog is still shown.
        clickListener?.onClick(view)
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.dialogCard.layoutParams.width =
            resources.displayMetrics.widthPixels - (resources.displayMetrics.density * 32).toInt() // 32dp padding
        viewBinding.primaryButton.setOnClickListener { onPrimaryClick(it) }
        viewBinding.secondaryButton.setOnClickListener { onSecondaryClick(it) }
        viewBinding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ConfirmDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
}
