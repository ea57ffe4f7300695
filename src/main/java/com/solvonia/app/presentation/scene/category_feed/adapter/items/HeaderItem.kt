/*
 * Binds a category header card, showing the category model's long title in the header holder.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.HeaderViewHolder
import com.solvonia.app.presentation.utlis.UIModel.FeedCategoryUIModel

class HeaderItem(val feedCategoryUIModel: FeedCategoryUIModel) : FeedContentItem {
    override fun getItemViewLayoutId(): Int = R.layout.item_category_feed_header

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        // The adapter must pass a HeaderViewHolder; any other type throws here.
        if (viewHolder !is HeaderViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type DateViewHolder")
        }
        viewHolder.title.setText(feedCategoryUIModel.titleLong)
    }
}
