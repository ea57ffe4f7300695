/*
 * Callback that ScrollerScheme fires when a scroll step reaches an edge.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

interface OverScrollListener {
    fun onOverScroll()
}
