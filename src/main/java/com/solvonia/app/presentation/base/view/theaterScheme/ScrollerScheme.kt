/*
 * Keeps a scroll offset for content larger than its frame, clamps it to a range derived from both
 * sizes, and pulls four edge-glow effects when a move goes past that range. The offset is also
 * kept as 0..1 fractions, so a resize keeps the relative position. Drags and fling steps both pass
 * through scrollCompute, which clamps each axis and notifies the two listeners. Until
 * changeContentDimensions runs, scrollRect is empty and nothing scrolls.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

import android.content.Context
import android.graphics.RectF
import android.widget.EdgeEffect
import android.widget.OverScroller
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.containsExtreme
import kotlin.math.abs

class ScrollerScheme(val context: Context) {
    private var overScroller = OverScroller(context)

    var scrollListener: ScrollListener? = null
    var overScrollListener: OverScrollListener? = null

    val leftEdgeEffect = EdgeEffect(context)
    val topEdgeEffect = EdgeEffect(context)
    val rightEdgeEffect = EdgeEffect(context)
    val bottomEdgeEffect = EdgeEffect(context)

    var scrollX: Float = 0f
        private set
    var scrollY: Float = 0f
        private set

    var contentRect = RectF()
    var frameRect = RectF()
    /**
     * scrollRect holds the allowed offsets: left and top are the most negative values, while
     * calculateScrollDimens sets right and bottom to 0.
     */
    var scrollRect = RectF()

    private var percentRect = RectF(0f, 0f, 1f, 1f)
    /**
     * Fraction scrolled per axis: 0 at offset 0 and 1 at the scrollRect minimum.
     */
    private var xPercent: Float = 0f
    private var yPercent: Float = 0f

    interface ScrollerView {
        fun setScroller(scrollerScheme: ScrollerScheme)
    }

    companion object {
        const val HORIZONTAL = -1
        const val VERTICAL = -2
        const val ALL = -3
    }

    /**
     * The default arguments reuse the stored fractions, so setPercent() re-derives the offset
     * after scrollRect changes. Example: with left -400 and right 0, xPercent 0.25 gives scrollX =
     * -400 + 400 × 0.75 = -100.
     */
    fun setPercent(xPercent: Float = this.xPercent, yPercent: Float = this.yPercent) {
        if (percentRect.containsExtreme(xPercent, yPercent)) {
            this.xPercent = xPercent
            scrollX = scrollRect.let { it.left + it.width() * (1 - xPercent) }
            this.yPercent = yPercent
            scrollY = scrollRect.let { it.top + it.height() * (1 - yPercent) }
        } else IllegalArgumentException()
    }

    /**
     * Inverse of setPercent: offset -100 in -400..0 gives xPercent 1 - 300/400 = 0.25. A zero-size
     * axis keeps its old fraction, which avoids dividing by zero.
     */
    private fun setScroll(xScroll: Float = this.scrollX, yScroll: Float = this.scrollY) {
        if (scrollRect.containsExtreme(xScroll, yScroll)) {
            scrollX = xScroll
            scrollY = yScroll
            if (scrollRect.width() > 0) xPercent = 1 - (xScroll - scrollRect.left) / scrollRect.width()
            if (scrollRect.height() > 0) yPercent = 1 - (scrollY - scrollRect.top) / scrollRect.height()
            val rawYPercent = yPercent
            if (xPercent > 1) xPercent = 1f
            if (xPercent < 0) xPercent = 0f
            if (rawYPercent > 1) yPercent = 1f
            if (yPercent < 0) yPercent = 0f
        } else IllegalArgumentException()
    }

    /**
     * Each call advances the OverScroller one step and passes scrollCompute the step distance and
     * the new position, so a fling moves only as often as this is called.
     */
    fun computeMotionScroll() {
        if (overScroller.computeScrollOffset()) {
            scrollCompute(
                scrollX - overScroller.currX,
                scrollY - overScroller.currY,
                overScroller.currX.toFloat(),
                overScroller.currY.toFloat()
            )
        }
    }

    /**
     * Distances are subtracted: a drag distance of 30 from scrollX -100 targets -130.
     */
    fun scrollBy(distanceX: Int, distanceY: Int) {
        scrollCompute(
            distanceX.toFloat(),
            distanceY.toFloat(),
            scrollX - distanceX,
            scrollY - distanceY
        )
    }

    /**
     * On each axis, a target inside scrollRect is stored as is. Past the minimum, the offset is
     * clamped there and the right or bottom effect is pulled; past zero, the left or top effect is
     * pulled. On the first crossing, the pull is the overshoot as a share of the frame size.
     * Example: frame width 600, left -400, scrollX -380 and target -440 give 40/600 ≈ 0.067.
     */
    private fun scrollCompute(
        distanceX: Float, distanceY: Float,
        tempFutureScrollX: Float, tempFutureScrollY: Float
    ): Boolean {
        Log.d(SchemeView.debugLogger, "!!!!!!!!!!!!!!!!!!!")
        // canScrollHorizontal ends true when an edge was reached, and canScrollVertical when an
        // offset was stored. They select which listener fires and form the result.
        var canScrollHorizontal = false
        var canScrollVertical = false
        if (canScroll(HORIZONTAL)) {
            if (tempFutureScrollX < scrollRect.left) {
                if (scrollX > scrollRect.left)
                    rightEdgeEffect.onPull(abs((scrollRect.left - tempFutureScrollX) / frameRect.width()))
                else
                    rightEdgeEffect.onPull(abs((distanceX) / frameRect.width()))
                setScroll(scrollRect.left, this@ScrollerScheme.scrollY)
                canScrollHorizontal = true
                canScrollVertical = true
            } else if (tempFutureScrollX > scrollRect.right) {
                if (scrollX < scrollRect.right) {
                    leftEdgeEffect.onPull(abs((-scrollRect.right + tempFutureScrollX) / frameRect.width()))
                    setScroll(scrollRect.right, this@ScrollerScheme.scrollY)
                    canScrollVertical = true
                } else
                    leftEdgeEffect.onPull(abs((distanceX) / frameRect.width()))
                canScrollHorizontal = true
            } else {
                setScroll(tempFutureScrollX, this@ScrollerScheme.scrollY)
                canScrollVertical = true
            }
        }
        if (canScroll(VERTICAL)) {
            if (tempFutureScrollY < scrollRect.top) {
                if (scrollY > scrollRect.top) {
                    bottomEdgeEffect.onPull(abs((scrollRect.top - tempFutureScrollY) / frameRect.height()))
                    setScroll(this@ScrollerScheme.scrollX, scrollRect.top)
                    canScrollVertical = true
                } else
                    bottomEdgeEffect.onPull(abs((distanceY) / frameRect.height()))
                canScrollHorizontal = true
            } else if (tempFutureScrollY > scrollRect.bottom) {
                if (scrollY < scrollRect.bottom) {
                    topEdgeEffect.onPull(abs((-scrollRect.bottom + tempFutureScrollY) / frameRect.height()))
                    setScroll(this@ScrollerScheme.scrollX, scrollRect.bottom)
                    canScrollVertical = true
                } else
                    topEdgeEffect.onPull(abs((distanceY) / frameRect.height()))
                canScrollHorizontal = true
            } else {
                setScroll(this@ScrollerScheme.scrollX, tempFutureScrollY)
                canScrollVertical = true
            }
        }
        if (canScrollHorizontal) overScrollListener?.onOverScroll()
        if (canScrollVertical) scrollListener?.onScroll()
        return !canScrollVertical && canScrollHorizontal
    }

    /**
     * An axis can scroll only when the content is bigger than the frame on it, which gives
     * scrollRect a positive extent; unknown codes give false.
     */
    private fun canScroll(direction: Int): Boolean {
        return when (direction) {
            HORIZONTAL -> scrollRect.width() > 0
            VERTICAL -> scrollRect.height() > 0
            ALL -> scrollRect.height() > 0 || scrollRect.width() > 0
            else -> false
        }
    }

    /**
     * A null argument keeps the current rectangle. Edge effects are resized only when a new frame
     * is given, but the scroll bounds are always rebuilt.
     */
    fun changeContentDimensions(
        contentRect: RectF?,
        frameRect: RectF?
    ) {
        if (contentRect != null) this.contentRect.set(contentRect)
        if (frameRect != null) {
            this.frameRect.set(frameRect)
            changeEdgeEffectDimens()
        }
        calculateScrollDimens()
    }

    private fun changeEdgeEffectDimens() {
        leftEdgeEffect.setSize(frameRect.height().toInt(), frameRect.width().toInt())
        topEdgeEffect.setSize(frameRect.width().toInt(), frameRect.height().toInt())
        rightEdgeEffect.setSize(frameRect.height().toInt(), frameRect.width().toInt())
        bottomEdgeEffect.setSize(frameRect.width().toInt(), frameRect.height().toInt())
    }

    /**
     * The minimum offset is frame size minus content size: content 1000 wide in a 600 frame gives
     * left -400 and right 0. Content smaller than the frame gives a negative width, which is
     * collapsed to zero so that axis cannot scroll.
     */
    private fun calculateScrollDimens() {
        scrollRect.set(
            -(contentRect.right - frameRect.right - (contentRect.left - frameRect.left)),
            -(contentRect.bottom - frameRect.bottom - (contentRect.top - frameRect.top)),
            0f,
            0f
        )
        if (scrollRect.height() < .0f) { scrollRect.top = .0f; scrollRect.bottom = .0f }
        if (scrollRect.width() < .0f) { scrollRect.left = .0f; scrollRect.right = .0f }
        setPercent()
        Log.d(SchemeView.debugLogger)
    }

    /**
     * Velocity on an axis that cannot scroll is set to zero, and the OverScroller is bounded by
     * scrollRect, so the fling stops at the edges. The single computeMotionScroll call takes only
     * the first step.
     */
    fun fling(velocityX: Float, velocityY: Float) {
        Log.d(SchemeView.debugLogger, "start fling")
        if (canScroll(ALL)) {
            Log.d(SchemeView.debugLogger)
            var velX = velocityX
            var velY = velocityY
            if (!canScroll(HORIZONTAL)) velX = 0f
            if (!canScroll(VERTICAL)) velY = 0f
            Log.d(SchemeView.debugLogger, "modify fling velX=$velX velY=$velY")
            overScroller.fling(
                scrollX.toInt(),
                scrollY.toInt(),
                velX.toInt(),
                velY.toInt(),
                scrollRect.left.toInt(),
                scrollRect.right.toInt(),
                scrollRect.top.toInt(),
                scrollRect.bottom.toInt()
            )
            computeMotionScroll()
        }
    }

}
