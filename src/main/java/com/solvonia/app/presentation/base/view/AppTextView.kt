/*
 * A TextView that, when the ignore_textSize attribute is set, shrinks its own text size during
 * measurement so the text fits within a share of the screen height. The init block reads the
 * attributes once and fixes the maximum height, the size bounds and the minimum line count. Each
 * onMeasure runs the fitting step before the normal measure. Fitting builds off-screen
 * StaticLayouts at trial sizes and steps the size down until the line count no longer calls for a
 * smaller one. onTextChanged clears the cached width spec so that new text is fitted again.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.dpToPX
import com.solvonia.app.presentation.utlis.pxToDP

open class AppTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = android.R.attr.textViewStyle
) : TextView(context, attributeSet, defStyleAttrs) {

    private var ignoreTextSize = false
    /**
     * Pixel height the text may fill: screen height times appMaxHeightPercent, for example 2000 ×
     * 0.25 = 500.
     */
    private var appMaxHeightLayout = 0F
    private var appMaxHeightPercent = -1F
    private var appMinTextSize = -1F
    private var appCriticalLinesCount = 1 // Count of rows at minimum text size that fit the max height
    private var appMinLines = 1 // Minimum count of text rows
    /**
     * Size chosen by the last fitting pass, in pixels; -1 until the first pass runs.
     */
    private var appCurrentTextSize = -1F
    private var appMaxTextSize = 0F
    /**
     * Width spec of the last fitting pass; 0 means the next measure must fit again.
     */
    private var appLastWidthMeasureSpec = 0

    init {
        applyTypeface(attributeSet, defStyleAttrs)
        initMaxHeightIgnoreTextSize(attributeSet, defStyleAttrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Avoid using of Render Schema methods in Android Studio Preview Mode
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Runs before super.onMeasure so that any text size set here is part of this measure.
        measureMaxHeightIgnoreTextSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Clearing the cached spec makes the next onMeasure fit the new text even if the width is
        // unchanged.
        appLastWidthMeasureSpec = 0
    }

    private fun initMaxHeightIgnoreTextSize(attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppTextView, defStyleAttr, defStyleRes
        )
        try {
            ignoreTextSize = array.getBoolean(R.styleable.AppTextView_ignore_textSize, false)

            if (ignoreTextSize) {
                appMaxHeightPercent = array.getFloat(R.styleable.AppTextView_maxHeightPercent, -1F)
                // With ignore_textSize on, a missing or negative maxHeightPercent makes inflation
                // fail with this exception.
                if (appMaxHeightPercent < 0) throw NullPointerException("ignoreTextSize required appMaxHeightPercent param")

                appMinTextSize = array.getDimension(R.styleable.AppTextView_minTextSize, -1F)
                if (appMinTextSize < 0) throw NullPointerException(" ignoreTextSize required appMinTextSize param")

                appMaxHeightLayout = resources.displayMetrics.heightPixels * appMaxHeightPercent
                // The size from XML or the style becomes the upper bound that every fitting pass
                // starts from.
                appMaxTextSize = getTextSize()
                // Falls back to 1 so that the line ratio in the fitting loop has a base to
                // subtract.
                appMinLines = if (minLines > 0) minLines else 1
            }
        } finally {
            array.recycle()
        }
    }

    /**
     * Shrinks the text size between the max and min text size depending on the line count
     */
    private fun measureMaxHeightIgnoreTextSize(widthMeasureSpec: Int) {
        if (!ignoreTextSize) return
        // An AT_MOST spec has its top bit set, so it is negative as an Int and is skipped here.
        // Fitting reruns only when the width spec or the text changes.
        if (widthMeasureSpec <= 0 || appLastWidthMeasureSpec == widthMeasureSpec) return

        appLastWidthMeasureSpec = widthMeasureSpec

        val minTextSizeLayout = buildStaticLayout(appMinTextSize, widthMeasureSpec)
        // Rows at the minimum size that fill the max height, e.g. 500 / 25 px per row = 20.
        appCriticalLinesCount = Math.round(appMaxHeightLayout / minTextSizeLayout.getLineBottom(0))
        appCurrentTextSize = appMaxTextSize

        while (appCurrentTextSize > appMinTextSize) {
            val layout = buildStaticLayout(appCurrentTextSize, widthMeasureSpec)

            // Example: 1 min line, 20 critical, 5 lines now gives 1 - 4/19 ≈ 0.79; with sizes 48
            // and 24 px the estimate is floor(0.79 × 24 + 24) = 42, so 48 steps down.
            val linesRatio = (1f - (layout.lineCount - appMinLines) / (appCriticalLinesCount - appMinLines).toFloat())
            val estimateSize = Math.floor((linesRatio * (appMaxTextSize - appMinTextSize) + appMinTextSize).toDouble()).toFloat()

            if (appCurrentTextSize > estimateSize) {
                // Steps down one unit on the pxToDP scale and converts back with dpToPX, then lays
                // out again.
                appCurrentTextSize = (appCurrentTextSize.pxToDP() - 1).dpToPX()
            } else {
                break
            }
        }

        // Compares on the pxToDP scale so that a change smaller than one unit does not call
        // setTextSize, which would request another layout.
        val isEqualsSizes = textSize.pxToDP() == appCurrentTextSize.pxToDP()

        if (!isEqualsSizes) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, appCurrentTextSize)
        }
    }

    private fun buildStaticLayout(textSize: Float, widthMeasureSpec: Int): StaticLayout {
        // A copy of the view's paint, so that textSize still reads the size that is shown.
        val paint = TextPaint(this.paint)
        paint.textSize = textSize
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout width is the spec's size, with center alignment and left-to-right
            // direction, so the line count depends only on the text, paint and width.
            StaticLayout.Builder.obtain(text, 0, text.length, paint, MeasureSpec.getSize(widthMeasureSpec))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setBreakStrategy(breakStrategy)
                .build()
        } else {
            // Before API 23 the deprecated constructor is used, and it also takes
            // includeFontPadding.
            @Suppress("DEPRECATION")
            StaticLayout(
                text, 0, text.length,
                paint, MeasureSpec.getSize(widthMeasureSpec),
                Layout.Alignment.ALIGN_CENTER,
                lineSpacingMultiplier,
                lineSpacingExtra,
                includeFontPadding
            )
        }
    }
}
