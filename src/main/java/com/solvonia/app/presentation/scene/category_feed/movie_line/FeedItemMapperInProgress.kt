/*
 * Adapts each FeedItem to a FeedContentItem for the in-progress list by delegating entirely to
 * viewModel.mapFeedItem.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedContentItem

internal class FeedItemMapperInProgress(private val viewModel : FeedCategoryViewModel) : (FeedItem)->FeedContentItem{
    override fun invoke(feedItem: FeedItem): FeedContentItem {
        return viewModel.mapFeedItem(feedItem)
    }

}
