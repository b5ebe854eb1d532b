package reader

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import app.config.UserInfoManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_ui.m_view.read.PageView
import storage.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The reader's pages: lays the open chapter's text out in pages for the view's size and the text
 * settings, draws the current page (chapter title above, page number, time and battery below),
 * turns pages and chapters, and turns them by itself when auto page is on. How a chapter is loaded
 * is up to the subclass.
 */
abstract class PageLoader(protected val pageView: PageView, val isTraditional: Boolean) {
    interface OnPageChangeListener {
        /** A chapter was opened; called before its page count and page. */
        fun onChapterChange(bookChapter: BookChapter)
        fun onPageCountChange(pageCount: Int)
        fun onPageChange(pageIndex: Int)
        /** "Next" past the last page of the last chapter. */
        fun onReadEnd()
        fun isBookFree(): Boolean
        fun onThemeChange()
    }

    private val settings = ReadSettingManager
    private var listener: OnPageChangeListener? = null
    private var nightMode = settings.isNightMode()
    val isNightMode: Boolean get() = nightMode

    /** The height of the display cutout the pages keep clear of. */
    var displayCutoutTop = 0
        set(value) {
            field = value
            relayout()
        }

    protected var chapter: BookChapter? = null
    private var pages: List<List<String>> = emptyList()
    private var pageIndex = 0
    /** The position (percent) to show once the chapter is laid out, or -1. */
    private var pendingProgress = -1
    private var viewWidth = 0
    private var viewHeight = 0
    private var battery = 100

