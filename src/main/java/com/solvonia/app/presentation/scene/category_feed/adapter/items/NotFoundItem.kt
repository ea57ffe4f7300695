/*
 * Feed entry for an empty result: its NotFoundViewHolder lets the user open or clear filters
 * through the FeedItemListener, and it has no model or text to fill.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.NotFoundViewHolder

class NotFoundItem(
    private val listener: FeedItemListener
) : FeedContentItem {
    override fun getItemViewLayoutId(): Int = R.layout.item_category_feed_not_found

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        if (viewHolder !is NotFoundViewHolder) throw IllegalArgumentException("viewHolder should be of type NotFoundViewHolder")
        // setOnClickListener replaces any listener set before, so rebinding a recycled holder
        // leaves exactly one handler per button.
        viewHolder
            .openFiltersButton
            .setOnClickListener {
                listener.openFilters()
            }
        viewHolder.clearFiltersButton.setOnClickListener {
            listener.clearFilters()
        }
    }

}
