/*
 * Builds, filters and refreshes the locally stored feed of movies, announcements, tickets and
 * voting items. The remote source returns a triple that categoryFeedFromConnection turns into
 * FeedItem arrays: tickets are merged per showtime, status and start time, voting items are added
 * for shows in progress, and movie and announcement entries get a position from their Base64
 * cursor plus precomputed keyword and tag-filter strings. queryCategoryFeed stores that array
 * through the local source, and categorizedFeed then queries it with Realm, combining expiry,
 * date, tag, price and text filters. The auth and prefs sources supply the feed theater id, the
 * token for issue reports and the feed-to-start flag.
 */
package com.solvonia.app.model.domain

import android.util.Base64
import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.toDateFormat
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.MinPrice
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.Promocode
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.data.Tag
import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.queries.VotingQL
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimeUtils
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.extensions.mapToShowDate
import com.solvonia.app.presentation.utlis.extensions.PlacesLabels
import com.solvonia.app.presentation.utlis.extensions.placesToStringConverter
import io.reactivex.Observable
import io.realm.Case
import io.realm.RealmQuery
import io.realm.RealmResults
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Keeps no mutable state of its own, so each call reads fresh data from the injected sources.
 */
class FeedDataModel @Inject constructor(private val localDataSource: LocalDataSource,
                                        private val remoteDataSource: RemoteDataSource,
                                        private val authDataSource: AuthDataModel.LocalDataSource,
                                        private val prefsDataStore: PrefsDataStore,

                                        private val resources: ResourcesProvider) : DataModel {

    fun tags(): RealmResults<Tag> = localDataSource.tags()

    fun feedTheaterIdObservable():Observable<String> = authDataSource.theaterFeedId()

    /**
     * The default id is read from the auth source at call time; the result is null when no stored
     * theater has that id.
     */
    fun getFeedTheater(id: String = authDataSource.theaterFeedIdOrDefault()): Theater?
        = localDataSource.theaters().equalTo("id", id).findFirst()

    fun getFeedTheaterIdOrDefault(): String = authDataSource.theaterFeedIdOrDefault()

    /**
     * Every argument is optional and each non-null one narrows the query; with all of them null,
     * expired tickets and movies whose last showtime has passed are still removed. The result is
     * live RealmResults sorted by position.
     */
    fun categorizedFeed(sinceDate: Date? = null
                        , tillDate: Date? = null
                        , sinceSeconds: Long? = null
                        , tillSeconds: Long? = null
                        , tags: List<String>? = null
                        , searchText: String? = null) : RealmResults<FeedItem> {

        val now = Date()
        val from = ShowTimeUtils.minusGracePeriod(now)
        // Tickets stay visible until four hours after movieDate; for example, at 20:00 a ticket
        // for a 16:00 show still passes.
        val ticketNotExpireDate = nowMinusTicketDeadlineOffset()
        // Only showtimes that have not ended yet are considered, and the date and seconds bounds
        // below are inclusive.
        val dateQuery = localDataSource.getShowTimes().greaterThan("timeEnd", now)
        sinceDate?.let { dateQuery.greaterThanOrEqualTo("showDate", it) }
        tillDate?.let { dateQuery.lessThanOrEqualTo("showDate", it) }
        sinceSeconds?.let { dateQuery.greaterThanOrEqualTo("secondsToStart", it) }
        tillSeconds?.let { dateQuery.lessThanOrEqualTo("secondsToStart", it) }
        val results = dateQuery.findAll()
        // These are the distinct movie ids of the matching showtimes; they are used only when a
        // date or seconds filter is set.
        val movieIds = results.map{ it.movieId }.toSet().toTypedArray()

        // An item passes if it has a ticket no older than the deadline, or if it has neither a
        // promocode nor a ticket and its last showtime is unknown or not before the grace-period
        // start. An item with a promocode can pass only through the ticket branch.
        val itemsQuery = localDataSource.feed()
                .beginGroup()
                .isNotNull("ticket")
                .greaterThanOrEqualTo("ticket.movieDate", ticketNotExpireDate)
                .or()
                .isNull("promocode")
                .isNull("ticket")
                .beginGroup()
                .isNull("lastShowtimeDate").or()
                .greaterThanOrEqualTo("lastShowtimeDate", from)
                .endGroup()
                .endGroup()
                .sort("position")

        // if any date filter applied
        if (sinceDate != null || tillDate != null || sinceSeconds != null || tillSeconds != null) {
            // Items whose movie id is not among the showtime matches are dropped, and that
            // includes items without a movie.
            itemsQuery.`in`("movie.id", movieIds)
        }

        // todo: replace constant with resource constants
        if (tags != null && tags.isNotEmpty()) {
            // The three price keys are handled by separate conditions, so only the remaining tag
            // ids go through the tagsFilterString match.
            val nonPriceTags = tags.filter { it != "vacant_seats" && it != "bonus_tickets" && it != "min_price_tickets" }
            if (nonPriceTags.isNotEmpty()) {
                itemsQuery
                        .isNotNull("tagsFilterString")
                        .beginGroup()
                        .tagsFilterHas(nonPriceTags.first())

                // Ordinary tags are ORed inside one group, so an item matches if it carries any
                // selected tag. For example, selecting 3 and 7 matches both "7" and "2, 3, 9".
                nonPriceTags.drop(1).forEach { itemsQuery.or().tagsFilterHas(it) }

                itemsQuery
                        .endGroup()
            }
             // Each price tag adds its own condition, ANDed with the rest of the query, so
             // choosing two of them requires both.
             val priceTags = tags.filter { it == "vacant_seats" || it == "bonus_tickets" || it == "min_price_tickets" }
             if (priceTags.isNotEmpty()) {

                if (priceTags.contains("vacant_seats")) {
                    // Conditions on movie.showTimes are met when any showtime of the movie
                    // matches, and separate conditions may be met by different showtimes.
                    itemsQuery.isNotNull("movie.showTimes.vacantToAllSeatsRatio")
                    itemsQuery.beginGroup()
                    itemsQuery.greaterThan("movie.showTimes.vacantToAllSeatsRatio", 0.8f)
                    itemsQuery.endGroup()
                }

                if (priceTags.contains("min_price_tickets")) {
                    // Keeps movies that have a showtime whose bonusAmount equals the stored
                    // minimum price.
                    itemsQuery
                            .beginGroup()
                            .isNotNull("movie")
                            .and()
                            .equalTo("movie.showTimes.bonusAmount", localDataSource.getMinPrice())
                            .endGroup()


                }
                 if (priceTags.contains("bonus_tickets")) {
                     // When the user's bonuses are below the minimum price, -1 is used, so only
                     // showtimes with a bonusAmount of -1 or less would match. For example, with a
                     // minimum of 150 and a balance of 300, showtimes costing at most 300 pass.
                     val userBonuses = if (localDataSource.getUserBonuses() >= localDataSource.getMinPrice()) localDataSource.getUserBonuses() else -1
                     itemsQuery
                             .beginGroup()
                             .isNotNull("movie")
                             .and()
                             .equalTo("movie.showTimes.bonusAmount", userBonuses)
                             .or()
                             .lessThan("movie.showTimes.bonusAmount", userBonuses)
                             .endGroup()


                }
            }
        }


        if (searchText != null) {
            // Keywords are stored lowercased when the feed is built, and the match here is a
            // case-insensitive substring test.
            itemsQuery.contains("keywords", searchText.toLowerCase(), Case.INSENSITIVE)
        }

        return itemsQuery.findAll()
    }

    /**
     * The four patterns match a tag as the whole string, as the first, last or a middle entry of
     * the ", "-joined list. This keeps tag 1 from matching "12": for example, "3, 5" matches 3
     * through beginsWith "3, ".
     */
    private fun RealmQuery<FeedItem>.tagsFilterHas(tag: String): RealmQuery<FeedItem> =
            beginGroup()
                    .equalTo("tagsFilterString", tag).or()
                    .beginsWith("tagsFilterString", "$tag, ").or()
                    .endsWith("tagsFilterString", ", $tag").or()
                    .contains("tagsFilterString", ", $tag, ")
                    .endGroup()

    /**
     * Returns a list with exactly one unsorted result set, holding the items that have a showtime
     * with a positive bonusAmount.
     */
    fun findMinPrice(): MutableList<RealmResults<FeedItem>> {
        val list = mutableListOf<RealmResults<FeedItem>>()
        val itemsQuery = localDataSource.feed()
                    .greaterThan("movie.showTimes.bonusAmount",0)
                    .findAll()
        list.add(itemsQuery)
        return list
    }

    fun writeMinPrice(price: MinPrice) {
        localDataSource.writeMinPrice(price)
    }

    fun isFeedToStart():Boolean = prefsDataStore.feedToStart

    fun setFeedToStart(value: Boolean) {
        prefsDataStore.feedToStart = value
    }

    /**
     * The remote triple is (feed, tickets, favorites) and is passed on in a different argument
     * order. Each emission is saved locally before true is emitted after a 250 ms delay, and
     * errors from the remote call or the save reach the subscriber.
     */
    fun queryCategoryFeed(feedQueryParams: FeedQueryParams): Observable<Boolean>{
       return remoteDataSource.queryCategoryFeed(feedQueryParams)
               .map { categoryFeedFromConnection(it.second, it.first, it.third) }
               .map { localDataSource.saveFeed(it);true }.delay(250, TimeUnit.MILLISECONDS)

    }

    companion object {
        /**
         * Any null argument is skipped. Ticket items come first in the array, then voting items,
         * then feed items.
         */
        fun categoryFeedFromConnection(ticketConnection: Connection<Ticket>? = null,
                                       feedConnection: Connection<FeedItem.Value>? = null,
                                       favoriteArray: Array<Movie>? = null): Array<FeedItem> {

            val favorites = mutableListOf<String>()
            val feedArray = mutableListOf<FeedItem>()


            if (favoriteArray != null) {
                favoriteArray.forEach {
                    it.id?.let { favorites.add(it) }
                }
            }

            if (ticketConnection != null && ticketConnection.edges != null) {
                val ticketArray = mutableListOf<FeedItem>()
                val votingArray = mutableListOf<FeedItem>()

                // Statuses are replaced in place with single-digit priorities, so the string sort
                // puts USED (1) before PURCHASED (2), CLEARANCE (3) and any other status (4).
                ticketConnection.edges
                        .map { it.node.status = convertStatusToIntPriority(it.node.status); it }
                        .sortedBy { it.node.status }
                        .run {
                            // The key maps to the cursor of the first ticket seen for it and to
                            // that ticket, into which later tickets with the same key are merged.
                            val ticketsWithQr = mutableMapOf<String, Pair<String, Ticket>>()
                            this.forEach {
                                val ticket = it.node
                                // USED and PURCHASED both map to "1", so a used and a purchased
                                // ticket for the same show share a key. A ticket without movieDate
                                // uses the current time in milliseconds instead.
                                val key = ticket.showtimeId + "_" + mergeUsedAndPurchasedTickets(ticket.status)+ "_" + ( ticket.movieDate?.time ?: java.util.Date().time)
                                val existingTicket = ticketsWithQr[key]

                                // The transaction id is copied onto each seat and item before
                                // merging, so they keep their source transaction after being
                                // pooled.
                                ticket.seats.forEach {seat ->
                                    seat.transactionId = ticket.transactionId
                                }
                                ticket.items.forEach{ item ->
                                    item.transactionId = ticket.transactionId
                                }
                                // Because of the sort, the ticket kept for a key has the best
                                // status in its group, for example USED rather than PURCHASED, and
                                // its cursor is the one kept.
                                if (existingTicket == null) {
                                    ticketsWithQr[key] = Pair(it.cursor, ticket)
                                } else {
                                    val existingTicketWithQr = existingTicket.second
                                    // The union goes through a HashSet, which drops equal seats
                                    // and items; after the merge they follow the set's iteration
                                    // order.
                                    val allSeats = existingTicketWithQr.seats.toHashSet()
                                    allSeats.addAll(ticket.seats)

                                    existingTicketWithQr.seats.clear()
                                    existingTicketWithQr.seats.addAll(allSeats)

                                    val allItems = existingTicketWithQr.items.toHashSet()
                                    allItems.addAll(ticket.items)

                                    existingTicketWithQr.items.clear()
                                    existingTicketWithQr.items.addAll(allItems)

                                    ticketsWithQr[key] = Pair(existingTicket.first, existingTicketWithQr)
                                }
                            }

                            ticketsWithQr.values
                                    .map {it.second.status = convertIntToStatusPriority(it.second.status); it}
                                    .filter { it.second.status=="PURCHASED" || it.second.status == "USED" }
                                    .sortedByDescending { it.second.movieDate }
                                    .mapIndexed { index, it ->
                                        val cursor = it.first
                                        val ticket = it.second

                                        val feedItem = FeedItem().apply {
                                            this.cursor = cursor
                                            // The newest ticket gets -10000 and older ones lower
                                            // values, so an ascending position sort lists the
                                            // oldest first. For example, Tuesday's ticket gets
                                            // -10000 and Monday's ticket gets -10001.
                                            position = -10000 - index
                                            value = FeedItem.Value.TicketValue(ticket)
                                        }

                                        val now = Calendar.getInstance()
                                        val from = Calendar.getInstance()
                                        // Because from is now minus five minutes, a movieDate
                                        // before from means the show started more than five
                                        // minutes ago.
                                        from.add(Calendar.MINUTE, -5)

                                        // Voting shows only from 5 minutes after the movie starts
                                        // until it ends. A ticket without movieDate or
                                        // movieEndDate gets no voting item.
                                        if (ticket.movieDate?.let { from.time.after(it) } == true && ticket.movieEndDate?.let { now.time.before(it) } == true) {

                                            val votingItem = FeedItem().apply {
                                                // The leading space gives the voting item a cursor
                                                // different from its ticket item's cursor.
                                                this.cursor = " " + cursor
                                                // Voting positions run from -1 downward, so they
                                                // sort after all ticket positions while there are
                                                // fewer than 9999 tickets.
                                                position = -1 - index
                                                value = FeedItem.Value.VoitingItemValue(ticket)
                                            }

                                            votingArray.add(votingItem)
                                        }

                                        ticketArray.add(feedItem)
                                    }
                        }

                feedArray.addAll(ticketArray)
                feedArray.addAll(votingArray)
            }


            if (feedConnection!=null && feedConnection.edges != null) {

                val feedItem = FeedItem()

                feedConnection.edges.forEach {

                    // The cursor is decoded from Base64 as UTF-8, and the position is the integer
                    // after its first colon: for example, "prefix:12" gives 12. With no colon the
                    // whole string is parsed, and a non-integer throws NumberFormatException.
                    val bytes = Base64.decode(it.cursor, Base64.DEFAULT)
                    val cursor = String(bytes, StandardCharsets.UTF_8)

                    val tmp = FeedItem().apply {
                        this.cursor = it.cursor
                        position = cursor.substring(cursor.indexOf(":")+1).toInt()

                        val value = it.node

                        if(value is FeedItem.Value.MovieValue) {
                            value.movie.isFavorite = favorites.contains(value.movie.id)

                            this.tags = value.movie.tags
                            // Lowercased names are joined with ", " and null names are skipped;
                            // categorizedFeed searches this field.
                            this.keywords = listOf(value.movie.name, value.movie.nameOriginal).mapNotNull{it?.toLowerCase()}.joinToString()
                            // This is the latest showtime start, or null without showtimes, and it
                            // drives the lastShowtimeDate check in categorizedFeed.
                            this.lastShowtimeDate = value.movie.showTimes.sortedBy { it.timeBegin }.lastOrNull()?.timeBegin
                            // TODO: think about how to do it in a more structured way
                            this.tagsFilterString = value.movie.tags.joinToString { tag -> tag.id.toString() }

                            value.movie.showTimes.forEach { showTime ->
                                showTime.calculateDate(value.movie.id)
                            }
                            // A show date is appended for each showtime start, and duplicates are
                            // not removed here.
                            value.movie.realShowDates.addAll(value.movie.showTimes.map { it.timeBegin.mapToShowDate() })
                        } else if(value is FeedItem.Value.AnnouncementValue) {
                            value.announcement.isFavorite = favorites.contains(value.announcement.id)

                            this.keywords = listOf(value.announcement.name, value.announcement.nameOriginal).mapNotNull{it?.toLowerCase()}.joinToString()
                            this.tags = value.announcement.tags
                            this.tagsFilterString = value.announcement.tags.joinToString { tag -> tag.id.toString() }
                        }
                        // Values that are neither movies nor announcements get only a cursor, a
                        // position and this value.
                        this.value = it.node
                    }
                    feedItem.tags.addAll(tmp.tags)
                    feedArray.add(tmp)
                }
            }
            return feedArray.toTypedArray()
        }

        /**
         * Single digits compare correctly as strings, and that ordering decides which ticket
         * represents a merged group.
         */
        private fun convertStatusToIntPriority(status: String?) : String {
            return when(status) {
                "USED" -> "1"
                "PURCHASED" -> "2"
                "CLEARANCE" -> "3"
                else -> "4"
            }
        }

        /**
         * Any digit other than 1 to 3 maps to null, and such tickets are filtered out.
         */
        private fun convertIntToStatusPriority(status: String?) : String? {
            return when(status) {
                "1" -> "USED"
                "2" -> "PURCHASED"
                "3" -> "CLEARANCE"
                else -> null
            }
        }

        /**
         * Merges only the used and purchased priorities, so clearance and other tickets stay in
         * separate groups.
         */
        private fun mergeUsedAndPurchasedTickets(status: String?) : String? {
            return when {
                status == "1" || status == "2" -> "1"
                else -> status
            }
        }

        /**
         * Subtracts four hours from the given time; for example, 20:00 gives 16:00.
         */
        fun nowMinusTicketDeadlineOffset(now : Date = Date()) : Date {
            val calendar = Calendar.getInstance()
            calendar.time = now
            calendar.add(Calendar.HOUR_OF_DAY, -4)

            return calendar.time
        }
    }

    /**
     * quickLoadQuantity is mutable and defaults to 0.
     */
    class FeedQueryParams(
            val theaterId: String,
            val authToken: String?,
            var quickLoadQuantity: Int = 0
    )

    /**
     * The methods returning RealmQuery let callers keep adding conditions before calling findAll.
     */
    interface LocalDataSource {
        fun tags() : RealmResults<Tag>
        fun saveFeed(items : Array<FeedItem>)
        fun theaters(): RealmQuery<Theater>
        fun getShowTimes(): RealmQuery<ShowTime>
        fun feed():RealmQuery<FeedItem>
        fun promocodes() : RealmQuery<Promocode>
        fun writeMinPrice(price: MinPrice)
        fun getMinPrice(): Int
        fun getUserBonuses(): Int
    }

    interface PrefsDataStore {
        var feedToStart: Boolean
    }

    interface RemoteDataSource {
        fun queryCategoryFeed(params: FeedDataModel.FeedQueryParams) : Observable<Triple<Connection<FeedItem.Value>, Connection<Ticket>?, Array<Movie>?>>
        fun issueReport(data: VotingQL.IssueReportData): Observable<Boolean>
    }

    /**
     * The token is fetched first with a localized unauthorized message. Each !! below throws
     * NullPointerException if the ticket lacks that field, so no request is sent in that case.
     */
    fun issueReport(uiModel: TicketUIModel, votingString: String): Observable<Boolean> {
        val auth = authDataSource.authTokenOrError(resources.getString(R.string.purchase_cancel_error_unauthorized))
        val theaterId = uiModel.theaterId!!
        val roomsName = uiModel.hallName!!
        val movieId = uiModel.movieId!!
        val sessionId = uiModel.showtimeId!!
        // Only the hour and minute of the start are sent, and the seats are sent as one localized
        // string.
        val sessionTime = uiModel.movieDate!!.toDateFormat("HH:mm")
        val seatsAsString = placesToStringConverter(
                PlacesLabels(
                        seat = resources.getString(R.string.places_seat),
                        seats = resources.getString(R.string.places_seats),
                        row = resources.getString(R.string.places_row),
                ),
                uiModel.seats)

        val data = VotingQL.IssueReportData(
                authToken = auth, saleSource = "mobileapp", theaterId = theaterId,
                hallName = roomsName, movieId = movieId, showtimeId = sessionId,
                timeBegin = sessionTime, problemText = votingString, seat = seatsAsString)
        return remoteDataSource.issueReport(data)
    }

    /**
     * Returns every stored promocode, unfiltered and unsorted.
     */
    fun getPromocodes(): RealmResults<Promocode> {
        return localDataSource.promocodes().findAll()
    }
}
