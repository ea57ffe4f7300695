/*
 * Binds an announcement card in the category feed as a two-sided flip card. Tapping favorite or
 * not-interested on the front fills the back side with a confirmation text and flips to it, cancel
 * flips back, and submit carries out the most recent back-side choice. Submit first updates the
 * favorite button and flips to the front, and then after 500 ms hands the action to the
 * FeedItemListener. Every subscription is created inside setupViewHolder from view clicks, and the
 * favorite and not-interested click streams are shared so they can also feed the submit step.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.AnnouncementViewHolder
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.utlis.extensions.flip
import com.solvonia.app.presentation.utlis.extensions.resetFlip

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class AnnouncementItem(private val feedItemListener: FeedItemListener, val uiModel: FavoriteMoviesViewModel.MovieUIModel, val cursor: String) : FeedContentItem {
    /**
     * Assigned in setupViewHolder from the front layout, so reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_category_feed_announcement_card
    }

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {

        // Precondition: the adapter must pair this item with an AnnouncementViewHolder, because
        // every view used below is a field of that type.
        if (viewHolder !is AnnouncementViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type AnnouncementViewHolder")
        }

        viewHolder.frontLayout.resetFlip(viewHolder.backLayout)
        context = viewHolder.frontLayout.context

        // Errors are swallowed, and nothing navigates when the model has no id.
        viewHolder.frontLayout.clicks().subscribeBy(onError = {}) {
            uiModel.id?.let { feedItemListener.navigateToAnnouncementDetails(it) }
        }

        viewHolder.image.setImageURI(uiModel.bigPoster)
        viewHolder.name.text = uiModel.name


        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        // With sinceDate null, date stays null and is still passed as the format argument of the
        // string resource.
        val date = uiModel.sinceDate?.let { sdf.format(it) }
        viewHolder.date.text = context.getString(R.string.main_feed_announcement_date, date)

        viewHolder.addFavorite.isSelected = uiModel.isFavorite

        // The action is chosen from uiModel.isFavorite at click time, not from the button's
        // selected state. publish().autoConnect() shares one click stream between the subscriber
        // below and the merge further down, and connects when the first of them subscribes.
        val addFavoriteActionObservable = viewHolder.addFavorite
                .clicks()
                .map {
                    when {
                        uiModel.isFavorite -> FeedAction.RemoveFromFavoriteAction
                        else -> FeedAction.AddToFavoriteAction
                    }
                }.publish().autoConnect()

        // Each choice checks the auth token, writes the matching confirmation text on the back and
        // flips to it; an AuthException in the stream opens login.
        addFavoriteActionObservable
                .subscribeBy(
                        onError = {
                            if (it is AuthException) {
                                feedItemListener.showLogin()
                            }
                        },
                        onNext = {
                            feedItemListener.checkAuthToken()

                            if (it == FeedAction.AddToFavoriteAction) {
                                setText(viewHolder,
                                        context.getString(R.string.main_feed_announcement_card_add_to_favorite_title),
                                        context.getString(R.string.main_feed_announcement_card_add_to_favorite_description))
                                viewHolder.backLayout.flip(viewHolder.frontLayout)
                            }

                            if (it == FeedAction.RemoveFromFavoriteAction) {
                                setText(viewHolder,
                                        context.getString(R.string.main_feed_announcement_card_remove_from_favorite_title),
                                        context.getString(R.string.main_feed_announcement_card_remove_from_favorite_description))
                                viewHolder.backLayout.flip(viewHolder.frontLayout)
                            }
                        }
                )

        // Shared in the same way so that its clicks also reach the merge used by submit.
        val notInterestedActionObservable = viewHolder.notInterested
                .clicks()
                .publish()
                .autoConnect()

        notInterestedActionObservable
                .subscribeBy(
                        onError = {
                            if (it is AuthException) {
                                feedItemListener.showLogin()
                            }
                        },
                        onNext = {
                            feedItemListener.checkAuthToken()

                            setText(viewHolder,
                                    context.getString(R.string.main_feed_announcement_card_not_interested_title),
                                    context.getString(R.string.main_feed_announcement_card_not_interested_description))
                            viewHolder.backLayout.flip(viewHolder.frontLayout)
                        })

        // Cancel only flips to the front, but the last chosen action remains the latest value seen
        // by submit.
        viewHolder.cancelButtonBack.clicks().subscribeBy(onError = {}) {
            viewHolder.frontLayout.flip(viewHolder.backLayout)
        }
        // Not-interested clicks become NotInterestAction, so the merged stream always holds
        // whichever back-side choice was made last.
        val backSideFunctionObservable = Observable
                .merge(addFavoriteActionObservable,
                        notInterestedActionObservable.map { FeedAction.NotInterestAction })


        // withLatestFrom drops submit clicks until some back-side action has been emitted; for
        // example favorite, then not-interested, then submit yields NotInterestAction.
        viewHolder.submitAction.clicks().withLatestFrom(backSideFunctionObservable,
                BiFunction<Unit, FeedAction, FeedAction> { _, action ->
                    action
                })
                .doOnNext {
                    // The favorite button is toggled at once, before the delayed listener call.
                    when (it) {
                        FeedAction.AddToFavoriteAction -> {
                            viewHolder.addFavorite.isSelected = true
                        }
                        FeedAction.RemoveFromFavoriteAction -> {
                            viewHolder.addFavorite.isSelected = false
                        }
                        else -> {
                        }
                    }
                    viewHolder.frontLayout.flip(viewHolder.backLayout)
                }
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeBy(onError = {
                }, onNext = {
                    when (it) {
                        // Runs 500 ms after the flip on RxJava's computation scheduler, because
                        // delay is given no scheduler.
                        FeedAction.AddToFavoriteAction -> {
                            uiModel.id?.let { it1 -> feedItemListener.addToFavorite(it1) }
                        }
                        FeedAction.RemoveFromFavoriteAction -> {
                            uiModel.id?.let { it1 -> feedItemListener.removeFromFavorite(it1) }
                        }
                        FeedAction.NotInterestAction -> {
                            // Uses uid rather than id, together with the cursor this item was
                            // created with.
                            uiModel.uid?.let { it1 -> feedItemListener.markAsViewed(it1, cursor) }
                        }
                    }
                })

    }

    /**
     * Only the back-side title and description are written here.
     */
    private fun setText(viewHolder: AnnouncementViewHolder, title: String, description: String) {
        viewHolder.titleBack.text = title
        viewHolder.descriptionBack.text = description
    }
}
