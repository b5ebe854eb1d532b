/*
 * Extends PageLoader with a three-step lookup for each chapter: the in-memory map, then the
 * downloaded file, then a network request. Whatever it finds is put in the map and passed to
 * setChapter with the requested progress. loadingId ensures that a late network answer for a
 * chapter the reader has already left is cached but not shown. closeBook clears the base state
 * first, then detaches the repository from this loader.
 */
package reader

import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import app.config.UserInfoManager
import app.callback.ResultCallback
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_ui.m_view.read.PageView
import json.GsonHelper
import utils.FileUtils

/**
 * Loads chapters by id: the downloaded copy if there is one, else App.WorkChapter.Details (the
 * server sends the text only of a chapter the user may read). Loaded chapters are kept until
 * clearChapterCache.
 */
class NetPageLoader(pageView: PageView, isTraditional: Boolean) : PageLoader(pageView, isTraditional) {
    /**
     * The repository is attached to this loader as its view; closeBook detaches it.
     */
    private val api = ApiRepository<NetPageLoader>().also { it.attachView(this) }
    private val cache = HashMap<Int, BookChapter>()
    /**
     * Holds the id of the chapter asked for most recently. A response for any other id is stored
     * but not displayed.
     */
    private var loadingId = 0

    fun getChapter(id: Int): BookChapter? = cache[id]

    override fun loadChapter(chapterId: Int, progress: Int) {
        loadingId = chapterId
        // A cached chapter is used before the downloaded one. A chapter found on disk is then
        // cached, so its file is read only once.
        val known = cache[chapterId] ?: downloaded(chapterId)
        if (known != null) {
            cache[chapterId] = known
            setChapter(known, progress)
            return
        }
        val params = RequestBuilder.create("App.WorkChapter.Details").add("chapter_id", chapterId.toString()).build()
        api.request(api.service<AppApiService>().getWorkChapterDetails(params), ResultCallback { _, ch ->
            cache[chapterId] = ch
            // For example, if chapter 12 is opened and then 13 before 12 arrives, 12 is cached
            // while loadingId is 13, so 12 is not shown.
            if (loadingId == chapterId) setChapter(ch, progress)
        })
    }

    private fun downloaded(chapterId: Int): BookChapter? {
        val probe = BookChapter(id = chapterId)
        // Disk is read only for chapters that the chapter-cache repository marks as downloaded for
        // the current user id. The probe holds just the id and is used to find the file.
        if (!MyApplication.getInstance().getDataViewModel().getUserChapterCacheRepository()
                .getChapterIsDownload(UserInfoManager.getUserId(), chapterId)) return null
        val file = FileUtils.getDownloadChapterFile(probe)
        // A missing or empty file has length 0, so the result is null and the chapter falls back
        // to the network.
        return if (file.length() > 0) GsonHelper.fromJson(file.readText(), BookChapter::class.java) else null
    }

    override fun clearChapterCache() {
        cache.clear()
    }

    override fun closeBook() {
        super.closeBook()
        api.detachView()
    }
}
