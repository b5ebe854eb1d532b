package com.ralrelix.ralrelix.m_ui.m_view.read

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import reader.NetPageLoader
import reader.PageLoader
import kotlin.math.abs

/**
 * The reader's page: draws its loader's current page and turns pages by touch. A tap on the left
 * third goes back, on the right third forward, in the middle tells the listener (menus); a swipe
 * turns the page (page mode 0 sideways, 1 up and down, 2 taps only).
 */
class PageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface TouchListener {
        /** Asked when a touch starts; false ignores the gesture. */
        fun onTouch(): Boolean
        fun center()
        fun prePage()
        fun nextPage()
        fun cancel()
    }

    private var pageLoader: PageLoader? = null
    private var touchListener: TouchListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var ignoring = false

    fun getPageLoader(isTraditional: Boolean): PageLoader =
        pageLoader ?: NetPageLoader(this, isTraditional).also {
            pageLoader = it
            if (width > 0) it.prepareDisplay(width, height)
        }

    fun setTouchListener(listener: TouchListener) {
        touchListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pageLoader?.prepareDisplay(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        pageLoader?.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                ignoring = touchListener?.onTouch() == false
            }
            MotionEvent.ACTION_UP -> if (!ignoring) turn(event.x - downX, event.y - downY, event.x)
        }
        return true
    }

    private fun turn(dx: Float, dy: Float, x: Float) {
        val mode = pageLoader?.getPageMode()
        val swipe = if (mode == 1) dy else dx
        val next = when {
            abs(dx) < touchSlop && abs(dy) < touchSlop -> when {
                x < width / 3f -> false
                x > width * 2 / 3f -> true
                else -> return touchListener?.center() ?: Unit
            }
            abs(swipe) >= touchSlop && mode != 2 -> swipe < 0
            else -> return touchListener?.cancel() ?: Unit
        }
        if (next) {
            touchListener?.nextPage()
            if (pageLoader?.next() != true) touchListener?.cancel()
        } else {
            touchListener?.prePage()
            if (pageLoader?.prev() != true) touchListener?.cancel()
        }
    }
}
