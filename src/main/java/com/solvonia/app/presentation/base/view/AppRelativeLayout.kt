/*
 * A RelativeLayout that can ignore its parent's size and measure itself to the display size minus
 * fixed pixel offsets. Three attributes are read once at construction: a flag that turns this mode
 * on, and a height difference and a width difference. With the flag off, the incoming specs pass
 * through unchanged.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.solvonia.app.R

open class AppRelativeLayout
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = android.R.attr.textViewStyle
) : RelativeLayout(context, attributeSet, defStyleAttrs) {

    private var useFullScreenSizeMeasureMode: Boolean = false
    private var app_fullScreenHeightDifferent: Int = 0
    private var app_fullScreenWidthDifferent: Int = 0

    init {
        context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.AppRelativeLayout, defStyleAttrs, 0
        ).apply {

            try {
                useFullScreenSizeMeasureMode = getBoolean(R.styleable.AppRelativeLayout_useFullScreenSizeMeasureMode, false)
                // getDimensionPixelSize converts the dimensions to whole pixels; both offsets
                // default to 0 when the attributes are absent.
                app_fullScreenHeightDifferent = getDimensionPixelSize(R.styleable.AppRelativeLayout_app_fullScreenHeightDifferent, 0)
                app_fullScreenWidthDifferent = getDimensionPixelSize(R.styleable.AppRelativeLayout_app_fullScreenWidthDifferent, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // プレビューでは差分を引いたメジャースペックでそのまま描画する
        if (isInEditMode) {
            super.onMeasure(
                widthMeasureSpec - app_fullScreenWidthDifferent,
                heightMeasureSpec - app_fullScreenHeightDifferent)
            return
        }

        // Example: on a display 1920 px high with a height difference of 200, the height is
        // exactly 1720 whatever the parent offers; the width is derived the same way.
        val height = if (useFullScreenSizeMeasureMode) MeasureSpec.makeMeasureSpec(resources.displayMetrics.heightPixels - app_fullScreenHeightDifferent, MeasureSpec.EXACTLY) else heightMeasureSpec
        val width = if (useFullScreenSizeMeasureMode) MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels - app_fullScreenWidthDifferent, MeasureSpec.EXACTLY) else widthMeasureSpec

        super.onMeasure(
            width,
            height
        )
    }

}
