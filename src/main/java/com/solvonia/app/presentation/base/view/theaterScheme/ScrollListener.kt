/*
 * Callback that ScrollerScheme fires after a scroll step stores a new offset.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

interface ScrollListener {
    fun onScroll()
}
