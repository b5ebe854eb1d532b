package dialog

import android.app.Dialog
import android.content.Context

/**
 * Base of the app's own dialogs.
 */
open class AppDialog(context: Context) : Dialog(context)
