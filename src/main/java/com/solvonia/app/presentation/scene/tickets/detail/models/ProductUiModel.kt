/*
 * Models a labelled amount row in the VAT list, with an optional bold style.
 */
package com.solvonia.app.presentation.scene.tickets.detail.models

import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.RecyclerViewItem
import com.solvonia.app.presentation.scene.tickets.detail.vatList.VatAdapter

data class ProductUiModel(
    val label: String,
    val statement: String,
    val isTextBold: Boolean = false
) : VatAdapter.Item {
    /**
     * Label alone identifies the row; content compares only statement and bold flag, so a changed
     * statement under the same label is one updated row.
     */
    override fun isSame(another: RecyclerViewItem): Boolean {
        return another is ProductUiModel && label == another.label
    }

    override fun isSameContent(another: RecyclerViewItem): Boolean {
        return another is ProductUiModel && statement == another.statement && isTextBold == another.isTextBold
    }

    override val viewType: Int get() = VatAdapter.VIEW_TYPE_PRODUCT
}
