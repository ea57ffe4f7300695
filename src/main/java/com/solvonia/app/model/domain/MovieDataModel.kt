package com.solvonia.app.model.domain

import com.solvonia.app.R
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.Seat
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.data.ShowTimePreview
import com.solvonia.app.model.data.ShowTimePreviewPrice
import com.solvonia.app.model.data.ShowTimeSeatPrice
import com.solvonia.app.model.data.ShowTimeSeats
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.scene.moviedetails.Covid
import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/** Manages the movie information of the database. Handles communication
 * between service, local and remote data sources classes. */
class MovieDataModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val localDataSource: LocalDataSource,
    private val authDataSource: AuthDataModel.LocalDataSource,
    private val remoteDataSource: RemoteDataSource
) : DataModel {

    private var currentDate: Date = Calendar.getInstance().time

    /** Gets all movies set as favorites. */
    fun favorites(): RealmResults<Movie> = localDataSource.favorites()
        .findAll()

    /** Removes a movie from the favorites list. */
    fun removeFavoriteMovie(movieId: String): Observable<Boolean> {
        // The favorite flag changes locally as soon as this method is called, before anyone
        // subscribes. A false reply from the server is turned into an error so that doOnError puts
        // the flag back to true.
        localDataSource.changeFavorite(movieId, isFavorite = false)
        return remoteDataSource.removeMovieFromFavorite(authDataSource.authTokenOrError(), movieId)
            .doOnNext { if (!it) throw LocalException(resourcesProvider.getString(R.string.error_something_wrong)) }
            .doOnError { localDataSource.changeFavorite(movieId, isFavorite = true) }
    }

    /** Adds a movie to the favorites list. */
    fun addToFavorite(movieId: String): Observable<Boolean> {
        // The favorite flag is set locally as soon as this method is called. A false reply or any
        // error from the server sets it back to false.
        localDataSource.changeFavorite(movieId, isFavorite = true)
        return remoteDataSource.addMovieToFavorite(authDataSource.authTokenOrError(), movieId, authDataSource.theaterFeedIdOrDefault())
            .doOnNext { if (!it) throw LocalException(resourcesProvider.getString(R.string.error_something_wrong)) }
            .doOnError { localDataSource.changeFavorite(movieId, isFavorite = false) }
    }

    /** Marks movie announcements to be viewed. */
    fun markAnnouncementsAsViewed(movieUid: String, cursor: String): Observable<Boolean> {
        // The feed item is removed before the remote call and restored only if that call fails or
        // returns false. A null item means there is nothing to restore.
        val item = localDataSource.removeFeedItem(cursor)
        return remoteDataSource
            .markAnnouncementsAsViewed(authDataSource.authTokenOrError(), arrayOf(movieUid))
            .doOnNext { if (!it) throw LocalException(resourcesProvider.getString(R.string.error_something_wrong)) }
            .doOnError { if (item != null) localDataSource.restoreFeedItem(item) }
    }

    /** Marks voting notification as viewed. */
    fun markVotingAsViewed(cursor: String) {
        // Only the local feed item is removed; nothing is sent to the server.
        localDataSource.removeFeedItem(cursor)
    }

    /** Queries a movie's announcement details and updates the movie in the database. */
    fun queryAnnouncementDetails(movieId: String, theaterId: String?): Completable {
        // A null theaterId falls back to the feed theater, or its default.
        val currentTheaterId = theaterId ?: authDataSource.theaterFeedIdOrDefault()
        return remoteDataSource.queryAnnouncementDetails(movieId, currentTheaterId)
            .flatMapCompletable {
                // The mapped list is discarded; only what calculateDate does to each showtime is
                // kept.
                it.showTimes.map { showTime -> showTime.calculateDate(it.id) }
                localDataSource.updateMovie(it)
                Completable.complete()
            }
    }

    fun queryQuarantinePopup(authToken: String, theaterId: String): Observable<Covid> {
        return remoteDataSource.queryQuarantinePopup(authToken, theaterId)
    }

    /** Queries movie details, fills in the showtimes' seats and prices and
     * updates the movie in the database. Showtimes without a preview get the
     * seats of their hall scheme and default prices. */
    fun queryMovieDetails(movieId: String, theaterId: String?): Completable {
        // A null theaterId falls back to the feed theater, or its default.
        val currentTheaterId = theaterId ?: authDataSource.theaterFeedIdOrDefault()

        return remoteDataSource.queryMovieDetails(movieId, currentTheaterId)
            .flatMapCompletable {
                val movie = it.movie
                val hallSchemes = it.hallSchemes
                val showTimePreviews = showTimePreviewFromConnection(it)
                if (movie != null) {
                    // This is the movie's own list, so each timeBegin is appended to realShowDates
                    // in place.
                    val showTimes = movie.realShowDates
                    showTimes.addAll(movie.showTimes.map { st -> st.timeBegin })
                    movie.showTimes.forEach { showTime ->
                        val existingPreview = showTimePreviews.find { preview -> preview.showTimeId == showTime.id }
                        if (existingPreview != null) {
                            showTime.vacantToAllSeatsRatio = existingPreview.vacantToAllSeatsRatio
                            showTime.seats = existingPreview.seats
                            showTime.minPrice = existingPreview.minPrice
                        } else {
                            // Without a preview, every seat of the hall counts as vacant and gets
                            // the same default prices. A hall with no matching scheme gets no
                            // seats and no prices.
                            val hallScheme = hallSchemes.firstOrNull { sc -> sc.hallId == showTime.hallId }
                            showTime.vacantToAllSeatsRatio = 1F
                            showTime.seats = hallScheme?.seats ?: RealmList()
                            val price = ShowTimePreviewPrice()
                            price.bonusAmount = 2500
                            price.cashAmount = 150F
                            showTime.minPrice = price
                            val prices = RealmList<ShowTimeSeatPrice>()
                            // This map is used only to fill prices with one entry per seat; the
                            // list it returns is dropped.
                            showTime.seats.map {
                                val sp = ShowTimeSeatPrice()
                                sp.idTypeOfSeat = it.idTypeOfSeat
                                sp.bonusAmount = 2500
                                sp.cashAmount = 150.0
                                sp.idSector = it.idSector
                                sp.idShowtime = showTime.id
                                prices.add(sp)
                            }
                            showTime.prices = prices
                        }
                    }
                    // Dates are calculated after seats and prices are set, just before the movie
                    // is saved.
                    movie.showTimes.map { it.calculateDate(movie.id) }
                    localDataSource.updateMovie(movie)
                }
                Completable.complete()
            }
    }

    private fun clearShowTimes(movieId: String) {
        localDataSource.clearShowTimes(movieId)
    }

    fun getMovie(id: String) : Movie? = localDataSource.getMovie(id)

    fun queryHallSchemes(theaterId: String): Completable =
            remoteDataSource
                .queryHallSchemes(theaterId)
                .flatMapCompletable {
                    localDataSource.saveHallSchemes(it)
                    Completable.complete()
                }

    fun queryShowtimeInfo(showtimeId: String) : Completable =
            remoteDataSource
                .queryShowtimeInfo(showtimeId)
                .flatMapCompletable {
                    // The requested id is written onto the result so that it is saved under that
                    // showtime.
                    it.idShowtime = showtimeId
                    localDataSource.saveShowtimeInfo(it)
                    Completable.complete()
                }

    /** Gets the showtimes from the given date (or now, if later) until 6 AM of the next day. */
    fun getShowTime(showTimeDate: Date): List<ShowTime> {
        // Despite its name, this ends at 6 AM on the next day, with the minutes and seconds of
        // showTimeDate kept. For example, 14:30:15 on day D gives 06:30:15 on day D+1.
        val tomorrowMidnight = Calendar.getInstance()
        tomorrowMidnight.time = showTimeDate
        tomorrowMidnight.add(Calendar.DATE, 1)
        tomorrowMidnight.set(Calendar.HOUR_OF_DAY, 6)
        val tomorrowMorning = tomorrowMidnight.time

        val now = Calendar.getInstance()

        // The range starts at the later of now and showTimeDate, so showtimes that have already
        // begun are left out. If now is already past the next morning, the result is empty.
        val from =
            if (now.time > showTimeDate) now.time
            else showTimeDate

        return localDataSource.getShowTimes()
            .between("timeBegin", from, tomorrowMorning)
            .sort("timeBegin")
            .findAll()
            .toList()
    }

    fun getAllShowTimes(): List<ShowTime> {
        return localDataSource.getShowTimes()
            .sort("timeBegin")
            .findAll()
            .toList()
    }

    /** Gets a showtime from the database by its id. */
    fun getShowTime(showTimeId: String): ShowTime? =
        localDataSource.getShowTimes()
            .equalTo("id", showTimeId)
            .findFirst()

    /** Updates all the user's favorite movies. */
    fun queryFavoriteAll(authToken: String): Completable =
        remoteDataSource.getFavorites(authToken, authDataSource.theaterFeedIdOrDefault())
            .flatMapCompletable { localDataSource.saveAsFavorites(it); Completable.complete() }

    /**
     * Null previews or null edges give an empty list.
     */
    private fun showTimePreviewFromConnection(movieDetails: MovieDetails): ArrayList<ShowTimePreview> {
        val list = ArrayList<ShowTimePreview>()
        movieDetails.showTimePreviews?.edges?.let { edges ->
            val res = edges.map { mapShowTimePreview(it, movieDetails) }
            list.addAll(res)
        }
        return list
    }

    private fun mapShowTimePreview(edge: Edge<out ShowTimePreview>, movieDetails: MovieDetails): ShowTimePreview {
        val node = edge.node

        // first throws if no hall scheme matches the preview's hall, which fails the whole query.
        val scheme: HallScheme = movieDetails.hallSchemes.first { it.hallId == node.hallId }
        val usedSeats = node.busySeats
        val vacantSeats = node.emptySeats

        val newSeats = scheme.seats.map {
            val res = Seat()
            res.id = it.id
            res.row = it.row
            res.seat = it.seat
            res.idSector = it.idSector
            res.height = it.height
            res.width = it.width
            res.x = it.x
            res.y = it.y
            res.idTypeOfSeat = it.idTypeOfSeat
            // Busy seats take precedence; otherwise the list of empty seats decides
            val isSeatVacant =
                if (usedSeats != null && usedSeats.isNotEmpty()) !usedSeats.contains(it.id)
                else vacantSeats == null || vacantSeats.isEmpty() || vacantSeats.contains(it.id)
            // Each seat is copied from the hall scheme, so the scheme's own seats are left
            // unchanged.
            val seatState = if (isSeatVacant) "VACANT" else "OCCUPIED"
            res.seatState = seatState
            res
        }
        // The mapped seats are appended to any seats the node already holds.
        node.seats.addAll(newSeats)
        // With 100 scheme seats, 20 busy seats give 0.8. With no busy list, 30 empty seats give
        // 0.3. With neither list, the ratio is 1.
        val vacantToAllSeatsRatio: Float =
            if (usedSeats != null && usedSeats.isNotEmpty()) {
                (1 - (usedSeats.size.toFloat() / scheme.seats.count()))
            } else if (vacantSeats != null && vacantSeats.isNotEmpty()) {
                (vacantSeats.count().toFloat() / scheme.seats.count())
            } else {
                1F
            }
        node.vacantToAllSeatsRatio = vacantToAllSeatsRatio
        return node
    }

    /** Gets a movie from the database by its UID. */
    fun getMovieByUID(uid: String): Movie? = localDataSource.getMovieUID(uid)

    /** Local data source for movie data. */
    interface LocalDataSource {
        /** Gets all movies set as favorites. */
        fun favorites(): RealmQuery<Movie>
        /** Sets a movie as favorite or not. */
        fun changeFavorite(movieID: String, isFavorite: Boolean)
        /** Updates an existing movie with new data. */
        fun updateMovie(movie: Movie)
        /** Clears the showtimes of a movie. */
        fun clearShowTimes(movieId: String)
        /** Gets a movie from the local data source. */
        fun getMovie(id: String): Movie?
        /** Gets a movie from the local data source by its UID. */
        fun getMovieUID(uid: String): Movie?
        /** Saves hall schema to the local data source. */
        fun saveHallSchemes(schemes: Array<HallScheme>)
        /** Saves showtime seat info to the local data source. */
        fun saveShowtimeInfo(showtimeSeats: ShowTimeSeats)
        /** Gets a query of showtimes. */
        fun getShowTimes(): RealmQuery<ShowTime>
        /** Associates the movies as favorites. */
        fun saveAsFavorites(arrayOfMovies: Array<Movie>)
        /** Removes an announcement FeedItem from the local data source, returns it
         * so it can be restored. */
        fun removeFeedItem(cursor: String): FeedItem?
        /** Sets a FeedItem back into the local data source. */
        fun restoreFeedItem(feedItem: FeedItem)
    }

    /** Remote data source for movie data. */
    interface RemoteDataSource {
        /** Adds a movie to the favorites list. */
        fun addMovieToFavorite(authToken: String, movieId: String, theaterId: String): Observable<Boolean>
        /** Removes a movie from the favorites list. */
        fun removeMovieFromFavorite(authToken: String, movieId: String): Observable<Boolean>
        /** Marks movie announcements to be viewed. */
        fun markAnnouncementsAsViewed(authToken: String, movieUids: Array<String>): Observable<Boolean>
        /** Query announcement details. */
        fun queryAnnouncementDetails(movieId: String, theaterId: String): Observable<Movie>
        /** Queries hall scheme for a theater. */
        fun queryHallSchemes(theaterId: String): Observable<Array<HallScheme>>
        /** Queries showtime seat state. */
        fun queryShowtimeInfo(showtimeId: String): Observable<ShowTimeSeats>
        /** Queries movie details. */
        fun queryMovieDetails(movieId: String, theaterId: String): Observable<MovieDetails>
        /** Queries the quarantine popup. */
        fun queryQuarantinePopup(authToken: String, theaterId: String): Observable<Covid>
        /** Gets a list of movies in the user's favorites list. */
        fun getFavorites(authToken: String, theaterId: String): Observable<Array<Movie>>
    }

    /**
     * hallSchemes defaults to empty. In that case any preview makes mapShowTimePreview throw, and
     * showtimes without a preview get no seats.
     */
    class MovieDetails(
        val movie: Movie? = null,
        val showTimePreviews: Connection<ShowTimePreview>? = null,
        val hallSchemes: Array<HallScheme> = arrayOf()
    )

    companion object {
        val ERROR_NO_AUTH_TOKEN = "No auth token"
        val ERROR_NO_FAVORITE_THEATER = "No favorite theater"
    }
}
