/*
 * Shows the VAT breakdown as a list mixing product rows and divider rows. onCreateViewHolder
 * inflates a holder per view type, and onBindViewHolder casts the holder and item at a position to
 * the matching pair before binding.
 */
package com.solvonia.app.presentation.scene.tickets.detail.vatList

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.BaseRecyclerViewAdapter
import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.RecyclerViewItem
import com.solvonia.app.presentation.scene.tickets.detail.models.DividerUiModel
import com.solvonia.app.presentation.scene.tickets.detail.models.ProductUiModel

/**
 * Rows come from viewType on each Item, so every model needs a matching case in both when
 * blocks.
 */
class VatAdapter(list: List<Item>) : BaseRecyclerViewAdapter<VatAdapter.Item>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PRODUCT -> {
                ProductViewHolder.newInstance(mInflater!!, parent)
            }

            VIEW_TYPE_DIVIDER -> {
                DividerViewHolder.newInstance(mInflater!!, parent)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unknown view types bind nothing here; a known type whose holder or item is of another
        // class throws ClassCastException from the casts.
        when (getItemViewType(position)) {
            VIEW_TYPE_PRODUCT -> (holder as ProductViewHolder).bind(getItem(position) as ProductUiModel, position)
            VIEW_TYPE_DIVIDER -> (holder as DividerViewHolder).bind(getItem(position) as DividerUiModel, position)
        }
    }

    companion object {
        /**
         * These values must differ from each other so the when blocks can tell the two row kinds
         * apart.
         */
        const val VIEW_TYPE_PRODUCT: Int = 1
        const val VIEW_TYPE_DIVIDER: Int = 2
    }

    interface Item : RecyclerViewItem
}
