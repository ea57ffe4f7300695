/*
 * Keeps the app's local data in Realm and serves it to eight data-source interfaces: theaters,
 * user, movies, feed, tickets, purchase, cards and screenshots. Each method logs a key event, gets
 * the Realm from the shared DataStoreHelper, and either returns a query or object tied to that
 * Realm or changes rows inside executeTransaction. A favorite movie is stored twice: once as the
 * plain row and once as a copy whose id starts with FAVORITE_PREFIX. saveAsFavorites,
 * changeFavorite and favorites all depend on that pairing. saveFeed and clearUser both clear the
 * feed through the same private helper, which also deletes every Movie row, favorite copies
 * included.
 */
package com.solvonia.app.model.repository.local

import android.content.Context
import android.net.Uri

import com.solvonia.app.model.data.BirthdayPromocodeInfo
import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.model.data.Card
import com.solvonia.app.model.data.City
import com.solvonia.app.model.data.FeedInfoItem
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.MinPrice
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.MovieTrailer
import com.solvonia.app.model.data.ProfileTicketSeat
import com.solvonia.app.model.data.Promocode
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.data.ShowTimeSeats
import com.solvonia.app.model.data.Tag
import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.data.TicketItem
import com.solvonia.app.model.data.TicketItemPrice
import com.solvonia.app.model.data.TicketPrice
import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.data.UncompletedProfileInfo
import com.solvonia.app.model.data.User
import com.solvonia.app.model.domain.CardDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsDataModel
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import com.solvonia.app.presentation.utlis.extensions.ObservableHashSet
import com.solvonia.app.presentation.utlis.extensions.convertToBase64
import com.solvonia.app.presentation.utlis.mapper.copyNotNullFields

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * Implements every interface over one DataStoreHelper, so all reads and writes share the Realm
 * that helper returns.
 */
