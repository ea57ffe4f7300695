/*
 * Click listener that forwards a click only if more than delay milliseconds have passed since the
 * last forwarded click, dropping the rest.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.view.View

class DebounceClickListener(
    val delay: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    private var mLastClickTimestamp: Long = 0

    override fun onClick(v: View) {
        val currentClickTimeStamp = System.currentTimeMillis()
        // Dropped clicks leave the stamp alone, so the window runs from the last accepted click.
        // The starting stamp of 0 lets the first click through.
        if (currentClickTimeStamp - mLastClickTimestamp > delay) {
            mLastClickTimestamp = currentClickTimeStamp
            onClick(v)
        }
    }
}
