/*
 * Binds the feed's error card, wiring its retry and support buttons to the listener. Each binding
 * subscribes to click streams from RxBinding and forwards every click as a listener call.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.ErrorViewHolder
import io.reactivex.rxkotlin.subscribeBy

class ErrorItem(val feedItemListener: FeedItemListener) : FeedContentItem {
    override fun getItemViewLayoutId(): Int = R.layout.item_category_feed_error

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        if (viewHolder !is ErrorViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type ErrorViewHolder")
        }

        // Clicks are mapped to Unit, and the empty onError ignores stream errors, so only onNext
        // asks the listener to run the feed query again.
        RxView.clicks(viewHolder.retry)
            .map(VoidToUnit)
            .subscribeBy(onError = {}, onNext = {
                feedItemListener.retryFeedQuery()
            })

        // Each click on the support button asks the listener to open support.
        RxView.clicks(viewHolder.navToSupportButton)
            .map(VoidToUnit)
            .subscribeBy(onError = {}, onNext = {
                feedItemListener.navigateSupport()
            })
    }
}
