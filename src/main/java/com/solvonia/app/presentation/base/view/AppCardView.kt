/*
 * A CardView that forces a 2:3 width-to-height shape. By default it takes the available height,
 * subtracts the decreaseHeight dimension and derives the width from it. When byHorizontal is set,
 * it takes the available width and derives the height instead.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.solvonia.app.R

class AppCardView
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : CardView(context, attrs) {

    // Starts from the dimension resource and is replaced by the decreaseHeight XML attribute when
    // that attribute is present.
    private var attrDecreaseHeight: Float = resources.getDimension(R.dimen.appCardView_decreaseHeight)
    private var attrByHorizontal: Boolean = false

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.AppCardView, 0, 0).apply {

            try {
                attrDecreaseHeight = getDimension(R.styleable.AppCardView_decreaseHeight, attrDecreaseHeight)
                attrByHorizontal = getBoolean(R.styleable.AppCardView_byHorizontal, attrByHorizontal)
            } finally {
                recycle()
            }
        }
    }

    companion object {
        private const val RATIO = 2f/3f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height: Int
        val width: Int
        if (!attrByHorizontal) {
            // Example: a height spec of 600 px with a decrease of 30 gives a height of 570 and a
            // width of 570 × 2/3 = 380.
            height = MeasureSpec.getSize(heightMeasureSpec) - attrDecreaseHeight.toInt()
            width = (height * RATIO).toInt()
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 400 gives a height of 400 / (2/3) = 600.
            height = (width / RATIO).toInt()
        }

        // Children are measured again against the computed size, with the height exact and the
        // width as an upper bound.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        // This replaces whatever size the second measure pass produced with the computed width and
        // height.
        setMeasuredDimension(width, height)
    }
}
