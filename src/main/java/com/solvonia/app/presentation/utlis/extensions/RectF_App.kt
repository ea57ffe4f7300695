/*
 * Rectangle helpers: an edge-inclusive containment test and in-place outward padding.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.graphics.RectF

/**
 * All four edges count as inside, and an inverted rect contains nothing; the defaults test the
 * top-left corner.
 */
fun RectF.containsExtreme(x: Float = left, y: Float = top): Boolean {
    return left <= right && top <= bottom && (x >= left && x <= right) && y >= top && y <= bottom

}


fun RectF.addPadding(leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int) {
    left -= leftPadding
    top -= topPadding
    right += rightPadding
    bottom += bottomPadding
}
