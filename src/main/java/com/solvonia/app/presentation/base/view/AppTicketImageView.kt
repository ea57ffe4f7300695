/*
 * A Fresco SimpleDraweeView that paints fill-colored shapes over its image to give a ticket
 * outline. The shapes are top corner masks, half-circle notches on both sides near the bottom, and
 * a row of rectangles along the bottom edge. The two-argument constructor reads the sizes, count
 * and color from XML, and init then builds the one Paint that every draw helper shares. onDraw
 * paints after super, so the shapes cover the image. It first stores the canvas size, which the
 * helpers read, so they are valid only when called from there.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet

import com.facebook.drawee.view.SimpleDraweeView
import com.solvonia.app.R

class AppTicketImageView : SimpleDraweeView {

    private lateinit var paint: Paint

    private var attrColor: Int = -1
    private var attrGapHeight: Float = 20f
    private var attrGapWidth: Float = 50f
    private var attrGapsCount: Int = 15
    private var attrTopRadius: Float = 30f
    private var attrBottomRadius: Float = 50f

    private var canvasWidth: Float = 0.toFloat()
    private var canvasHeight: Float = 0.toFloat()

    /**
     * Without attributes the field defaults stay, so the gap height is 20 here but 40 as the XML
     * fallback.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppTicketImageView, 0, 0
        )

        try {
            attrTopRadius = array.getDimension(R.styleable.AppTicketImageView_ticket_top_radius, 30f)
            attrBottomRadius = array.getDimension(R.styleable.AppTicketImageView_ticket_bottom_radius, 50f)
            attrGapsCount = array.getInt(R.styleable.AppTicketImageView_ticket_gaps, 15)
            attrGapHeight = array.getDimension(R.styleable.AppTicketImageView_ticket_gap_height, 40f)
            attrGapWidth = array.getDimension(R.styleable.AppTicketImageView_ticket_gap_width, 50f)
            attrColor = array.getColor(R.styleable.AppTicketImageView_ticket_color, -0x1)
        } finally {
            array.recycle()
        }

        // init must follow the attribute read, because the paint copies attrColor only once.
        init()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasWidth = canvas.width.toFloat()
        canvasHeight = canvas.height.toFloat()

        drawTopLeftCorner(canvas)
        drawTopRightCorner(canvas)
        drawBottomLeftCorner(canvas)
        drawBottomRightCorner(canvas)
        drawBottomDash(canvas)
    }

    private fun init() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.color = attrColor
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 0f
    }

    private fun drawTopLeftCorner(canvas: Canvas) {
        val path = Path().also {
            it.reset()
            // With forceMoveTo, the quarter arc from 180° to 270° starts a new contour inside the
            // top-left square of side attrTopRadius. The fill then covers the area between the arc
            // and the corner.
            it.arcTo(0f, 0f, attrTopRadius, attrTopRadius, 180f,
                90f, true
            )
            it.rLineTo(-attrTopRadius, 0f)
        }

        canvas.drawPath(path, paint)
    }

    private fun drawTopRightCorner(canvas: Canvas) {

        val path = Path().also {
            it.reset()
            it.moveTo(width - attrTopRadius, 0f)
            it.arcTo(width - attrTopRadius,
                0f,
                canvasWidth,
                attrTopRadius,
                270f,
                90f,
                true
            )
            // From the arc's end on the right edge, the two relative lines go past the top-right
            // corner, so the fill covers the area outside the arc.
            it.rLineTo(0f, -attrTopRadius)
            it.rLineTo(-attrTopRadius, 0f)
        }

        canvas.drawPath(path, paint)
    }

    private fun drawBottomLeftCorner(canvas: Canvas) {
        // Centered on the left edge at the middle of the gap strip, so half the circle falls off
        // the canvas and shows as a notch.
        canvas.drawCircle(0f,
            canvasHeight - attrGapHeight / 2,
            attrBottomRadius,
            paint
        )
    }

    private fun drawBottomRightCorner(canvas: Canvas) {
        canvas.drawCircle(canvasWidth,
            canvasHeight - attrGapHeight / 2,
            attrBottomRadius,
            paint
        )
    }

    private fun drawBottomDash(canvas: Canvas) {
        // Width left for the gaps, e.g. 1000 - 2 × 50 - 2 × 50 = 800.
        val gapRestWidth = width.toFloat() - attrBottomRadius * 2 - 2 * attrGapWidth
        var fullHorizontalPadding = 0f
        var i = 0

        // Grow the padding between gaps until they fill the free width
        while (attrGapsCount >= 2) {
            // Example with 15 gaps of width 50: 13 × (50 + p) + p ≥ 800 first holds at p = 11.
            // With fewer than 2 gaps the loop is skipped and the padding stays 0.
            fullHorizontalPadding++
            if (((attrGapsCount - 2) * (attrGapWidth + fullHorizontalPadding) + fullHorizontalPadding) >= gapRestWidth) {
                break
            }
        }

        // Each gap rectangle spans the bottom attrGapHeight pixels of the canvas.
        val childY: Int = (canvasHeight - attrGapHeight).toInt()
        val childHeight: Int = canvasHeight.toInt()

        for (j in 0 until attrGapsCount) {
            // The left edge of gap j is j × (gap width + padding) + bottom radius, e.g. 1 × 61 +
            // 50 = 111. childWidth is the right edge, not a width.
            val childX: Int = (i * (attrGapWidth + fullHorizontalPadding) + attrBottomRadius).toInt()
            val childWidth: Int = (childX + attrGapWidth).toInt()
            canvas.drawRect(Rect(childX, childY, childWidth, childHeight), paint)
            i = j + 1
        }

        // End blocks 1.5 gap widths wide, e.g. 75 px, fill the bottom strip under each side notch.
        canvas.drawRect(
            0f,
            canvasHeight - attrGapHeight,
            attrGapWidth + attrGapWidth * 0.5f,
            canvasHeight,
            paint)

        canvas.drawRect(width.toFloat() - attrGapWidth - attrGapWidth * 0.5f,
            canvasHeight - attrGapHeight,
            canvasWidth,
            canvasHeight,
            paint
        )
    }
}
