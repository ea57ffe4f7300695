/*
 * Adapter for the debug action list. Rows of VIEW_TYPE_ACTION are created and bound as
 * DebugActionViewHolder with the current contract. All other view types are created by the base
 * adapter.
 */
package com.solvonia.app.presentation.scene.demoTest.listDebugActions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.BaseRecyclerViewAdapter
import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.RecyclerViewItem
import com.solvonia.app.presentation.scene.demoTest.models.DebugActionUiModel

class DebugActionsAdapter(
        list: List<Item> = emptyList(),
        @Suppress("MemberVisibilityCanBePrivate")
        var contractDebugAction: DebugActionViewHolder.Contract? = null
) : BaseRecyclerViewAdapter<DebugActionsAdapter.Item>(list) {

    companion object {

        const val VIEW_TYPE_ACTION = 1
        const val VIEW_TYPE_INFO = 2
    }

    interface Item : RecyclerViewItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHandler = if (viewType == VIEW_TYPE_ACTION) {
            // The !! throws if mInflater is null when a holder is created.
            DebugActionViewHolder.newInstance(mInflater!!, parent, contractDebugAction)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
        return viewHandler
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only action rows are bound here, and other view types get no binding from this method.
        if (getItemViewType(position) == VIEW_TYPE_ACTION) {
            // The casts rely on onCreateViewHolder having built a DebugActionViewHolder for this
            // type, and on every action-type item being a DebugActionUiModel.
            val viewHolder = holder as DebugActionViewHolder
            viewHolder.bind(getItem(position) as DebugActionUiModel, position)
        }
    }
}
