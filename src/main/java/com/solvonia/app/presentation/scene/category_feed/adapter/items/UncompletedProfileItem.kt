/*
 * Binds a card that has no model and only a button, which calls the listener's
 * navigateAddContactDetails when tapped, so every instance binds the same way. The holder must be
 * an UncompletedProfileViewHolder.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.UncompletedProfileViewHolder

import io.reactivex.rxkotlin.subscribeBy

/**
 * Feed item prompting the user to fill in missing contact details
 */
class UncompletedProfileItem(
    val feedItemListener: FeedItemListener
) : FeedContentItem {

    override fun getItemViewLayoutId() = R.layout.item_category_feed_birthday_uncompleted

    /**
     * Rejects any other holder type with an IllegalArgumentException before any view is touched.
     */
    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        if (viewHolder !is UncompletedProfileViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type UncompletedProfileViewHolder")
        }
        // Each tap emits one click event, and each event calls navigateAddContactDetails once.
        viewHolder.button
            .clicks()
            .subscribeBy(
                onError = {},
                onNext = { feedItemListener.navigateAddContactDetails() }
            )
    }

}
