/*
 * Snaps a RecyclerView to the item nearest its center and lets a fast horizontal fling move at
 * most one item. onFling passes flings above minVelocity to canSnapFromFling. canSnapFromFling
 * gets the target from findTargetSnapPosition, starts a smooth scroll and reports that position to
 * listener. The layout manager is captured in attachToRecyclerView; before that, onFling returns
 * false.
 */
package com.solvonia.app.presentation.base.view.carousel

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class ViewPagerSnapHelper(
        private val minVelocity: Int = 200,
        private val listener: (pos: Int) -> Unit = {}
) : LinearSnapHelper() {

    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        val centerView = findSnapView(layoutManager!!) ?: return RecyclerView.NO_POSITION

        var position = layoutManager.getPosition(centerView)

        if (layoutManager.canScrollHorizontally()) {
            // Flinging faster than ten item widths moves one position
            val threshold = centerView.width * 10
            if (velocityX < -threshold) {
                position--
            } else if (velocityX > threshold) {
                position++
            }
        }

        // Clamps the result into 0..itemCount-1; at position 0 a backward fling yields -1, which
        // is clamped back to 0.
        return Math.min(layoutManager.itemCount - 1, Math.max(position, 0))
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.layoutManager = recyclerView?.layoutManager
        layoutManager.apply {
            super.attachToRecyclerView(recyclerView)
        }
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        layoutManager?.run {
            // The comparison is strictly greater than, so at the default of 200 a fling of exactly
            // 200 px/s is not handled here.
            if (Math.abs(velocityX) > minVelocity && canSnapFromFling(this, velocityX, velocityY)) {
                return true
            }
        }
        return false
    }

    private fun canSnapFromFling(layoutManager: RecyclerView.LayoutManager,
                                 velocityX: Int, velocityY: Int): Boolean {
        val smoothScroller = createScroller(layoutManager) ?: return false

        val targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false
        }

        smoothScroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(smoothScroller)
        // listener fires only after the smooth scroll has started, and only on this fling path.
        listener(targetPosition)
        return true
    }
}
