package com.solvonia.app.presentation.base

/**
 * True means the back press was handled and default back navigation must not run.
 */
interface OnBackListener {
    /**Returns is back intercepted.*/
    fun onBack(): Boolean
}
