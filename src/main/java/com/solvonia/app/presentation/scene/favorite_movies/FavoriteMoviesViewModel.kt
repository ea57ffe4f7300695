/*
 * Backs the favorite movies screen: it loads the signed-in user's favorites, exposes them as a
 * live stream of list changes and handles back, details and removal navigation. queryFavoriteAll
 * fetches favorites through the auth token and keeps the resulting state stream, while
 * getFavorites maps each stored movie to a MovieUIModel whose callbacks route back into this view
 * model's navigation and removal methods.
 */
package com.solvonia.app.presentation.scene.favorite_movies

import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showFavoriteDetails
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.moviedetails.mapMovie
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.subscribeBy

import java.util.Date

import javax.inject.Inject

class FavoriteMoviesViewModel @Inject constructor(private val movieDataModel: MovieDataModel,
                                                  private val navigationManager: NavigationManager,
                                                  private val authDataModel: AuthDataModel,
                                                  val resources: ResourcesProvider,
                                                  private val errorConsumer: ErrorConsumer) : BaseViewModel {

    // Strips everything except digits and dots from a movie id
    private val regularConvertItemId = "[^\\d.]".toRegex()

    /**
     * Set only by queryFavoriteAll; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryFavoriteState: Observable<ViewModelState>

    fun back() {
        navigationManager.back()
    }

    fun queryFavoriteAll(): ConnectableObservable<ViewModelState> {
        // fromCallable defers the token lookup until the stream is connected, and an exception
        // from authTokenOrError reaches subscribers as onError instead of being thrown here; the
        // token then drives a Completable favorites query.
        val state = Observable.fromCallable { authDataModel.authTokenOrError() }
                .flatMapCompletable { movieDataModel.queryFavoriteAll(it) }
                .connectableViewModelState(errorConsumer, true)
        // Connecting here starts the query at once, even before any subscriber arrives; the same
        // connected stream is both stored and returned, so later observers share one run.
        state.connect()
        queryFavoriteState = state
        return state
    }

    fun getFavorites(): Observable<ObservableList.Changes<List<MovieUIModel>>> {
        // Wraps the stored favorites so each change to them is re-emitted as list changes of UI
        // models, with every item mapped by the lambda below.
        return RealmObservableList(movieDataModel.favorites()) { movie ->
            movie.mapMovie(resources).apply {
                // The mapped id must be non-null or !! throws; the regex keeps only digits and
                // dots, so an id such as "m-42" becomes "42".
                id = id!!.replace(regularConvertItemId, "")
                // Uses the id of the model passed in, not the captured one, and navigates only
                // when that id is non-null.
                actionShowDetails = {
                    it.id?.let {
                        showFavoriteDetails(it)
                    }
                }
                // The lambda reads this model's id property when invoked, so it sees the already
                // cleaned id.
                actionRemove = { removeFromFavorite(id) }
            }
        }.changes()
    }

    private fun showFavoriteDetails(id: String) = navigationManager.showFavoriteDetails(id)

    private fun removeFromFavorite(movieID: String?) {
        // A null id does nothing; otherwise autoConnect starts the removal once subscribeBy
        // subscribes, and errors are only logged.
        movieID?.let {
            movieDataModel.removeFavoriteMovie(it)
                    .connectableViewModelState(errorConsumer, true)
                    .autoConnect()
                    .subscribeBy(onError = { Log.e(it) })
        }
    }

    /**
     * Mutable holder for one movie on screen; the function fields default to no-ops until the list
     * mapping assigns real actions.
     */
    data class MovieUIModel(
            var id: String? = null,
            var uid: String? = null,
            var name: String? = null,
            var nameOriginal: String? = null,
            var country: String? = null,
            var length: String? = null,
            var sinceDate: Date? = null,
            var endDate: Date? = null,
            var ticketsSince: Date? = null,
            var discountSince: Date? = null,
            var genres: String? = null,
            var actors: String? = null,
            var directed: String? = null,
            var ageLimit: String? = null,
            var movieLink: String? = null,
            var posterHQ: String? = null,
            var bigPoster: String? = null,
            var description: String? = null,
            var isFavorite: Boolean = false,
            var isNotInterested: Boolean = false,
            var frames: List<String> = emptyList(),
            var imdbRating: Float? = null,
            var imdbVote: Int? = null,
            var trailer: String? = null,
            var languageDubbing: String? = null,
            var technology: TechnologiesUIModel = TechnologiesUIModel(),
            var detailsTechnology: TechnologiesUIModel = TechnologiesUIModel(),
            var tags: String? = null,
            var label: LabelUIModel? = null,
            var showTimes: List<ShowTime>? = emptyList(),
            var showDates: List<Date>? = emptyList(),
            var actionShowDetails: (MovieUIModel) -> Unit = {},
            var actionRemove: (String?) -> Unit = {},
            var sum: (Int) -> Int = { it }) {

        // True only when showDates is non-null and non-empty, so a null list counts as false.
        public fun isMovie() = showDates?.isNotEmpty() ?: false

    }

    /**
     * Each format field defaults to an empty string rather than null.
     */
    data class TechnologiesUIModel(var format2D: String? = "",
                                   var format3D: String? = "",
                                   var idAggrTech: String? = ""
    )

    data class LabelUIModel(var labelType: LabelType,
                            var title: String
    )

    /**
     * DEFAULT has no title, so its title is null; every other constant carries a fixed display
     * string.
     */
    enum class LabelType(val title: String? = null) {
        DEFAULT,
        SALE("продажі відкрито"),
        PREMIERE("прем'єра"),
        SUBTITLES("субтитри"),
        UA_SUBTITLES("укр. субтитри"),
        DISCOUNT("ціну знижено"),
        LANGUAGE("мовою оригіналу"),
        AUF_DEUTSCH("auf deutsch"),
        EN_FRANCAIS("en francais"),
        IN_ITALIANO("in italiano"),
        IN_ENGLISH("in english"),
        MOM("кіномама"),
        EXCLUSIVE("ексклюзивна версія"),
        EXCLUSIVE_IMAX("ексклюзивно в imax"),
        EXCLUSIVE_IMAX_SECOND("ексклюзивна версія imax")
    }

}
