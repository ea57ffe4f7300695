/*
 * Sizes a FrameLayout to a fixed 2:3 width-to-height shape. A styled boolean chooses whether that
 * shape is taken from the parent's height or from its width. The attributes are read once in init
 * from the AppCardView styleable. onMeasure then works out the other side, measures the children
 * again with the new size and reports that size as its own.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solvonia.app.R

class AppTicketLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    /**
     * The default comes from a dimension resource and is used when the XML does not set the
     * attribute.
     */
    private var attrDecreaseHeight: Float = resources.getDimension(R.dimen.appCardView_decreaseHeight)
    private var attrByHorizontal: Boolean = false

    init {
        // The attributes are read through the theme so that style values also apply, and the typed
        // array must be recycled even if reading fails.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AppCardView, 0, 0)
        try {
            // Index 1: decrease height, index 0: size by horizontal
            this.attrDecreaseHeight = attributes.getDimension(1, attrDecreaseHeight)
            this.attrByHorizontal = attributes.getBoolean(0, attrByHorizontal)
        } finally {
            attributes.recycle()
        }
    }


    companion object {
        private const val RATIO = 0.66666666666666666666666666666667f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var w = 0
        var h = 0

        if (!attrByHorizontal) {
            // Height-driven case: a height spec of 600px with a decrease of 30 gives h = 570 and w
            // = (570 * 0.6667).toInt() = 380.
            h = MeasureSpec.getSize(heightMeasureSpec) - attrDecreaseHeight.toInt()
            w = (h * RATIO).toInt()
        } else {
            w = MeasureSpec.getSize(widthMeasureSpec)
            // Width-driven case: a width of 300px gives h = (300 / 0.6667).toInt() = 450.
            h = (w / RATIO).toInt()
        }

        // Children may be narrower than w but must be exactly h tall.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        // This second pass replaces the child sizes from the first super call with the derived
        // ones.
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec)

        println("WIDTH = $w HEIGHT = $h")
        setMeasuredDimension(w, h)

    }


}
