/*
 * Extends ScrollView so outside code can watch scroll position and take over touch gestures
 * without subclassing it. Each scroll change is passed on to an optional ScrollChangeListener
 * after the framework has handled it. An optional InterceptTouchEventListener is asked first on
 * each intercept check, and the default ScrollView logic decides only when that listener declines
 * or is absent.
 */
package com.solvonia.app.presentation.scene.tickets.detail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ScrollViewSnap : ScrollView {
    var scrollChangeListener: ScrollChangeListener? = null
    var onInterceptTouchEventListener: InterceptTouchEventListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
    )

    /**
     * The four-argument View constructor exists only from API 21, so the lint API check is
     * suppressed here.
     */
    @SuppressLint("NewApi")
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollChangeListener != null) {
            scrollChangeListener!!.onScrollChanged(l, t, oldl, oldt)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    interface ScrollChangeListener {
        fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    interface InterceptTouchEventListener {
        fun onInterceptTouchEvent(motionEvent: MotionEvent?): Boolean
    }

    /**
     * A true answer from the listener makes this view claim the gesture, so the child receives a
     * cancel and later events come here. False or no listener falls back to normal ScrollView
     * interception.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return if (onInterceptTouchEventListener != null && onInterceptTouchEventListener!!.onInterceptTouchEvent(
                        motionEvent
                )
        ) {
            true
        } else super.onInterceptTouchEvent(motionEvent)
    }

}
