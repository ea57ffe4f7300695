/*
 * Shows a mixed feed of cards in a RecyclerView, where each FeedContentItem chooses its own layout
 * and binds its own holder. getItemViewType returns the item's layout resource id,
 * onCreateViewHolder inflates that id and maps it to a matching holder class, and onBindViewHolder
 * hands the holder back to the item at that position. The single data list is read by all these
 * calls, so it changes only through setData, which replaces it and redraws every row.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedContentItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedInfoItem
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.AnnouncementViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.DateViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.ErrorViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.HeaderViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.MovieViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.NotFoundViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.ProgressViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.PromoViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.QuizViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.TicketViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.UncompletedProfileViewHolder
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.VotingViewHolder

class MainFeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for item count, view type and binding; it is private, so outside code can
     * change it only through setData.
     */
    private val data = mutableListOf<FeedContentItem>()

    /**
     * Copies the given items into data rather than keeping the caller's list, then redraws
     * everything; an empty list leaves the feed with no rows.
     */
    fun setData(data: List<FeedContentItem>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so items sharing a layout share
        // recycled holders and onCreateViewHolder can inflate the id directly.
        return data[position].getItemViewLayoutId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        // For example, an item whose layout id is R.layout.item_category_feed_ticket_card gets
        // that layout inflated and wrapped in a TicketViewHolder; a layout id with no branch here
        // throws LocalException, so each new item layout needs its own case.
        return when(viewType) {
            R.layout.item_category_feed_movie_card -> MovieViewHolder(inflatedView)
            R.layout.item_category_feed_progress -> ProgressViewHolder(inflatedView)
            R.layout.item_category_feed_info -> FeedInfoItem.ViewHolder(inflatedView)
            R.layout.item_category_feed_error -> ErrorViewHolder(inflatedView)
            R.layout.item_category_feed_announcement_card -> AnnouncementViewHolder(inflatedView)
            R.layout.item_category_feed_ticket_card -> TicketViewHolder(inflatedView)
            R.layout.item_category_feed_promo_card -> PromoViewHolder(inflatedView)
            // This holder is the only one that also receives the parent's context.
            R.layout.item_category_feed_voiting -> VotingViewHolder(inflatedView, parent.context)
            R.layout.item_category_feed_header -> HeaderViewHolder(inflatedView)
            R.layout.item_category_feed_not_found -> NotFoundViewHolder(inflatedView)
            R.layout.item_category_feed_birthday_uncompleted -> UncompletedProfileViewHolder(inflatedView)
            R.layout.item_feed_date_card -> DateViewHolder(inflatedView)
            R.layout.item_feed_quiz_card -> QuizViewHolder(inflatedView)
            else -> throw LocalException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item at this position fills the holder itself and is also given this adapter.
        data[position].setupViewHolder(holder, this)
    }
}
