/*
 * Every overload ends in show(context, message), using the application context when none is given
 * and showing a null message as an empty toast.
 */
package toast

import android.content.Context
import android.widget.Toast
import com.ralrelix.ralrelix.MyApplication

/**
 * Short toasts, from anywhere.
 */
object ToastUtil {
    fun show(message: String?) = show(MyApplication.getInstance(), message)

    fun show(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String?) = show(message)
}
