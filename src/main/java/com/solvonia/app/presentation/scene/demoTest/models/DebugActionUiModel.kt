/*
 * State of one debug row, always reported with the action view type, plus the identity and content
 * checks that RecyclerViewItem requires.
 */
package com.solvonia.app.presentation.scene.demoTest.models

import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.RecyclerViewItem
import com.solvonia.app.presentation.scene.demoTest.listDebugActions.DebugActionsAdapter

data class DebugActionUiModel(
        val id: DebugActionId,
        val actionText: String? = null,
        val infoText: String? = null,
        val isInProgress: Boolean = false
) : DebugActionsAdapter.Item {

    override val viewType get() = DebugActionsAdapter.VIEW_TYPE_ACTION

    /**
     * Rows match by id alone, whatever their text or progress.
     */
    override fun isSame(another: RecyclerViewItem): Boolean {
        if (another !is DebugActionUiModel) return false

        return id == another.id
    }

    /**
     * The id is not compared. For example, the same id with isInProgress changed from false to
     * true is the same row with changed content.
     */
    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another !is DebugActionUiModel) return false

        if (actionText != another.actionText) return false
        if (infoText != another.infoText) return false
        if (isInProgress != another.isInProgress) return false
        return true
    }


}
