/*
 * Swaps an adapter's list for a new one and sends only the computed changes, not a full refresh.
 */
@file:JvmName("CommonDiffCallbackKt")

package com.solvonia.app._refactored.common.presentation.widgets.recyclerView

import androidx.recyclerview.widget.DiffUtil

fun <T : RecyclerViewItem> BaseRecyclerViewAdapter<T>.applyDiffUtil(
    newList: List<T>
) {
    val diffResult = DiffUtil.calculateDiff(
        CommonDiffCallback(
            list,
            newList
        )
    )
    // The list is set before dispatching, so adapter queries made after the notify calls see the
    // new items.
    list = newList
    diffResult.dispatchUpdatesTo(this)
}
