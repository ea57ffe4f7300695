/*
 * Estimates keyboard height from display metrics, the window's visible frame and the status bar
 * dimension.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect

fun Resources.getKeyBoardHeight(activity: Activity): Int {
    // Example: a 2000 px display, a 1200 px visible frame and a 60 px status bar give 740.
    return this.displayMetrics.heightPixels - (visibleHeight(activity) + this.statusBarHeight)
}


val Resources.statusBarHeight: Int
    get() {
        val resourceId = getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the dimension was not found, and the height is then 0.
        return if (resourceId != 0) {
            this.getDimensionPixelSize(resourceId)
        }else 0
    }


fun visibleHeight(activity: Activity): Int {
    val frame = Rect()
    activity.window.decorView.getWindowVisibleDisplayFrame(frame)

    return frame.bottom - frame.top
}
