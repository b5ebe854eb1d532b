package dialog

import android.app.Activity
import app.api.AppApiService
import app.api.RequestBuilder
import app.config.UserInfoManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.BuyPercent
import json.GsonHelper
import toast.ToastUtil
import utils.FileUtils

/**
 * Downloads chapters from chapterId on: buys the chosen number first (as a batch purchase), then
 * keeps each chapter the user may read in its file and marks it downloaded; "all" goes to the end
 * of the book.
 */
class DownloadDialog(activity: Activity, list: ArrayList<BuyPercent>, bookId: Int, chapterId: Int) :
    BatchBuyDialog(activity, list, bookId, chapterId, R.string.read_download_title) {
    private var saved = 0

    override fun onBought(num: Int) {
        MyApplication.instance().appViewModel().isBatchPay().value = true
        download(chapterId, num)
    }

    private fun download(id: Int, left: Int) {
        if (id == 0 || left == 0) return finish()
        val params = RequestBuilder.create("App.WorkChapter.Details").add("chapter_id", id.toString()).build()
        api.requestSingle(api.service<AppApiService>().getWorkChapterDetails(params)) { ch ->
            if (!ch.isCanRead) return@requestSingle finish()
            val file = FileUtils.getDownloadChapterFile(ch)
            file.parentFile?.mkdirs()
            file.writeText(GsonHelper.toJson(ch))
            MyApplication.getInstance().getDataViewModel().getUserChapterCacheRepository()
                .setChapterDownloaded(UserInfoManager.getUserId(), ch)
            saved++
            download(ch.next_id, left - 1)
        }
    }

    private fun finish() {
        ToastUtil.show(activity.getString(R.string.read_download_done, saved))
        dismiss()
    }

    companion object {
        fun show(activity: Activity, list: ArrayList<BuyPercent>, bookId: Int, chapterId: Int) {
            DownloadDialog(activity, list, bookId, chapterId).show()
        }
    }
}
