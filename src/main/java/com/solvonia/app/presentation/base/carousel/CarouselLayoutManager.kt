/*
 * Lays out a LinearLayoutManager list with end padding computed from its own items, a fixed gap
 * and an optional turn of each child. Each full layout pass measures the first and last items and
 * stores startPadding and endPadding. The overridden padding getters feed these into the inherited
 * layout and scroll limits. An ItemDecoration adds the gap while the list is attached, and after
 * every layout and scroll updateChildren sets each visible child's rotation.
 */
package com.solvonia.app.presentation.base.carousel

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.presentation.utlis.dpToPX

/**
 * A carousel of items in one row (or column, if the orientation is changed). It is a
 * LinearLayoutManager, so snap helpers and the overscroll decorator work with it. All sizes are
 * in dp.
 *
 * @param leftItemWidth how much of the neighbouring items stays in view on each side: the list
 * gets at least that much (plus half the gap) as padding on both ends, and an item that fills the
 * rest sits in the middle.
 * @param itemSpacing the gap between neighbouring items.
 * @param itemMargin extra space on each side of every item, so neighbours are itemSpacing +
 * 2 * itemMargin apart.
 * @param itemOffset extra space before the first item.
 * @param rotationDegrees items turn about their vertical axis by up to this angle as they move
 * half the list's width away from its centre; the centred item is not turned.
 * @param isInfinite the ends get enough padding that every item, the first and the last included,
 * can be scrolled to the centre, so a centring snap helper can reach each one. (A
 * LinearLayoutManager cannot wrap around, so the list does not loop.)
 * @param centerItems the same padding as isInfinite: the first and last items can be centred.
 * @param clampToLeftEdge the end padding lets the last item be scrolled up to the start edge too,
 * so every item can rest at the left edge (after itemOffset).
 */
class CarouselLayoutManager(
    context: Context,
    private val leftItemWidth: Float = 0f,
    private val itemSpacing: Float = 0f,
    private val itemMargin: Float = 0f,
    private val itemOffset: Float = 0f,
    private val rotationDegrees: Float = 0f,
    private val isInfinite: Boolean = false,
    private val centerItems: Boolean = false,
    private val clampToLeftEdge: Boolean = false
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * The sum is worked out in dp before conversion: itemSpacing 8 and itemMargin 4 give 16 dp,
     * which dpToPX converts and toInt truncates to whole pixels.
     */
    private val gap = (itemSpacing + 2 * itemMargin).dpToPX().toInt()

    // Padding along the scroll direction; it replaces the RecyclerView's own padding there.
    private var startPadding = 0
    private var endPadding = 0

    // Half the gap on each side of every item.
    private val spacing = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // An odd gap puts its extra pixel on the trailing side: gap 5 gives 2 before and 3
            // after, so neighbours are always exactly gap apart.
            if (orientation == RecyclerView.HORIZONTAL) outRect.set(gap / 2, 0, gap - gap / 2, 0)
            else outRect.set(0, gap / 2, 0, gap - gap / 2)
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (gap > 0) view.addItemDecoration(spacing)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeItemDecoration(spacing)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Paddings are set before the super layout, which reads them through the getters below.
        // Pre-layout passes keep the last values.
        if (recycler != null && state?.isPreLayout != true) {
            val size = if (orientation == RecyclerView.HORIZONTAL) width else height
            // Example: if leftItemWidth converts to 80 px and the gap is 32 px, side is 80 + 16 =
            // 96 px; with leftItemWidth 0 the ends get no half gap either.
            val side = if (leftItemWidth > 0f) leftItemWidth.dpToPX().toInt() + gap / 2 else 0
            startPadding = itemOffset.dpToPX().toInt() + side
            endPadding = side
            if ((centerItems || isInfinite) && itemCount > 0 && size > 0) {
                // Centring example: a 1080 px list whose first item measures 600 px gives (1080 -
                // 600) / 2 = 240, which replaces a smaller side padding. An item wider than the
                // list gives a negative half, so the side padding stays.
                startPadding = maxOf(startPadding, (size - itemSize(recycler, 0)) / 2)
                endPadding = maxOf(endPadding, (size - itemSize(recycler, itemCount - 1)) / 2)
            }
            if (clampToLeftEdge && itemCount > 0 && size > 0) {
                // With startPadding 96 and a 600 px last item, endPadding becomes 1080 - 96 - 600
                // = 384, letting the last item scroll until its start sits 96 px from the start
                // edge.
                endPadding = maxOf(endPadding, size - startPadding - itemSize(recycler, itemCount - 1))
            }
        }
        // Rotation is applied after the inherited layout so that it reads the children's new
        // positions.
        super.onLayoutChildren(recycler, state)
        updateChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // The distance actually scrolled is returned unchanged; rotations are redone because every
        // child has moved.
        return super.scrollHorizontallyBy(dx, recycler, state).also { updateChildren() }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return super.scrollVerticallyBy(dy, recycler, state).also { updateChildren() }
    }

    /**
     * LinearLayoutManager reads padding through these getters, so the computed values shape layout
     * and scroll limits without changing the view's own padding.
     */
    override fun getPaddingLeft() =
        if (orientation == RecyclerView.HORIZONTAL) startPadding else super.getPaddingLeft()

    override fun getPaddingRight() =
        if (orientation == RecyclerView.HORIZONTAL) endPadding else super.getPaddingRight()

    override fun getPaddingTop() =
        if (orientation == RecyclerView.VERTICAL) startPadding else super.getPaddingTop()

    override fun getPaddingBottom() =
        if (orientation == RecyclerView.VERTICAL) endPadding else super.getPaddingBottom()

    /**
     * Size of the item at position along the scroll direction, gap included. A view for it is
     * bound, measured and handed back to the recycler.
     */
    private fun itemSize(recycler: RecyclerView.Recycler, position: Int): Int {
        // getViewForPosition may create and bind a view, so each full layout binds the first and
        // last items once more just to measure them.
        val view = recycler.getViewForPosition(position)
        measureChildWithMargins(view, 0, 0)
        val size = decoratedSize(view)
        recycler.recycleView(view)
        return size
    }

    private fun decoratedSize(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return if (orientation == RecyclerView.HORIZONTAL)
            getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
        else
            getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
    }

    // Turns each child by its distance from the centre: 0 in the centre, rotationDegrees at half
    // the list's size or more, towards the centre on both sides.
    private fun updateChildren() {
        if (rotationDegrees == 0f) return
        val horizontal = orientation == RecyclerView.HORIZONTAL
        val center = (if (horizontal) width else height) / 2f
        // A list not yet measured has centre 0; returning here avoids dividing by it.
        if (center <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // Example: width 1080 gives centre 540, and a child centred at 810 gets (810 - 540) /
            // 540 = 0.5, so with rotationDegrees 30 its rotationY is -15. A child centred at 1300
            // is clamped to 1, giving -30.
            val fraction = ((childCenter - center) / center).coerceIn(-1f, 1f)
            if (horizontal) child.rotationY = -fraction * rotationDegrees
            else child.rotationX = fraction * rotationDegrees
        }
    }
}