class DataStore(private val context: Context) : TheatersDataModel.LocalDataSource, UserDataModel.LocalDataSource,
        MovieDataModel.LocalDataSource, FeedDataModel.LocalDataSource, TicketsDataModel.LocalDataSource,
        PurchaseDataModel.LocalDataSource, CardDataModel.LocalDataSource, ScreenshotsDataModel.LocalDataSource {

    /**
     * Created with the store and used by every method; getRealm() is called again on each
     * operation rather than kept in a field.
     */
    private val dsHelper = DataStoreHelper()
    /**
     * Observable set required by the LocalDataSource contract; this class only holds it and never
     * adds to it.
     */
    override val cancelingTransaction = ObservableHashSet<Transaction>()

    /**
     * Logs the event and passes shutdown to the helper.
     */
    fun close() {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "dispose")
        dsHelper.close()
    }

    /**
     * Returns the query before it runs, so callers add their own filters and choose findAll or
     * findFirst.
     */
    override fun cities(): RealmQuery<City> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "get city")
        return dsHelper.getRealm().where(City::class.java)
    }

    /**
     * insertOrUpdate upserts by primary key, so stored cities missing from the array are kept,
     * unlike saveBonuses, which replaces the table.
     */
    override fun saveCities(cities: Array<City>) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveCities ${cities.size}")
        dsHelper.getRealm().executeTransaction { it.insertOrUpdate(cities.toList()) }
    }

    override fun theaters(): RealmQuery<Theater> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "theaters")
        return dsHelper.getRealm().where(Theater::class.java)
    }

    override fun saveUser(user: User) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveUser")
        dsHelper.getRealm().executeTransaction { it.insertOrUpdate(user) }
    }

    /**
     * Merges non-null fields from user into the first stored User row; if no row exists, nothing
     * is written.
     */
    override fun updateUser(user: User?) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "updateUser")
        dsHelper.getRealm().executeTransaction {
            val updUser = it.where(User::class.java).findFirst()
            // executeTransaction ignores the lambda's value, so only the copy in the else branch
            // has any effect.
            if (updUser == null) {
                null
            } else {
                updUser.copyNotNullFields(user)
            }
        }
    }

    override fun setUserPhoto(uri: Uri) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "setUserPhoto")
        dsHelper.getRealm().executeTransaction {
            val user = it.where(User::class.java).findFirst()
            // The image at uri is read and base64-encoded inside the write transaction; with no
            // stored user, the encoding is skipped by the safe call.
            user?.avatar = "data:image/png;base64," + uri.convertToBase64(context)
        }
    }

    override fun saveBirthdayPromoCodeInfo(birthdayPromoCodeInfo: BirthdayPromocodeInfo) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveBirthdayPromoCodeInfo")
        dsHelper.getRealm().executeTransaction {
            it.insertOrUpdate(birthdayPromoCodeInfo)
        }
    }

    override fun getBirthdayPromocodeInfo(): BirthdayPromocodeInfo? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getBirthdayPromocodeInfo")
        return dsHelper.getRealm().where(BirthdayPromocodeInfo::class.java).findFirst()
    }

    /**
     * Feed clearing runs first in the same transaction, so tickets, movies, tags and promocodes go
     * together with the user, cards and birthday promo info.
     */
    override fun clearUser() {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "clearUser")
        dsHelper.getRealm().executeTransaction {
            deleteFeedInsideTransaction(it)
            it.where(User::class.java).findAll().deleteAllFromRealm()

            it.where(Card::class.java).findAll().deleteAllFromRealm()
            it.where(BirthdayPromocodeInfo::class.java).findAll().deleteAllFromRealm()
        }
    }

    override fun getUser(): User? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getUser")
        return dsHelper.getRealm().where(User::class.java).findFirst()
    }

    /**
     * Finds only favorite copies; contains matches the prefix anywhere in the id, not just at the
     * start, and results are ordered by sinceDate ascending.
     */
    override fun favorites(): RealmQuery<Movie> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "favorites")
        return dsHelper.getRealm().where(Movie::class.java)
                .contains("id", FAVORITE_PREFIX)
                .equalTo("isFavorite", true)
                .sort("sinceDate")
    }

    /**
     * Sets the flag on both the plain movie and its prefixed copy; if either row is missing, the
     * safe call skips it.
     */
    override fun changeFavorite(movieID: String, isFavorite: Boolean) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "changeFavorite")
        dsHelper.getRealm().executeTransaction {
            it.where(Movie::class.java).equalTo("id", movieID).findFirst()?.isFavorite = isFavorite
            it.where(Movie::class.java).equalTo("id", "$FAVORITE_PREFIX$movieID").findFirst()?.isFavorite = isFavorite
        }
    }

    /**
     * copyFromRealm returns a detached object that callers can change without a write transaction;
     * the transaction here only reads.
     */
    override fun getMovie(id: String): Movie? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getMovie")
        var result: Movie? = null
        dsHelper.getRealm().executeTransaction { realm ->
            result = realm.where(Movie::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        }
        return result
    }

    /**
     * Deletes this movie's showtimes, then upserts the movie while keeping the stored isFavorite.
     * Example: stored true and incoming false gives true after saving; with no stored row, the
     * flag becomes null.
     */
    override fun updateMovie(movie: Movie) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "updateMovie")
        dsHelper.getRealm().executeTransaction { realm ->
            realm.where(ShowTime::class.java).equalTo("movieId", movie.id).findAll().deleteAllFromRealm()
            movie.isFavorite = realm.where(movie.javaClass).equalTo("id", movie.id).findFirst()?.isFavorite
            realm.insertOrUpdate(movie)
        }
    }

    /**
     * Replaces the favorite copies with the given array. Old prefixed rows are deleted, each
     * remaining row's flag is recomputed, then prefixed copies are inserted. Example: array [a, b]
     * with stored a and c gives a=true, c=false, and new rows "fava" and "favb".
     */
    override fun saveAsFavorites(arrayOfMovies: Array<Movie>) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveAsFavorites ${arrayOfMovies.size}")
        dsHelper.getRealm().executeTransaction {
            // Ids are taken before the loop at 174 prefixes them; if taken afterwards, they would
            // all start with the prefix and no plain movie would match.
            val favList = arrayOfMovies.map { movie -> movie.id }
            it.where(Movie::class.java)
                .contains("id", FAVORITE_PREFIX)
                .findAll()
                .deleteAllFromRealm()
            it.where(Movie::class.java).findAll().forEach { movie ->
                movie.isFavorite = favList.contains(movie.id)

            }
            // Favorites are stored as separate copies with a prefixed id
            arrayOfMovies.forEach {
                // This changes the caller's Movie objects, so after the call their ids carry the
                // prefix and isFavorite is true.
                it.isFavorite = true
                it.id = FAVORITE_PREFIX + it.id
            }
            it.insertOrUpdate(arrayOfMovies.toList())
        }
    }

    /**
     * Unlike getMovie, this returns the managed object, so it stays tied to the Realm and cannot
     * be changed outside a transaction.
     */
    override fun getMovieUID(uid: String): Movie? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getMovieUID")
        return dsHelper.getRealm().where(Movie::class.java)
            .equalTo("uid", uid)
            .findFirst()
    }

    override fun saveHallSchemes(schemes: Array<HallScheme>) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveHallSchemes ${schemes.size}")
        dsHelper.getRealm().executeTransaction {
            it.insertOrUpdate(schemes.toList())
        }
    }

    override fun getHallSchemes(): RealmQuery<HallScheme> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getHallSchemes")
        return dsHelper.getRealm().where(HallScheme::class.java)
    }

    /**
     * Deletes before inserting, so the table holds exactly the given bonuses; an empty array
     * leaves it empty.
     */
    override fun saveBonuses(bonuses: Array<BonusItem>) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveBonuses ${bonuses.size}")
        dsHelper.getRealm().executeTransaction {
            it.where(BonusItem::class.java).findAll().deleteAllFromRealm()
            it.insertOrUpdate(bonuses.toList())
        }
    }

    override fun getBonuses(): RealmQuery<BonusItem> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getBonuses")
        return dsHelper.getRealm().where(BonusItem::class.java)
    }

    override fun getShowTimes(): RealmQuery<ShowTime> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getShowTimes")
        return dsHelper.getRealm().where(ShowTime::class.java)
    }

    /**
     * Removes only this movie's showtimes; the showtime data of other movies stays.
     */
    override fun clearShowTimes(movieId: String) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "clearShowTimes")
        dsHelper.getRealm().executeTransaction {
            it.where(ShowTime::class.java).equalTo("movieId", movieId).findAll().deleteAllFromRealm()
        }
    }

    /**
     * Refreshes prices and seat states for one stored showtime; if no ShowTime has that id,
     * nothing is written. A non-empty busySeats takes precedence and lists the occupied seats.
     * Otherwise emptySeats lists the vacant ones. If both are empty, every seat is VACANT.
     */
    override fun saveShowtimeInfo(showtimeSeats: ShowTimeSeats) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveShowtimeInfo")
        dsHelper.getRealm().executeTransaction { realm ->

            realm.where(ShowTime::class.java)
                .equalTo("id", showtimeSeats.idShowtime)
                .findFirst()?.also { showTime ->

                    showTime.prices.deleteAllFromRealm()
                    // Old prices are deleted from Realm, not just unlinked, then each new price is
                    // stamped with the showtime id before being added.
                    showTime.prices.addAll(showtimeSeats.prices.onEach {
                        it.idShowtime = showtimeSeats.idShowtime
                    })

                    showTime.seats.forEach { seat ->
                        seat.seatState =
                            if (showtimeSeats.busySeats.isNotEmpty()) {
                                if (showtimeSeats.busySeats.contains(seat.id)) { "OCCUPIED" } else { "VACANT" }
                            } else {
                                if (showtimeSeats.emptySeats.isEmpty() || showtimeSeats.emptySeats.contains(seat.id)) {
                                    "VACANT"
                                } else { "OCCUPIED" }
                            }
                    }
                    // Examples with 100 seats: 20 busy gives 1 - 0.2 = 0.8; no busy and 30 empty
                    // gives 0.3; both lists empty gives 1.
                    showTime.vacantToAllSeatsRatio = if (showtimeSeats.busySeats.isNotEmpty()) {
                        1 - showtimeSeats.busySeats.size.toFloat() / showTime.seats.size.toFloat()
                    } else if (showtimeSeats.emptySeats.isNotEmpty()) {
                        showtimeSeats.emptySeats.size.toFloat() / showTime.seats.size.toFloat()
                    } else 1f
                }
        }
    }

    /**
     * Must run inside an open transaction on the given realm; callers pass the realm from
     * executeTransaction.
     */
    private fun deleteFeedInsideTransaction(realm: Realm) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "deleteFeedInsideTransaction")
        realm.where(TicketItemPrice::class.java).findAll().deleteAllFromRealm()
        realm.where(TicketItem::class.java).findAll().deleteAllFromRealm()
        realm.where(Ticket::class.java).findAll().deleteAllFromRealm()
        realm.where(TicketPrice::class.java).findAll().deleteAllFromRealm()
        realm.where(ProfileTicketSeat::class.java).findAll().deleteAllFromRealm()

        realm.where(FeedItem::class.java).findAll().deleteAllFromRealm()
        // Every Movie row goes here, favorite copies included, so favorites do not survive a feed
        // reload or user clear.
        realm.where(Movie::class.java).findAll().deleteAllFromRealm()
        realm.where(MovieTrailer::class.java).findAll().deleteAllFromRealm()
        realm.where(Promocode::class.java).findAll().deleteAllFromRealm()
        realm.where(UncompletedProfileInfo::class.java).findAll().deleteAllFromRealm()
        realm.where(FeedInfoItem::class.java).findAll().deleteAllFromRealm()

        realm.where(Tag::class.java).findAll().deleteAllFromRealm()
    }

    override fun feed(): RealmQuery<FeedItem> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "feed")
        return dsHelper.getRealm().where(FeedItem::class.java)
    }

    /**
     * The whole feed is replaced, and deleteFeedInsideTransaction clears tickets, movies and tags
     * along with it.
     */
    override fun saveFeed(items: Array<FeedItem>) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveFeed${items.size}")
        dsHelper.getRealm().executeTransaction {
            deleteFeedInsideTransaction(it)
            it.insertOrUpdate(items.toList())
        }
    }

    /**
     * A detached copy is made before deleting, so the returned item stays valid and can be passed
     * back to restoreFeedItem; returns null if no item has that cursor.
     */
    override fun removeFeedItem(cursor: String): FeedItem? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "removeFeedItem")
        var returnValue: FeedItem? = null
        dsHelper.getRealm().executeTransaction {
            val item = it.where(FeedItem::class.java).equalTo("cursor", cursor).findFirst()
            if (item != null) {
                returnValue = it.copyFromRealm(item)
                item.deleteFromRealm()
            }
        }
        return returnValue
    }

    /**
     * Upsert by primary key, so restoring an item that is already present overwrites it instead of
     * adding a duplicate.
     */
    override fun restoreFeedItem(feedItem: FeedItem) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "restoreFeedItem")
        dsHelper.getRealm().executeTransaction {
            it.insertOrUpdate(feedItem)
        }
    }

    /**
     * Unlike the other getters, this runs the query and returns its results.
     */
    override fun tags(): RealmResults<Tag> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "tags")
        return dsHelper.getRealm().where(Tag::class.java).findAll()
    }

    override fun promocodes(): RealmQuery<Promocode> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "promocodes")
        return dsHelper.getRealm().where(Promocode::class.java)
    }

    override fun getUserBonuses(): Int {
        // Returns 0 when no user is stored.
        return getUser()?.bonuses ?: 0
    }

    override fun getMinPrice(): Int {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getMinPrice")
        // Throws NullPointerException when no MinPrice row exists, so writeMinPrice must run
        // before this.
        return dsHelper.getRealm().where(MinPrice::class.java)
                .findFirst()!!.minPrice
    }

    override fun writeMinPrice(price: MinPrice) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "writeMinPrice")
        dsHelper.getRealm().executeTransaction {
            // Deleting first keeps at most one MinPrice row, the one findFirst above reads.
            it.where(MinPrice::class.java).findAll().deleteAllFromRealm()
            it.insertOrUpdate(price)
        }
    }

    override fun getTickets(): RealmQuery<Ticket> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getTickets")
        // Tickets come back in ascending movieDate order.
        return dsHelper.getRealm().where(Ticket::class.java).sort("movieDate")
    }

    override fun getTicket(transactionId: String): Ticket? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getTicket")
        return dsHelper.getRealm().where(Ticket::class.java)
                .equalTo("transactionId", transactionId)
                .findFirst()
    }

    override fun saveTickets(ticketFeedItems: Array<FeedItem>) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "saveTickets ${ticketFeedItems.size}")
        dsHelper.getRealm().executeTransaction {
            // Only feed items holding a ticket or a voiting are removed; other feed items stay,
            // and all ticket tables are then cleared before the insert.
            it.where(FeedItem::class.java).isNotNull("ticket").findAll().deleteAllFromRealm()
            it.where(FeedItem::class.java).isNotNull("voiting").findAll().deleteAllFromRealm()
            it.where(TicketItemPrice::class.java).findAll().deleteAllFromRealm()
            it.where(TicketItem::class.java).findAll().deleteAllFromRealm()
            it.where(Ticket::class.java).findAll().deleteAllFromRealm()
            it.where(TicketPrice::class.java).findAll().deleteAllFromRealm()
            it.where(ProfileTicketSeat::class.java).findAll().deleteAllFromRealm()
            it.insertOrUpdate(ticketFeedItems.toList())
        }
    }

    /**
     * Finds the feed item whose ticket has this transaction id. If no such item exists, nothing
     * changes.
     */
    override fun deleteSeats(
        localTicketTransaction: String,
        seats: List<String>,
        itemCount: Int
    ) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "deleteSeats ${seats.size} $itemCount")
        dsHelper.getRealm().executeTransaction { realm ->
            realm.where(FeedItem::class.java).isNotNull("ticket").findAll().firstOrNull {
                it.ticket?.transactionId == localTicketTransaction
            }?.also { feedItem ->
                if (feedItem.ticket?.seats?.size == seats.size) {
                    feedItem.deleteFromRealm()
                } else {
                    feedItem.ticket?.seats?.removeAll { seat -> seats.contains(seat.seatId) }
                    feedItem.ticket?.items?.let { items ->
                        repeat(minOf(itemCount, items.size)) { items.removeAt(items.size - 1) }
                    }
                }
            }

        }
    }

    /**
     * Same result as getUser, with an extra log event.
     */
    override fun user(): User? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "user")
        return getUser()
    }

    override fun theater(theaterId: String): Theater? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "theater")
        // Builds on theaters(), so both log an event and the first match is returned.
        return theaters().equalTo("id", theaterId).findFirst()
    }

    override fun showtime(showtimeId: String): ShowTime? {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "showtime")
        return getShowTimes().equalTo("id", showtimeId).findFirst()
    }

    /**
     * Upserts only; cards missing from the array stay stored until removeCard or clearUser deletes
     * them.
     */
    override fun savePaymentCards(cards: Array<Card>) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "savePaymentCards ${cards.size}")
        dsHelper.getRealm().executeTransaction {
            it.insertOrUpdate(cards.toList())
        }
    }

    override fun removeCard(rcId: String) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "removeCard")
        dsHelper.getRealm().executeTransaction {
            // Deletes every card with this rcId, which may be more than one row.
            it.where(Card::class.java).equalTo("rcId", rcId).findAll().deleteAllFromRealm()
        }
    }

    override fun paymentCards(): RealmQuery<Card> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "paymentCards")
        return dsHelper.getRealm().where(Card::class.java)
    }

    /**
     * Sets isPrimary only on the card whose id matches and clears it on all others; an unknown id
     * leaves no primary card.
     */
    override fun selectPrimaryCard(id: String) {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "selectPrimaryCard")
        dsHelper.getRealm().executeTransaction {
            val cards = it.where(Card::class.java).findAll().also { cards ->
                cards.forEach { it.isPrimary = it.id == id }
            }.toTypedArray()
            it.insertOrUpdate(cards.toList())
        }
    }

    /**
     * Reads the frames of the movie whose id matches, drops empty strings, and returns an empty
     * list if the movie or its frames are missing.
     */
    override fun getScreenshots(movieId: String): List<String> {
        CrashlyticsApp.keyEvent("DATA_BASE_CHANGE", "getScreenshots")
        var result: List<String>? = null
        dsHelper.getRealm().executeTransaction { realm ->
            result = realm.where(Movie::class.java)
                .equalTo("id", movieId)
                .findFirst()
                ?.frames
                ?.toList()
                ?.filter { it.isNotEmpty() }
        }
        return result ?: ArrayList()
    }

    /**
     * Exposes the shared helper so other code can use the same Realm access as this store.
     */
    fun dsHelper(): DataStoreHelper {
        return dsHelper
    }

    companion object {
        /**
         * Prepended to a movie id to form the id of its favorite copy, e.g. "fav" + "42" gives
         * "fav42".
         */
        const val FAVORITE_PREFIX = "fav"
    }
}
