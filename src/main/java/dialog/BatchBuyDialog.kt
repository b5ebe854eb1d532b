/*
 * Shows a bottom sheet of purchase options from list. Tapping an option stores its chapter_num in
 * chosen, and the buy button sends bulkPurchaseChapters from chapterId. A chosen value of -1 sends
 * the largest can_buy_num in list, and onBought then gets Int.MAX_VALUE. onBought is the hook
 * subclasses override; by default it raises isBatchPay and closes the dialog.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BuyPercentAdapter
import app.api2.WorkChapterApi
import app.config.UserInfoManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.BuyPercent
import toast.ToastUtil

/**
 * Buys several chapters from chapterId on at once (App.WorkChapter.BulkPurchaseChapter), at the
 * discount of the chosen number; then the reader reloads (isBatchPay).
 */
open class BatchBuyDialog(
    protected val activity: Activity,
    private val list: ArrayList<BuyPercent>,
    protected val bookId: Int,
    protected val chapterId: Int,
    title: Int = R.string.read_batch_buy
) : Dialog(activity) {
    protected val api = WorkChapterApi<Any>()
    /**
     * 0 means nothing is picked yet; -1 is the option that buys the largest can_buy_num.
     */
    private var chosen = 0

    init {
        setContentView(R.layout.dialog_batch_buy)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        findViewById<TextView>(R.id.dialog_title).setText(title)
        // The balance line puts two strings around the cached user's coins. It is read once, when
        // the dialog is built.
        findViewById<TextView>(R.id.balance_text).text =
            activity.getString(R.string.s130) + UserInfoManager.getUserInfo().coins + activity.getString(R.string.s276)
        val adapter = BuyPercentAdapter(activity, list)
        // Only the number is kept; the adapter's second argument is ignored.
        adapter.buyListener = { num, _ -> chosen = num }
        findViewById<RecyclerView>(R.id.percent_list).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        findViewById<TextView>(R.id.buy_button).setOnClickListener { buy() }
    }

    private fun buy() {
        val choice = list.firstOrNull { it.chapter_num == chosen }
        // Stops the buy when nothing is picked, or when no option in list carries the chosen
        // number.
        if (chosen == 0 || choice == null) {
            ToastUtil.show(activity.getString(R.string.read_choose_first))
            return
        }
        // Example: options with can_buy_num 10, 50 and 120, and chosen -1, send 120.
        val num = if (chosen == -1) list.maxOf { it.can_buy_num } else chosen
        // On success, onBought gets num, or Int.MAX_VALUE for -1. The toast gets r?.desc in every
        // case, null r included.
        api.bulkPurchaseChapters(chapterId, num) { r ->
            if (r?.status == "success") onBought(if (chosen == -1) Int.MAX_VALUE else num)
            ToastUtil.show(r?.desc)
        }
    }

    /** Chapters were bought: the reader reloads the chapter and the user's coins. */
    protected open fun onBought(num: Int) {
        MyApplication.instance().appViewModel().isBatchPay().value = true
        dismiss()
    }

    companion object {
        fun show(activity: Activity, list: ArrayList<BuyPercent>, bookId: Int, chapterId: Int) {
            BatchBuyDialog(activity, list, bookId, chapterId).show()
        }
    }
}
