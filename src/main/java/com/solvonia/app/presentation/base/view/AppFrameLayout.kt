/*
 * A FrameLayout that hands the same window insets to every child before running its own inset
 * handling.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class AppFrameLayout
    @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttrs: Int = 0
    ) : FrameLayout(context, attributeSet, defStyleAttrs) {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        for (i in 0 until childCount) {
            // Each child's return value is discarded, so whatever one child does with the insets
            // does not change what the next child receives.
            getChildAt(i).onApplyWindowInsets(insets)
        }
        return super.onApplyWindowInsets(insets)
    }
}
