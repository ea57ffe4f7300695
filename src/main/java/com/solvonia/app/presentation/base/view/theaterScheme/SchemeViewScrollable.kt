/*
 * Hosts the seat scheme view and turns its touches into seat selection, panning, flinging and
 * double-tap zoom. Touches go through a lazily built GestureDetector. Its SchemeGesture either
 * clicks the scheme view or moves a ScrollerScheme shared with it, and the scroller then calls
 * back here to post a redraw on the next animation frame. zoom() stores the zoom state, which
 * decides whether the parent may intercept touches.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.solvonia.app.R
import com.solvonia.app.model.data.Seat
import com.solvonia.app.presentation.utlis.Log
import io.reactivex.Observable
import kotlinx.android.synthetic.main.scheme_view_scrollable.view.*

class SchemeViewScrollable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    ScrollListener, OverScrollListener {
    // The same scroller instance goes to baseSchemeView and to SchemeGesture, so drags, flings and
    // the scheme view all work on one offset.
    private val scrollerScheme = ScrollerScheme(context)
    

    private var gestureDetector: GestureDetector? = null
    private var isZoomed = false

    init {
        LayoutInflater.from(context).inflate(R.layout.scheme_view_scrollable, this)
        if (!isInEditMode) {
            baseSchemeView.setScroller(scrollerScheme)
            // Touches reach the detector only while baseSchemeView.isZoomEnable is true. With zoom
            // disabled, taps neither select nor scroll, and the detector is not built until the
            // first touch that arrives while zoom is enabled.
            baseSchemeView.setOnTouchListener { view, motionEvent ->
                motionEvent?.let { Log.d(SchemeView.debugLogger, MotionEvent.actionToString(it.action) + " " + it.toString()) }
                // isZoomed is set only by zoom(). While it is true, every touch asks the parent
                // not to intercept, so a zoomed scheme keeps its drags.
                if (isZoomed)
                    parent.requestDisallowInterceptTouchEvent(true)
                if (baseSchemeView.isZoomEnable) {
                    if (gestureDetector == null) {
                        gestureDetector =
                            GestureDetector(
                                context,
                                SchemeGesture(baseSchemeView, scrollerScheme)
                            )
                    }
                    gestureDetector?.onTouchEvent(motionEvent)
                }
                true
            }
            scrollerScheme.scrollListener = this
            scrollerScheme.overScrollListener = this
        }

    }

    override fun onScroll() {
        ViewCompat.postInvalidateOnAnimation(baseSchemeView)
    }

    override fun onOverScroll() {
        ViewCompat.postInvalidateOnAnimation(baseSchemeView)
    }

    fun getSelectedObservable(): Observable<Seat> {
        return baseSchemeView.selectObservable
    }

    fun doubleClicks(): Observable<ZoomEvent> {
        return baseSchemeView.doubleClicks()
    }

    // Only the zoomIn flag is kept here, for the touch handler; the zoom itself is done by the
    // scheme view.
    fun zoom(it: ZoomEvent) {
        isZoomed = it.zoomIn
        baseSchemeView.zoomToPercent(it)
    }

    // Every callback returns true, so the detector keeps delivering the rest of the gesture.
    // Scrolls and flings move the shared scroller only while the view allows zoom.
    class SchemeGesture(var view: SchemeView, private val scrollerScheme: ScrollerScheme) :
        GestureDetector.SimpleOnGestureListener() {

        /**
         * First tap of a pending double tap, stored by onDoubleTap and cleared once a zoom starts.
         */
        var tempFirstPoin: MotionEvent? = null


        override fun onDown(e: MotionEvent): Boolean {
            Log.d(SchemeView.debugLogger, "onDown: ")
            Log.d(SchemeView.debugLogger, "x=" + e.x.toString() + "  y=" + e.y.toString())
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Log.d(SchemeView.debugLogger)
            return select(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {

            Log.d(SchemeView.debugLogger, "FIRST")
            Log.d(SchemeView.debugLogger, "x=" + e.x.toString() + "  y=" + e.y.toString())
            tempFirstPoin = e
            return true
        }

        /**
         * Acts only on the second tap's ACTION_DOWN, and only with zoom enabled, a stored first
         * tap and view.isInZoom(ALL) false. If the taps are close, it selects at the first tap and
         * zooms at the second. Otherwise it selects at the second tap and keeps the first.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            Log.d(SchemeView.debugLogger, "SECOND")
            Log.d(SchemeView.debugLogger, "x=" + e.x.toString() + "  y=" + e.y.toString())
            if (e.action == MotionEvent.ACTION_DOWN && view.isZoomEnable && tempFirstPoin != null && !view.isInZoom(
                    ScrollerScheme.ALL
                )
            ) {
                tempFirstPoin.let {
                    if (isConsideredDoubleTap(it!!, e)) {
                        Log.d(SchemeView.debugLogger)
                        select(it)
                        tempFirstPoin = null
                        Log.d(SchemeView.debugLogger, "zoom x=" + e.x.toString() + "  y=" + e.y.toString())
                        view.zoomToCoordinate(e.x, e.y)
                        ViewCompat.postInvalidateOnAnimation(view)
                        return true
                    } else {
                        Log.d(SchemeView.debugLogger)
                        select(e)
                    }
                }
            }
            return true
        }

        private fun isConsideredDoubleTap(
            firstDown: MotionEvent, secondDown: MotionEvent
        ): Boolean {
            val deltaX = firstDown.x.toInt() - secondDown.x.toInt()
            val deltaY = firstDown.y.toInt() - secondDown.y.toInt()
            // Compares squared distances, which avoids a square root. With doubleTapSize 50, taps
            // at (100,100) and (130,140) give 900 + 1600 = 2500, which is not below 2500, so they
            // do not count as a double tap.
            return deltaX * deltaX + deltaY * deltaY < view.doubleTapSize * view.doubleTapSize
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (!view.isZoomEnable) return true
            // GestureDetector reports distance as previous minus current position. Fractions are
            // truncated before the scroller subtracts the distance from its offset.
            scrollerScheme.scrollBy(distanceX.toInt(), distanceY.toInt())
            Log.d(SchemeView.debugLogger, "onScroll: ")
            return true
        }

        override fun onFling(
            event1: MotionEvent,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (!view.isZoomEnable) return true
            Log.d(SchemeView.debugLogger, "onFling: velocityX=$velocityX velocityY $velocityY")
            scrollerScheme.fling(velocityX, velocityY)
            return true
        }

        /**
         * Always returns true. A non-interactive view swallows the tap without a click, and a null
         * event only logs.
         */
        private fun select(e: MotionEvent?): Boolean {
            Log.d(SchemeView.debugLogger, "x=" + e?.x.toString() + "  y=" + e?.y.toString())
            if (!view.isInteractive)
                return true
            e?.let { view.click(it.x, it.y) }
            return true
        }

    }
}
