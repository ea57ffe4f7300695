/*
 * Feed entry for a promo card that reacts only to its continue button, sending each tap to the
 * listener's navigatePromo. The PromoUIModel it holds is not read here.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.PromoViewHolder
import com.solvonia.app.presentation.utlis.UIModel.PromoUIModel

import io.reactivex.rxkotlin.subscribeBy

class PromoItem(val feedItemListener: FeedItemListener, val uiModel: PromoUIModel) : FeedContentItem {
    override fun getItemViewLayoutId(): Int = R.layout.item_category_feed_promo_card

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        if (viewHolder !is PromoViewHolder) throw IllegalArgumentException("viewHolder should be of type PromoViewHolder")
        // Clicks are mapped to Unit and carry no data, and the empty onError keeps stream errors
        // away from RxJava's global error handler.
        RxView.clicks(viewHolder.continueButton).map(VoidToUnit).subscribeBy(
                onError = {},
                onNext = {
                    feedItemListener.navigatePromo()
                }
        )
    }
}
