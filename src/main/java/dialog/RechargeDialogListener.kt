/*
 * Answer to RechargeDialog: onConfirm goes to recharge, onCancel declines.
 */
package dialog

interface RechargeDialogListener {
    fun onConfirm()
    fun onCancel()
}
