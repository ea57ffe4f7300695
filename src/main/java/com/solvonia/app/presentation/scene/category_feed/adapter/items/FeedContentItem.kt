/*
 * Contract for a feed entry: it gives the layout resource for its row and fills a supplied view
 * holder, also receiving the MainFeedAdapter.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter

interface FeedContentItem {

    fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter)

    @LayoutRes
    fun getItemViewLayoutId(): Int
}
