/*
 * Binds an informational card from a FeedInfoItemUIModel: title, message, a link button and a top
 * image. Views are found through the nested ViewHolder, which uses Kotlin synthetic view lookups
 * on its container view. A click on the link button opens the model's link in a browser, and the
 * image comes from Glide or falls back to a solid color.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.openInBrowser
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.utlis.UIModel.FeedInfoItemUIModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_category_feed_info.*

class FeedInfoItem(val feedItemListener: FeedItemListener,val feedItem:FeedInfoItemUIModel) : FeedContentItem {
    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        // Any holder other than this file's nested ViewHolder makes binding throw.
        if (viewHolder !is ViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type PurchaseReminderViewHolder")
        }
        RxView.clicks(viewHolder.linkButtonInfo).map(VoidToUnit).subscribeBy(onError = {}, onNext = {
            feedItem.link?.let {
                viewHolder.linkButtonInfo.context?.let { context ->  it.openInBrowser(context) }
            }

        })
        viewHolder.titleInfo.text=feedItem.title
        viewHolder.descriptionInfo.text=feedItem.message
        viewHolder.linkButtonInfo.text=feedItem.linkTitle
        // A null, empty or whitespace-only image link shows a ColorDrawable in colorPrimary in
        // place of a loaded image.
        if(feedItem.imageLink.isNullOrBlank()){
            viewHolder.surface.setImageDrawable(ColorDrawable( ContextCompat.getColor(viewHolder.surface.context, R.color.colorPrimary)))
        }else{
            // The non-null assertion holds because the blank check above has already ruled out
            // null.
            viewHolder.surface
                .let { Glide.with(viewHolder.surface.context) }
                .load(feedItem.imageLink!!).into(viewHolder.surface)
        }
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_category_feed_info


    // Implementing LayoutContainer with containerView lets the synthetic properties from
    // item_category_feed_info resolve against this row's view.
    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
