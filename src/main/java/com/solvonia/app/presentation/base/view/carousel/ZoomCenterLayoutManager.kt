/*
 * Lays out a linear list with insets derived from the relative item size and scales every child by
 * its distance from the list's center. onLayoutChildren recomputes the padding, and the padding
 * getter overrides serve it in place of the RecyclerView's own. updateChildren rescales the
 * visible children after layout and after each scroll along the chosen orientation, so the scaling
 * follows scrolling.
 */
package com.solvonia.app.presentation.base.view.carousel

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.presentation.utlis.dpToPX

internal class ZoomCenterLayoutManager(
        context: Context,
        orientation: Int = RecyclerView.HORIZONTAL,
        reverseLayout: Boolean = false,
        private val shrinkFactor: Double = 0.9,
        private val shrinkDistance: Double = 0.9,
        private val itemRelativeWidth: Double = 1.0,
        private val itemRelativeHeight: Double = 1.0,
        private val extraBottomPadding: Int = 0
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var paddingHorizontal = 0
    private var paddingVertical = 0
    private var paddingBottom = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // For example, a width of 1000 with itemRelativeWidth 0.8 gives 100 px on each side, while
        // 1.0 gives no inset.
        paddingHorizontal = ((width * (1.0 - itemRelativeWidth)) / 2).toInt()
        paddingVertical = ((height * (1.0 - itemRelativeHeight)) / 2).toInt()
        // extraBottomPadding is in dp and is converted to pixels, then added on top of the
        // vertical inset.
        paddingBottom = paddingVertical + extraBottomPadding.dpToPX()

        super.onLayoutChildren(recycler, state)
        updateChildren()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?,
                                    state: RecyclerView.State?): Int {
        // Returning 0 consumes no scroll on the other axis.
        if (orientation != RecyclerView.VERTICAL) return 0
        return super.scrollVerticallyBy(dy, recycler, state).also {
            updateChildren()
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?,
                                      state: RecyclerView.State?): Int {
        if (orientation != RecyclerView.HORIZONTAL) return 0
        return super.scrollHorizontallyBy(dx, recycler, state).also {
            updateChildren()
        }
    }

    override fun getPaddingLeft() = paddingHorizontal

    override fun getPaddingRight() = paddingHorizontal

    override fun getPaddingTop() = paddingVertical

    override fun getPaddingBottom() = paddingBottom

    // Scales children from 1.1 at the center down to shrinkFactor at shrinkDistance
    private fun updateChildren() {
        // For example, with a width of 1000 the center is 500 and the shrink distance is 0.9*500 =
        // 450. A child 225 px away scales by 1.1 - 0.2*0.5 = 1.0, and any child 450 px or more
        // away gets 0.9.
        val screenCenter = (if (orientation == RecyclerView.HORIZONTAL) width else height) / 2.0
        val shrinkDistance = shrinkDistance * screenCenter
        val shrinkFactor = shrinkFactor
        for (i in 0 until childCount) {
            val childView = getChildAt(i) ?: continue
            // Decorated bounds ignore scale transforms, so the center measured here is the
            // unscaled one.
            val childCenter = if (orientation == RecyclerView.HORIZONTAL) {
                (getDecoratedRight(childView) + getDecoratedLeft(childView)) / 2.0
            } else {
                (getDecoratedBottom(childView) + getDecoratedTop(childView)) / 2.0
            }
            val distanceFromCenter = Math.abs(screenCenter - childCenter)
            val factor = 1.1 + (shrinkFactor - 1.1) *
                    ((Math.min(shrinkDistance, distanceFromCenter) - 0.0) / (shrinkDistance - 0.0))
            childView.scaleX = factor.toFloat()
            childView.scaleY = factor.toFloat()
        }
    }

}
