/*
 * A RecyclerView extension that smooth-scrolls to a position, first jumping close to it when it
 * lies more than maxItemCount items from the first visible item.
 */
package com.solvonia.app.presentation.base.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

const val maxItemCount = 3

fun RecyclerView.fastScrollToPosition(linearLayoutManager: LinearLayoutManager, endPosition: Int) {
    val gap = endPosition - linearLayoutManager.findFirstVisibleItemPosition()

    val scrollPosition: Int? = when{
        // Example: with item 0 first visible and a target of 10, the gap is 10, so the list jumps
        // to item 7 and then smooth-scrolls the last 3.
        gap > maxItemCount -> endPosition - maxItemCount
        gap < -maxItemCount -> endPosition + maxItemCount
        else -> null
    }

    if(scrollPosition != null){
        scrollToPosition(scrollPosition)
        // Posting delays the smooth scroll until the jump has been handled.
        post {
            smoothScrollToPosition(endPosition)
        }
    } else {
        smoothScrollToPosition(endPosition)
    }
}
