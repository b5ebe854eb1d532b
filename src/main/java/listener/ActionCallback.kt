package listener

/**
 * The answer to a question put to the user (see dialog.ConfirmDialog).
 */
interface ActionCallback {
    fun onConfirm()

    fun onCancel()
}