    private val density = pageView.resources.displayMetrics.density
    private val margin = 16 * density
    private val headerHeight = 32 * density
    private val footerHeight = 28 * density
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val tipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density }

    private val handler = Handler(Looper.getMainLooper())
    private var autoPaging = false
    private var autoPageSpeed = 20
    private val autoPageTask = Runnable { if (autoPaging && next()) scheduleAutoPage() else stopAutoPage() }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        this.listener = listener
    }

    /** Opens a chapter at progress percent of its pages. */
    fun openChapter(chapterId: Int, progress: Int) = loadChapter(chapterId, progress)

    protected abstract fun loadChapter(chapterId: Int, progress: Int)

    /** Forgets the loaded chapters, so the next open loads them again (after a purchase). */
    abstract fun clearChapterCache()

    /** Shows a loaded chapter. */
    protected fun setChapter(ch: BookChapter, progress: Int) {
        chapter = ch
        ch.setFree(listener?.isBookFree() == true)
        listener?.onChapterChange(ch)
        pendingProgress = progress
        layoutPages()
    }

    fun prepareDisplay(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        relayout()
    }

    private fun relayout() {
        if (chapter == null) return
        if (pendingProgress < 0) pendingProgress = getPagePos()
        layoutPages()
    }

    private fun layoutPages() {
        val ch = chapter ?: return
        if (viewWidth <= 0 || viewHeight <= 0) return
        textPaint.textSize = settings.getTextSize() * pageView.resources.displayMetrics.scaledDensity
        val width = viewWidth - 2 * margin
        val perPage = ((viewHeight - displayCutoutTop - headerHeight - footerHeight) / lineHeight()).toInt().coerceAtLeast(1)
        val text = if (ch.isCanRead()) ch.content.orEmpty() else pageView.context.getString(R.string.read_locked_chapter)
        val lines = ArrayList<String>()
        for (paragraph in text.split('\n')) {
            if (paragraph.isBlank()) continue
            val p = "\u3000\u3000" + paragraph.trim()
            var start = 0
            while (start < p.length) {
                val n = textPaint.breakText(p, start, p.length, true, width, null).coerceAtLeast(1)
                lines.add(p.substring(start, start + n))
                start += n
            }
        }
        pages = lines.chunked(perPage).ifEmpty { listOf(emptyList()) }
        listener?.onPageCountChange(pages.size)
        pageIndex = Math.round(pendingProgress.coerceIn(0, 100) * (pages.size - 1) / 100f)
        pendingProgress = -1
        pageChanged()
    }

    private fun lineHeight(): Float = textPaint.textSize * 1.6f

    private fun pageChanged() {
        listener?.onPageChange(pageIndex)
        pageView.invalidate()
    }

    fun draw(canvas: Canvas) {
        val night = nightMode
        canvas.drawColor(if (night) NIGHT_BG else BG_COLORS[settings.getPageStyle().coerceIn(0, BG_COLORS.size - 1)])
        textPaint.color = if (night) Color.parseColor("#8A8A8A") else Color.parseColor("#262626")
        tipPaint.color = if (night) Color.parseColor("#5C5C5C") else Color.parseColor("#8C8C8C")
        val top = displayCutoutTop + 0f
        canvas.drawText(chapter?.title.orEmpty(), margin, top + headerHeight * 0.7f, tipPaint)
        var y = top + headerHeight + textPaint.textSize
        for (line in pages.getOrNull(pageIndex).orEmpty()) {
            canvas.drawText(line, margin, y, textPaint)
            y += lineHeight()
        }
        val bottom = viewHeight - footerHeight * 0.4f
        if (pages.isNotEmpty()) canvas.drawText("${pageIndex + 1}/${pages.size}", margin, bottom, tipPaint)
        val status = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()) + "  " + battery + "%"
        canvas.drawText(status, viewWidth - margin - tipPaint.measureText(status), bottom, tipPaint)
    }

    /** Turns to the next page, or the next chapter; at the end of the book tells the listener. */
    fun next(): Boolean {
        val ch = chapter ?: return false
        when {
            pageIndex < pages.size - 1 -> {
                pageIndex++
                pageChanged()
            }
            ch.next_id > 0 -> openChapter(ch.next_id, 0)
            else -> {
                listener?.onReadEnd()
                return false
            }
        }
        return true
    }

    fun prev(): Boolean {
        val ch = chapter ?: return false
        when {
            pageIndex > 0 -> {
                pageIndex--
                pageChanged()
            }
            ch.prev_id > 0 -> openChapter(ch.prev_id, 100)
            else -> return false
        }
        return true
    }

    fun prevChapter() {
        val id = chapter?.prev_id ?: 0
        if (id > 0) openChapter(id, 0)
    }

    fun nextChapter() {
        val ch = chapter ?: return
        if (ch.next_id > 0) openChapter(ch.next_id, 0) else listener?.onReadEnd()
    }

    fun skipToPage(page: Int) {
        if (pages.isEmpty()) return
        pageIndex = page.coerceIn(0, pages.size - 1)
        pageChanged()
    }

    fun getCurrentPage(): Int = pageIndex

    fun getChapterId(): Int = chapter?.id ?: 0

    /** The current position in the chapter, in percent (what openChapter takes). */
    fun getPagePos(): Int = if (pages.size > 1) pageIndex * 100 / (pages.size - 1) else 0

    /** The first line of the current page. */
    fun getTopText(): String = pages.getOrNull(pageIndex)?.firstOrNull()?.trim().orEmpty()

    fun getPageMode(): Int = settings.getPageMode()

    fun setPageMode(mode: Int) {
        settings.setPageMode(mode)
        relayout()
    }

    fun getTextSize(): Int = settings.getTextSize()

    fun setTextSize(size: Int) {
        settings.setTextSize(size)
        relayout()
    }

    /** Picks a day background; leaves night mode. */
    fun setPageStyle(style: Int) {
        settings.setPageStyle(style)
        setNightMode(false)
        listener?.onThemeChange()
    }

    fun setNightMode(night: Boolean) {
        nightMode = night
        settings.setNightMode(night)
        MyApplication.getInstance().getDataViewModel().isNightMode().value = night
        pageView.invalidate()
    }

    fun updateBattery(level: Int) {
        battery = level
        pageView.invalidate()
    }

    fun updateTime() {
        pageView.invalidate()
    }

    fun startAutoPage(speed: Int) {
        autoPageSpeed = speed
        autoPaging = true
        scheduleAutoPage()
    }

    fun setAutoPageSpeed(speed: Int) {
        autoPageSpeed = speed
        if (autoPaging) scheduleAutoPage()
    }

    fun stopAutoPage() {
        autoPaging = false
        handler.removeCallbacks(autoPageTask)
    }

    /** A page every 100 / speed seconds: 5 s at the default 20. */
    private fun scheduleAutoPage() {
        handler.removeCallbacks(autoPageTask)
        handler.postDelayed(autoPageTask, 100_000L / autoPageSpeed)
    }

    /** Keeps the book and chapter last read, for the account page's recharge and VIP entries. */
    fun saveRecord() {
        val ch = chapter ?: return
        val uid = UserInfoManager.getUserId()
        AppPreferences.getInstance().putBoolean(uid + "last_read_book", true)
            .putInt(uid + "last_read_id", ch.book_id).putInt(uid + "last_read_chapter_id", ch.id)
    }

    open fun closeBook() {
        stopAutoPage()
        chapter = null
        pages = emptyList()
    }

    companion object {
        val BG_COLORS = intArrayOf(Color.parseColor("#F5F1E8"), Color.parseColor("#E3EDCD"), Color.parseColor("#DCE6F0"), Color.parseColor("#F2E0E0"))
        val NIGHT_BG = Color.parseColor("#1E1E1E")
    }
}
