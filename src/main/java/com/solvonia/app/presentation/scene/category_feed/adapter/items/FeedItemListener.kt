/*
 * Callbacks that feed items use to act outside their own row: navigation, favorites, ticket
 * reports, announcement viewing, filters, auth checks and retrying the feed query.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import com.solvonia.app.model.data.Movie
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import io.reactivex.Observable

interface FeedItemListener {
    fun navigateAddContactDetails()
    fun addToFavorite(id: String)
    fun removeFromFavorite(id: String)
    /**
     * Returns null when no movie matches the UID, so callers must handle its absence.
     */
    fun getMovieByUID(uid: String): Movie?
    fun navigateMovieDetails(id: String)
    fun navigatePromo()
    fun navigateToAnnouncementDetails(id: String)
    fun navigateTicketDetails(transactionId: String)
    fun buyTickets()
    /**
     * Reports an issue for a ticket, giving a Boolean result as an Observable.
     */
    fun issueReport(uiModel: TicketUIModel, votingString: String): Observable<Boolean>
    fun showLogin()
    fun closeItem(adapterPosition: Int)

    /**
     * marks an announcement as 'viewed'
     */
    fun markAsViewed(cursor: String)
    /**
     * marks an announcement as 'viewed'
     *
     * @param uId announcement UID
     */
    fun markAsViewed(uId: String,cursor:String)

    // checks the auth token
    fun checkAuthToken()
    fun clearFilters()
    fun navigateSupport()
    fun retryFeedQuery()
    fun openFilters()
}
