/*
 * Draws a row of dashes along the bottom edge of a Fresco SimpleDraweeView. onDraw lets the parent
 * draw the image first, so the dashes paint over it. The dash colour, count, height and inset are
 * fixed in fields.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

class AppTicketSimpleDraweeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {

    private var attrColor: Int = Color.WHITE
    private var attrBottomRadius: Float = 12f
    private var attrDashCount: Int = 16
    private var attrGapHeight: Float = 8f


    private var paint: Paint

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBottomDash(canvas)
    }

    private fun drawBottomDash(canvas: Canvas) {
        paint.color = attrColor
        val originSpace = width.toFloat().minus(attrBottomRadius.times(2))
        // Each dash takes three units and each gap one, so 16 dashes and 15 gaps use 63 units. For
        // example, a width of 276 minus 2 * 12 leaves 252, which gives 4px units: 12px dashes and
        // 4px gaps.
        val oneSpace = originSpace.div(attrDashCount.times(3).plus((attrDashCount.minus(1))))
        var heightPatern = oneSpace.times(3)
        var locationX = attrBottomRadius


        for (i in 0 until attrDashCount) {
            // Each dash is a strip attrGapHeight tall that ends at the view's bottom edge.
            canvas.drawRect(Rect(locationX.toInt(), height.minus(attrGapHeight).toInt(), (locationX.plus(heightPatern)).toInt(), height), paint)
            locationX += heightPatern + oneSpace
        }
    }
}
