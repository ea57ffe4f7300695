/*
 * RecyclerView's snapping first asks findSnapView which child to settle on, then asks
 * calculateDistanceToFinalSnap how far to scroll to bring it there. Here both measure from the
 * list's start edge after padding, not from its centre. startView makes the choice for a
 * LinearLayoutManager, and distanceToStart turns that choice into a pixel offset. Both paths share
 * the two OrientationHelper fields as a cache, which is rebuilt whenever a different layout
 * manager is passed in.
 */
package com.solvonia.app.presentation.base.carousel

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps an item to the start of the list (after its padding) instead of to the centre, as
 * LinearSnapHelper does. Once the last item is fully shown nothing snaps, so the end of the list
 * can still be reached.
 */
class StartSnapHelper : LinearSnapHelper() {

    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /**
     * out[0] is the x scroll and out[1] the y scroll; the axis that cannot scroll stays 0. A
     * positive value scrolls forward and a negative one scrolls back.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, horizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, verticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // Any other layout manager gets LinearSnapHelper's centre snapping.
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        return when {
            layoutManager.canScrollHorizontally() -> startView(layoutManager, horizontalHelper(layoutManager))
            layoutManager.canScrollVertically() -> startView(layoutManager, verticalHelper(layoutManager))
            else -> null
        }
    }

    /**
     * Example: an item whose decorated start is 24, with 16 of start padding, gives 8, so the list
     * scrolls 8 more pixels.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding

    /**
     * The first visible item when at least half of it is shown, otherwise the one after it.
     */
    private fun startView(layoutManager: LinearLayoutManager, helper: OrientationHelper): View? {
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return null
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null

        val firstView = layoutManager.findViewByPosition(firstPosition) ?: return null
        // Example: a 200-wide item whose end is at 120 with padding 16 shows 104, which is at
        // least 100, so it is chosen. With 90 shown, the next item is chosen instead, and that is
        // null if it is not laid out.
        val shown = helper.getDecoratedEnd(firstView) - helper.startAfterPadding
        return if (shown >= helper.getDecoratedMeasurement(firstView) / 2) firstView
        else layoutManager.findViewByPosition(firstPosition + 1)
    }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        horizontalHelper?.takeIf { it.layoutManager == layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        verticalHelper?.takeIf { it.layoutManager == layoutManager }
            ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
}
