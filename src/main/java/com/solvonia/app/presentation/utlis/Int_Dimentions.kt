/*
 * Converts between dp and pixels. toDP treats the receiver as dp and returns pixels using the
 * given context's display metrics; the other functions use the system display density.
 */
package com.solvonia.app.presentation.utlis

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun Int.toDP(context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        context.resources.displayMetrics
).toInt()

fun Float.toDP(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        context.resources.displayMetrics
)

/**
 * The Int result is truncated, not rounded: 3 at density 2.75 gives 8.25, which becomes 8.
 */
fun Int.dpToPX(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Float.dpToPX(): Float = this * Resources.getSystem().displayMetrics.density

fun Int.pxToDP(): Float = this / Resources.getSystem().displayMetrics.density
fun Float.pxToDP(): Float = this / Resources.getSystem().displayMetrics.density
