/*
 * DiffUtil callback over two item lists. It judges identity with isSame and contents with
 * isSameContent, and reads both lists while the diff is calculated.
 */
package com.solvonia.app._refactored.common.presentation.widgets.recyclerView

import androidx.recyclerview.widget.DiffUtil

class CommonDiffCallback(
    private val oldList: List<RecyclerViewItem>,
    private val newList: List<RecyclerViewItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val oldItem = oldList[oldPos]
        val newItem = newList[newPos]
        return oldItem.isSame(newItem)
    }

    /**
     * DiffUtil only asks this for pairs where areItemsTheSame returned true.
     */
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        val oldItem = oldList[oldPos]
        val newItem = newList[newPos]
        return oldItem.isSameContent(newItem)
    }
}
