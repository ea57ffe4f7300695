/*
 * Wraps PagerSnapHelper so that each snap decision is passed to the superclass unchanged,
 * optionally logged, and published as an adapter position on positionSubject. Positions reach the
 * subject along two paths: findTargetSnapPosition, which runs when a fling picks a target page,
 * and findSnapView, which the superclass calls to find the view to settle on. A single gesture can
 * therefore emit the same index more than once.
 */
package com.solvonia.app.presentation.utlis

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject

class FullScreenPagerSnapHelper : PagerSnapHelper() {

    var debugMode: Boolean = false
        private set
    /**
     * PublishSubject delivers only to observers subscribed at emission time and replays nothing.
     * Replacing this var leaves earlier subscribers listening to the old subject.
     */
    var positionSubject: PublishSubject<Int> = PublishSubject.create()

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (debugMode) Log.d()
        super.attachToRecyclerView(recyclerView)
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (debugMode) Log.d("velocityX + $velocityX + velocityY + $velocityY")
        // True means the snap helper started its own scroll, so RecyclerView skips its default
        // fling.
        val onFling = super.onFling(velocityX, velocityY)
        if (debugMode) Log.d("result + $onFling")
        return onFling
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val distanceToFinalSnap = super.calculateDistanceToFinalSnap(layoutManager, targetView)
        if (debugMode) Log.d("result + $distanceToFinalSnap")
        return distanceToFinalSnap
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        if (debugMode) Log.d("velocityX + $velocityX + velocityY + $velocityY")
        val targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (debugMode) Log.d("result + $targetSnapPosition")
        // Emitted before returning, even when the superclass reports RecyclerView.NO_POSITION (-1)
        // for an empty layout.
        emmitPosition(targetSnapPosition)
        return targetSnapPosition
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        if (debugMode) Log.d("velocityX + $velocityX + velocityY + $velocityY")
        val calculateScrollDistance = super.calculateScrollDistance(velocityX, velocityY)
        if (debugMode) Log.d("result + $calculateScrollDistance")
        return calculateScrollDistance
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (debugMode) Log.d()
        val lsmoothScroller = super.createScroller(layoutManager)
        return lsmoothScroller
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val snapView = super.findSnapView(layoutManager)
        if (debugMode) Log.d("result + $snapView")

        // Null when there is no layout manager or no view to snap to; in that case nothing is
        // emitted.
        val position = if (snapView == null || layoutManager == null) {
            null
        } else {
            layoutManager.getPosition(snapView)
        }
        if (debugMode) Log.d("position + $position")

        emmitPosition(position)
        return snapView
    }

    /**
     * Drops null positions; any Int, including -1, is forwarded to subscribers.
     */
    private fun emmitPosition(position: Int?) {
        position?.let {
            positionSubject.onNext(it)
        }
    }

}
