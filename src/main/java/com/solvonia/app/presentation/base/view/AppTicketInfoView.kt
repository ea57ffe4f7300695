/*
 * A ConstraintLayout that paints four filled circles centered on its corners, giving a
 * ticket-shaped card. The constructor reads the radius, top offset and color. init turns on onDraw
 * and builds the shared Paint. onDraw stores the canvas size and draws each circle. The circles
 * are painted in onDraw, so child views drawn afterwards appear above them.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvonia.app.R

class AppTicketInfoView : ConstraintLayout {

    private lateinit var paint: Paint

    private var attrColor: Int = -1
    private var attrRadius: Float = 30f
    private var attrTopOffset: Float = 20f

    private var canvasWidth: Float = 0.toFloat()
    private var canvasHeight: Float = 0.toFloat()

    /**
     * Without attributes the field defaults apply; note that the XML fallback for the top offset
     * is 50, not 20.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppTicketInfoView, 0, 0
        )

        try {
            attrRadius = array.getDimension(R.styleable.AppTicketInfoView_ATIV_radius, 30f)
            attrTopOffset = array.getDimension(R.styleable.AppTicketInfoView_ATIV_top_offset, 50f)
            attrColor = array.getColor(R.styleable.AppTicketInfoView_ATIV_color, -0x1)
        } finally {
            array.recycle()
        }

        // init must follow the attribute read, because the paint takes attrColor when it is built.
        init()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasWidth = canvas.width.toFloat()
        canvasHeight = canvas.height.toFloat()

        drawTopLeftCorner(canvas)
        drawTopRightCorner(canvas)
        drawBottomLeftCorner(canvas)
        drawBottomRightCorner(canvas)
    }

    private fun init() {
        // A layout skips onDraw unless told otherwise, and the notches are painted there.
        setWillNotDraw(false)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.color = attrColor
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 0f
    }

    private fun drawTopLeftCorner(canvas: Canvas) {
        // Centered attrTopOffset above the top edge, so with radius 30 and offset 20 only a 10 px
        // cap shows inside the view.
        canvas.drawCircle(0f, -attrTopOffset, attrRadius, paint)
    }

    private fun drawTopRightCorner(canvas: Canvas) {
        canvas.drawCircle(canvasWidth, -attrTopOffset, attrRadius, paint)
    }

    private fun drawBottomLeftCorner(canvas: Canvas) {
        // The bottom circles are centered on the corners themselves, so a quarter of each shows.
        canvas.drawCircle(0f, canvasHeight, attrRadius, paint)
    }

    private fun drawBottomRightCorner(canvas: Canvas) {
        canvas.drawCircle(canvasWidth, canvasHeight, attrRadius, paint)
    }
}
