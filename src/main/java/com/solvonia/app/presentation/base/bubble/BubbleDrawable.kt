/*
 * Draws a filled rounded rectangle with a triangular arrow rising from its top edge, like a speech
 * bubble pointing up. The top arrowHeight of the bounds is reserved for the arrow. updateBounds
 * recomputes the body rectangles and the arrow path whenever the bounds or padding change. draw
 * fills both shapes with two paints that share one color, alpha and filter. onStateChange makes
 * the color follow the drawable state, and an optional tint becomes a PorterDuff filter applied
 * only while drawing.
 */
package com.solvonia.app.presentation.base.bubble

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * arrowRadius rounds the arrow corners and also widens the arrow base, while radius rounds the
 * body corners.
 */
class BubbleDrawable(backgroundColor: ColorStateList, radius: Float, arrowWidth: Float, arrowHeight: Float, arrowRadius: Float) : Drawable() {
    private val arrowWidth: Float
    private val arrowHeight: Float
    private val arrowRadius: Float
    private val mPaint: Paint
    private val mArrowPaint: Paint
    private val mArrowPath: Path
    private val mBoundsF: RectF
    private val mBoundsI: Rect
    private var radius: Float
    private var padding: Float = 0f
    /**
     * When set, updateBounds shrinks the body by insets derived from padding, and mInsetForRadius
     * adds room for the rounded corners.
     */
    private var mInsetForPadding = false
    private var mInsetForRadius: Boolean
    private var mBackground: ColorStateList? = null
    private var mTint: ColorStateList? = null
    private var mTintMode: PorterDuff.Mode?
    private var mTintFilter: PorterDuffColorFilter? = null
    /**
     * X coordinate of the arrow apex in the drawable's own coordinates, not offset by bounds.left.
     * The path is rebuilt only in updateBounds, so a new value shows after the next bounds change
     * or a setPadding call that changes something.
     */
    var arrowHorizontalPosition: Float = 0f
    fun getColor(): ColorStateList? {
        return mBackground
    }

    fun setColor(color: ColorStateList?) {
        setBackground(color)
        invalidateSelf()
    }

    private fun setBackground(color: ColorStateList?) {
        var color = color
        // A null color becomes a single-color list of value 0, so later lookups never see null.
        // The body and arrow paints get the same color for the current state.
        if (color == null) {
            color = ColorStateList.valueOf(0)
        }
        mBackground = color
        mPaint.color = color!!.getColorForState(getState(),
            mBackground!!.getDefaultColor())
        mArrowPaint.color = mBackground!!.getColorForState(getState(),
            mBackground!!.getDefaultColor())
    }

