/*
 * Models a divider row in the VAT list: any two dividers count as the same row, but content
 * matches only for one identical instance.
 */
package com.solvonia.app.presentation.scene.tickets.detail.models

import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.RecyclerViewItem
import com.solvonia.app.presentation.scene.tickets.detail.vatList.VatAdapter

class DividerUiModel : VatAdapter.Item {
    override fun isSame(another: RecyclerViewItem): Boolean {
        return another is DividerUiModel
    }

    override fun isSameContent(another: RecyclerViewItem): Boolean {
        return this === another
    }

    override val viewType: Int get() = VatAdapter.VIEW_TYPE_DIVIDER
}
