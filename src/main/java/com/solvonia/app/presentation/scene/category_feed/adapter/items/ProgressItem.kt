/*
 * Feed entry for a loading indicator: it supplies the progress layout and binds nothing, since it
 * carries no data.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.ProgressViewHolder

class ProgressItem : FeedContentItem {

    override fun getItemViewLayoutId(): Int = R.layout.item_category_feed_progress

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        // The type check is the whole bind, and a holder other than ProgressViewHolder throws
        // IllegalArgumentException.
        if (viewHolder !is ProgressViewHolder) throw IllegalArgumentException("viewHolder should be of type DateViewHolder")
    }

}