    /**
     * Horizontal padding required to fit entire outset content.
     */
    private fun calculateHorizontalPadding(maxShadowSize: Float, cornerRadius: Float,
                                           addPaddingForCorners: Boolean): Float {
        // Example: padding 4 and radius 10 give 4 + (1 − cos 45°) × 10 ≈ 6.93, which updateBounds
        // rounds up to a 7 px inset.
        return if (addPaddingForCorners) {
            (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize
        }
    }

    /**
     * Vertical padding required to fit entire outset content.
     */
    private fun calculateVerticalPadding(maxShadowSize: Float, cornerRadius: Float,
                                         addPaddingForCorners: Boolean): Float {
        // The vertical shadow is 1.5 times the padding. With padding 4 and radius 10 this gives 6
        // + 2.93 ≈ 8.93, which is rounded up to 9 px.
        return if (addPaddingForCorners) {
            (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize * SHADOW_MULTIPLIER
        }
    }

    fun setPadding(padding: Float, insetForPadding: Boolean, insetForRadius: Boolean) {
        // Unchanged values skip the recalculation and the redraw.
        if (padding == this.padding && mInsetForPadding == insetForPadding
            && mInsetForRadius == insetForRadius) {
            return
        }
        this.padding = padding
        mInsetForPadding = insetForPadding
        mInsetForRadius = insetForRadius

        updateBounds(null)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val paint = mPaint

        // Draw view.
        var clearColorFilter = false
        // The tint applies only when no explicit filter was set through setColorFilter. It is
        // removed after drawing, so it never stays on the paints.
        if (mTintFilter != null && paint.colorFilter == null) {
            paint.colorFilter = mTintFilter
            mArrowPaint.colorFilter = mTintFilter
            clearColorFilter = true
        }
        canvas.drawRoundRect(mBoundsF, radius, radius, paint)
        canvas.drawPath(mArrowPath, mArrowPaint)
        if (clearColorFilter) {
            paint.colorFilter = null
            mArrowPaint.colorFilter = null
        }
    }

    /**
     * Updates the body bounds and the arrow path.
     */
    private fun updateBounds(boundsRect: Rect?) {
        val rect = boundsRect ?: getBounds()

        val left: Float = rect.left.toFloat()
        val top: Float = rect.top.toFloat() + arrowHeight
        val right: Float = rect.right.toFloat()
        val bottom: Float = rect.bottom.toFloat()

        mBoundsF.set(left, top, right, bottom)
        mBoundsI.set(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        // The float rectangle is reset from the inset integer one, so with padding on, both
        // describe the same body in whole pixels.
        if (mInsetForPadding) {
            // Inset bounds by padding.
            val vInset = calculateVerticalPadding(padding, radius, mInsetForRadius)
            val hInset = calculateHorizontalPadding(padding, radius, mInsetForRadius)
            mBoundsI.inset(Math.ceil(hInset.toDouble()).toInt(), Math.ceil(vInset.toDouble()).toInt())
            mBoundsF.set(mBoundsI)
        }

        mArrowPath.reset()
        // Example: arrowWidth 20, arrowRadius 4, arrowHeight 10, bounds top 0 and no inset give a
        // base from x−12 to x+12 at y 14, with the apex at y 0.
        val halfBaseArrowWidth = (arrowWidth + arrowRadius) / 2
        mArrowPath.moveTo(arrowHorizontalPosition + halfBaseArrowWidth, mBoundsF.top + arrowRadius)
        mArrowPath.lineTo(arrowHorizontalPosition - halfBaseArrowWidth, mBoundsF.top + arrowRadius)
        mArrowPath.lineTo(arrowHorizontalPosition, mBoundsF.top - arrowHeight)
        mArrowPath.lineTo(arrowHorizontalPosition + halfBaseArrowWidth, mBoundsF.top + arrowRadius)
        mArrowPath.close()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun getOutline(outline: Outline) {
        // Uses the integer body rectangle, so the outline excludes the arrow.
        outline.setRoundRect(mBoundsI, radius)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
        mArrowPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        mPaint.colorFilter = cf
        mArrowPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setTintList(tint: ColorStateList?) {
        mTint = tint
        mTintFilter = createTintFilter(tint, mTintMode)
        invalidateSelf()
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        mTintMode = tintMode!!
        mTintFilter = createTintFilter(mTint, tintMode)
        invalidateSelf()
    }

    /**
     * Returns true when the state's background color differs from the current paint color. It
     * always returns true when a tint exists, because the tint filter is rebuilt for the new
     * state.
     */
    override fun onStateChange(stateSet: IntArray): Boolean {
        var invalidateSelf = false

        // Store the base paint color.
        val baseColor = mBackground!!.getColorForState(stateSet,
            mBackground!!.getDefaultColor())
        if (baseColor != mPaint.color) {
            invalidateSelf = true
            mPaint.color = baseColor
            mArrowPaint.color = baseColor
        }
        if (mTint != null) {
            mTintFilter = createTintFilter(mTint, mTintMode)
            return true
        }
        return invalidateSelf
    }

    override fun isStateful(): Boolean {
        return ((mTint != null && mTint!!.isStateful) || (mBackground != null && mBackground!!.isStateful()) || super.isStateful())
    }

    private fun createTintFilter(tint: ColorStateList?,
                                 tintMode: PorterDuff.Mode?): PorterDuffColorFilter? {
        if (tint == null || tintMode == null) {
            return null
        }
        // A tint with no entry for the current state falls back to transparent.
        val color = tint.getColorForState(getState(), Color.TRANSPARENT)
        return PorterDuffColorFilter(color, tintMode)
    }

    companion object {
        private val COS_45 = Math.cos(Math.toRadians(45.0))

        // Multiply padding by this constant as this is offset size of the vertical shadow.
        private const val SHADOW_MULTIPLIER = 1.5f
    }

    /**
     * setBackground runs last because it writes into the paints created just above.
     */
    init {
        this.mInsetForRadius = true
        this.mTintMode = PorterDuff.Mode.SRC_IN
        this.radius = radius
        this.arrowWidth = arrowWidth
        this.arrowHeight = arrowHeight
        this.arrowRadius = arrowRadius
        this.mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        this.mArrowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        this.mArrowPath = Path()
        this.mBoundsF = RectF()
        this.mBoundsI = Rect()
        setBackground(backgroundColor)
        // Rounds the arrow's corners by arrowRadius, while the body is rounded by drawRoundRect.
        mArrowPaint.pathEffect = CornerPathEffect(arrowRadius)
    }
}
