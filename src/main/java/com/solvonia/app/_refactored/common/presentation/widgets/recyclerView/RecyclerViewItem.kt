/*
 * Item contract: a view type, plus identity and content checks used when diffing.
 */
package com.solvonia.app._refactored.common.presentation.widgets.recyclerView

interface RecyclerViewItem {
    val viewType: Int
    fun isSame(another: RecyclerViewItem): Boolean // id
    fun isSameContent(another: RecyclerViewItem): Boolean // payload
}
