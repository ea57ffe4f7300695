/*
 * Runs the movie details screen. onCreate first shows any cached movie, then asks the server for
 * either full movie details or announcement details, and moves from the movie query to the
 * announcement query when the content type is unknown and the server answers not-found. Results go
 * out through LiveData for state, details and layout flags, and through Event wrappers for share,
 * trailer and dialog requests. It also builds filter tag sets from show times, checks a chosen
 * show time against the user's age, toggles favorites, and shows a theater warning popup when the
 * show-times layout is visible. onCreate must run first because most handlers read the lateinit
 * mArgs.
 */
package com.solvonia.app.presentation.scene.moviedetails

import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.utlis.mapper.mapTechToUIModelMovieDetails
import com.solvonia.app.presentation.utlis.mapper.mapTechToUIModelWithVerticalSeparator
import java.util.Date
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvonia.app.R
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.data.Tag
import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.FilterDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.model.repository.remote.NotFoundApiException
import com.solvonia.app.model.repository.remote.NotMovieApiException
import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.feedback.Message
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.helper.ErrorAction
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAllSessions
import com.solvonia.app.presentation.navigation.showCalendar
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.navigation.showMain
import com.solvonia.app.presentation.navigation.showTagFilter
import com.solvonia.app.presentation.scene.BaseJetpackViewModel
import com.solvonia.app.presentation.scene.Event
import com.solvonia.app.presentation.scene.UiResource
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterHelper
import com.solvonia.app.presentation.scene.dialog.CustomDialog
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel.MovieUIModel
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.getAge
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.mapToShowDate
import com.solvonia.app.presentation.utlis.extensions.shouldHandleErrorAsTop
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.TreeMap
import javax.inject.Inject
import kotlin.Triple

/**
 * Fills the UI model by position. An age limit of "-" becomes null, a missing favorite flag
 * becomes false, only the first trailer is kept, dubbing languages are joined with ", ", and only
 * show times ending after the moment of mapping are kept.
 */
fun Movie.mapMovie(
    resources: ResourcesProvider
): FavoriteMoviesViewModel.MovieUIModel {
    return FavoriteMoviesViewModel.MovieUIModel(
        id,
        uid,
        name,
        nameOriginal,
        country,
        length,
        sinceDate,
        endDate,
        ticketsSince,
        discountSince,
        genres,
        actors,
        directed,
        ageLimit?.let { if (it != "-") it else null },
        movieLink,
        posterHQ,
        null,
        description,
        isFavorite ?: false,
        false,
        frames,
        imdbRating,
        imdbVote,
        trailers.firstOrNull()?.let {
            it.trailer
        },
        languageDubbing.joinToString(", "),
        mapTechToUIModelWithVerticalSeparator(technologies, resources),
        mapTechToUIModelMovieDetails(technologies, resources),
        null,
        null,
        showTimes.asSequence().filter {st ->
            st.timeEnd > Date()
        }.toList(),
        realShowDates
    )
}

class MovieDetailsViewModel @Inject constructor(
    val movieDataModel: MovieDataModel,
    val navigationManager: NavigationManager,
    val userDataModel: UserDataModel,
    val feedDataModel: FeedDataModel,
    val resources: ResourcesProvider,
    val errorConsumer: ErrorConsumer,
    val filterDataModel: FilterDataModel,
    val purchaseDataModel: PurchaseDataModel,
    val authDataSource: AuthDataModel,
    val mFeedback: Feedback
) : BaseJetpackViewModel() {

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var mArgs: InitialArgs

    //onRetry
    private var failedAction: (() -> Unit)? = null

    /**
     * Request for the latest favorite change; each add or remove call replaces it.
     */
    private var favoriteObservable: Observable<ViewModelState>? = null

    //filter
    private val filterHelper = FilterHelper(filterDataModel)
    /**
     * Built on the first getFilterListByTag call and returned unchanged afterwards, whatever show
     * times later calls pass.
     */
    private var filterSetObservable: Observable<HashMap<Type, FilterSetUIModel>>? =
        null

    // The filter selection is taken over from the main screen only once
    private var updateFilterFromMain = false

    private val mShowFavourite = MutableLiveData(false)
    fun showFavourite(): LiveData<Boolean> = mShowFavourite

    private val mMovieState = MutableLiveData<UiResource<Boolean>>(UiResource.Initial)
    fun movieState(): LiveData<UiResource<Boolean>> = mMovieState

    private val mMovieDetails = MutableLiveData<MovieDetails>()
    fun movieDetails(): LiveData<MovieDetails> = mMovieDetails

    val mMovieUIModel = MutableLiveData<MovieUIModel>()
    fun movieUIModel(): LiveData<MovieUIModel> = mMovieUIModel

    private val mEventShare = MutableLiveData<Event<MovieUIModel>>()
    fun eventShare(): LiveData<Event<MovieUIModel>> = mEventShare

    private val mEventShowTrailer = MutableLiveData<Event<MovieUIModel>>()
    fun eventShowTrailer(): LiveData<Event<MovieUIModel>> = mEventShowTrailer

    private val mEventShowCustomDialog = MutableLiveData<Event<CustomDialog.Args>>()
    fun eventShowCustomDialog(): LiveData<Event<CustomDialog.Args>> = mEventShowCustomDialog

    private val mScreenState = MutableLiveData(ScreenState())
    fun screenState(): LiveData<ScreenState> = mScreenState

    private val mShowTimeState = MutableLiveData(ShowTimeState())
    fun showTimeState(): LiveData<ShowTimeState> = mShowTimeState

    init {
        mScreenState.value = mScreenState.value?.copy(hasData = false)
    }

    /**
     * The cached model must load before shouldLoadMovie runs, because that check reads it. With
     * isUnknownType false and a cached item that is not a movie, the announcement query is used.
     */
    fun onCreate(args: InitialArgs) {
        mArgs = args
        mShowFavourite.value = mArgs.showFavorite
        loadMovieUIModel(mArgs.movieId)
        updateMovieDetails()
        if (shouldLoadMovie()) {
            loadMovieDetails(mArgs.movieId, mArgs.isUnknownType, mArgs.theaterId)
        } else {
            loadAnnounceDetails(mArgs.movieId, mArgs.isUnknownType, mArgs.theaterId)
        }
        initCovidPopup()
    }

    /**
     * runCatching turns a missing auth token into null, which skips the request. The progress flag
     * stops onShowTimesLayoutVisibility from using stale warning data while the query runs. The
     * warning data lives on Warnings, not in this view model.
     */
    private fun initCovidPopup() {
        val theaterId = authDataSource.theaterFeedIdOrDefault()
        val upd = runCatching { authDataSource.authTokenOrError() }.getOrNull()
        // The popup is shown right away only if the show-times layout is already visible;
        // otherwise onShowTimesLayoutVisibility shows it when the layout appears.
        if (upd != null && Warnings.shouldLoadCovidWarning(theaterId)) {
            mShowTimeState.value = mShowTimeState.value!!.copy(isProgress = true)
            mDisposable.add(movieDataModel.queryQuarantinePopup(upd, theaterId).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onError = {
                        Warnings.lastLoadedCovid = null
                        mShowTimeState.value = mShowTimeState.value!!.copy(isProgress = false)
                    },
                    onNext = {
                        mShowTimeState.value = mShowTimeState.value!!.copy(isProgress = false)
                        Warnings.lastLoadedCovid = it
                        if (mScreenState.value?.showTimesLayoutVisible == true
                            && Warnings.shouldShowCovidWarning(it)
                        ) {
                            Warnings.lastShowedCovid = it
                            mEventShowCustomDialog.value = Event(it.toCustomDialogArgs())
                        }
                    }
                ))
        }
    }

    /**
     * Returns true when it has handled back itself by going to the main screen; false leaves back
     * handling to the caller.
     */
    fun onBackAction(): Boolean {
        return if (mArgs.isUnknownType) {
            navigationManager.showMain()
            true
        } else {
            false
        }
    }

    fun onCloseChooseSessionClick() {
        if (mArgs.isUnknownType) {
            navigationManager.showMain()
        } else {
            navigationManager.popBackStack()
        }
    }

    /**
     * failedAction is set only in the error paths, so retrying before any failure does nothing.
     */
    fun onRetryClick() {
        failedAction?.invoke()
    }

    fun onAllSessionClick() {
        navigationManager.showAllSessions(mArgs.movieId)
    }

    fun onTimerFilterClick() {
        navigationManager.showCalendar(FilterDestinationUI.Details(mArgs.movieId))
    }

    fun onTagFilterClick() {
        navigationManager.showTagFilter(FilterDestinationUI.Details(mArgs.movieId))
    }

    /**
     * Throws if no UI model has loaded yet; the same holds for the trailer click.
     */
    fun onShareClick() {
        mEventShare.value = Event(mMovieUIModel.value!!)
    }

    fun onShowTrailerClick() {
        mEventShowTrailer.value = Event(mMovieUIModel.value!!)
    }

    /**
     * The warning check runs before the visibility flag is stored, and it is skipped while the
     * popup query is in progress.
     */
    fun onShowTimesLayoutVisibility(isVisible: Boolean) {
        if(isVisible) {
            val theaterId = authDataSource.theaterFeedIdOrDefault()
            val covid = mShowTimeState.value?.takeIf { !it.isProgress }?.run { Warnings.lastLoadedCovid  }?.takeIf { Warnings.shouldShowCovidWarning(theaterId) }
            if(covid != null) {
                Warnings.lastShowedCovid = covid
                mEventShowCustomDialog.value = Event(covid.toCustomDialogArgs())
            }
        }
        mScreenState.value = mScreenState.value?.copy(showTimesLayoutVisible = isVisible)
    }

    /**
     * A cache miss leaves the previous UI model in place.
     */
    private fun loadMovieUIModel(movieId: String) {
        val movie = movieDataModel.getMovie(movieId)
        Log.d("movie_tag", "loadMovieUIModel " + (movie != null))
        if (movie != null) {
            mMovieUIModel.value = movie.mapMovie(resources)
        }
    }

    /**
     * Items the query emits are ignored; on completion the UI model is refreshed by reading the
     * movie again with getMovie. Only this path sets hasData to true.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun loadMovieDetails(movieId: String, isUnknownType: Boolean, theaterId:String?) {
        Log.d("movie_tag", "loadMovieDetails start")
        emitInProgressState()
        mDisposable.add(movieDataModel.queryMovieDetails(movieId, theaterId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { throwable ->
                Log.d("movie_tag", "loadMovieDetails error")
                failedAction = { loadMovieDetails(movieId, isUnknownType, theaterId) }
                if (shouldTryAnnounceIfMovieFails(throwable)) {
                    loadAnnounceDetails(movieId, isUnknownType, theaterId)
                } else {
                    tryShowTopError(throwable)
                    mMovieState.value = UiResource.Failed(throwable)
                }
            }, onComplete = {
                Log.d("movie_tag", "loadMovieDetails complete")
                loadMovieUIModel(mArgs.movieId)
                updateMovieDetails()
                mScreenState.value = mScreenState.value?.copy(hasData = true)
                mMovieState.value = UiResource.Done(true)
            }))
    }

    /**
     * Unlike the movie path, this sets Done before the UI model is refreshed, so movieState
     * observers see Done first.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun loadAnnounceDetails(movieId: String, isUnknownType: Boolean, theaterId: String?) {
        Log.d("movie_tag", "loadAnnounceDetails start")
        emitInProgressState()
        mDisposable.add(movieDataModel.queryAnnouncementDetails(movieId, theaterId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { throwable ->
                Log.d("movie_tag", "loadAnnounceDetails error")
                failedAction = { loadAnnounceDetails(movieId, isUnknownType, theaterId) }
                when {
                    // Only for unknown-type content does not-found leave the screen and show a
                    // snackbar; otherwise the error is reported like any other.
                    mArgs.isUnknownType && throwable.isMovieNotFound() -> onMovieNotFound()
                    else -> {
                        tryShowTopError(throwable)
                        mMovieState.value = UiResource.Failed(throwable)
                    }
                }
            }, onComplete = {
                Log.d("movie_tag", "loadAnnounceDetails complete")
                mMovieState.value = UiResource.Done(true)
                loadMovieUIModel(mArgs.movieId)
                updateMovieDetails()
            }))
    }

    private fun onMovieNotFound() {
        navigationManager.showMain()
        mFeedback.show(
            Message.SnackBar(
                Feedback.Data(
                    text = TextResource(textResId = R.string.movie_details_movie_not_found),
                    duration = Feedback.Duration.LONG,
                    onDismiss = { }

                )
            )
        )
    }

    /**
     * Only errors that shouldHandleErrorAsTop(true) accepts are logged and shown, wrapped in a
     * LocalException that keeps the message and the cause.
     */
    private fun tryShowTopError(throwable: Throwable) {
        if (throwable.shouldHandleErrorAsTop(true)) {
            Log.e(throwable)
            errorConsumer.showTopError(ErrorAction(LocalException(throwable.message, cause = throwable)))
        }
    }

    /**
     * Tags are collected from all show times and deduplicated by id, keeping the first occurrence.
     * For example, tags [A, B] and [B, C] give A, B, C. Up to three extra tags are then added. The
     * tag list only matters on the first call, because the observable is cached after that.
     */
    fun getFilterListByTag(
        destinationKey: FilterDestinationUI.Details,
        showTimes: List<ShowTime>
    ): Observable<HashMap<Type, FilterSetUIModel>> {

        val tags: MutableList<Tag> = mutableListOf()
        val tagSet: HashSet<String> = HashSet()

        showTimes.flatMap { it.tags }.forEach {
            if (tagSet.add(it.id)) {
                tags.add(it)
            }
        }

        // a show time without a min price counts as a zero bonus amount
        val enoughMinPrices = showTimes.any { (it.minPrice?.bonusAmount ?: 0) > 0 }.also {
            if (it) {
                tags.add(
                    Tag(
                        "min_price_tickets",
                        resources.getString(R.string.filter_min_price)
                    )
                )
            }
        }

        // without a user a balance of one bonus is assumed
        val userBonuses = purchaseDataModel.user()?.bonuses ?: 1
        // A show time counts when its bonus price is nonzero and within the balance. With a
        // balance of 3, a bonus price of 2 qualifies and 4 does not.
        val enoughBonuses = showTimes.any {
            val bonuses = it.minPrice?.bonusAmount ?: 0
            bonuses != 0 && bonuses <= userBonuses
        }.also {
            if (it) {
                tags.add(
                    Tag(
                        "bonus_tickets",
                        resources.getString(R.string.filter_bonus_tickets)
                    )
                )
            }
        }

        // The vacant-seats tag needs at least one show time with 80% or more of its seats free.
        val enoughFreePlaces = showTimes.any { it.vacantToAllSeatsRatio >= 0.8f }.also {
            if (it) {
                tags.add(
                    Tag(
                        "vacant_seats",
                        resources.getString(R.string.filter_vacant_seats)
                    )
                )
            }
        }

        Log.d("movieState", "getFilterListByTag; filterSetObservable == null: ${filterSetObservable == null}")
        if (filterSetObservable == null) {
            // The selection from the main screen is saved once for this view model's lifetime.
            if (!updateFilterFromMain) {
                updateFilterFromMain = true
                filterDataModel.saveWithSelectionFromMain(destinationKey, tags)
            }

            filterSetObservable = filterHelper
                .getFilterListByTagObservableOpt(destinationKey).map {
                    Log.d("movieState", "getFilterListByTag")
                    // Elements are keyed by the type each one reports, so a later element of the
                    // same type replaces an earlier one.
                    hashMapOf<Type, FilterSetUIModel>().apply {
                        it.forEach {
                            put(
                                it.value.type(),
                                it
                            )
                        }
                    }
                }.subscribeOn(AndroidSchedulers.mainThread())
        }
        return filterSetObservable!!
    }

    /**
     * Maps each selected show time to an age status, the numeric age limit and purchase data.
     * Throws if the movie UI model or its id is null. A film without an age limit (null, mapped
     * from "-") counts as limit 0.
     */
    fun selectShowTime(): ObservableTransformer<ShowTime, Triple<AgeStatus, Int, PurchaseData>> {
        return ObservableTransformer {
            it.map { showTime ->
                val status: AgeStatus
                val movie = mMovieUIModel.value!!
                val ageLimit: Int
                // Without a token, no age check is done and the limit is reported as 0.
                if (!userDataModel.isExistToken()) {
                    status = AgeStatus.NO_USER
                    ageLimit = 0
                } else {
                    // Non-digits are removed, so "16+" becomes 16 and an empty or digit-free limit
                    // becomes 0.
                    ageLimit =
                        movie.ageLimit.orEmpty().replace(Regex("[^\\d]"), "").run { if (isNotEmpty()) this.toInt() else 0 }
                    val userBirthday = userDataModel.getUser()?.birthday
                    status = when {
                        ageLimit <= 0 -> AgeStatus.OK
                        userBirthday == null -> AgeStatus.ASK
                        // Age is measured at the show's start time rather than now. For example, a
                        // user 15 years old at showtime with a limit of 16 gets BLOCK.
                        userBirthday.getAge(showTime.timeBegin) < ageLimit -> AgeStatus.BLOCK
                        else -> AgeStatus.OK
                    }
                }
                Triple(
                    status,
                    ageLimit,
                    PurchaseData(
                        // the sessions shown are the link's theater's when it names one
                        mArgs.theaterId ?: feedDataModel.getFeedTheaterIdOrDefault(),
                        mMovieUIModel.value!!.id!!,
                        showTime.id
                    )
                )
            }
        }
    }

    fun isExistToken(): Boolean = userDataModel.isExistToken()

    companion object {

        // Returns null for null input and an empty map for an empty list. Show times are sorted by
        // start first, so each day's list is in order. Show times that map to the same show date
        // share one key, and the keys are kept in ascending order.
        fun groupByDate(showTimes: List<ShowTime>?): TreeMap<Date, ArrayList<ShowTime>>? {
            if (showTimes == null) {
                return null
            } else {
                val map = TreeMap<Date, ArrayList<ShowTime>>()
                for (showTime in showTimes.sortedBy { it.timeBegin }) {
                    val showDate = showTime.timeBegin.mapToShowDate()
                    if (map[showDate] == null) {
                        map[showDate] = arrayListOf()
                    }
                    map[showDate]!!.add(showTime)
                }
                return map
            }
        }
    }

    fun getFilterSetObservable(): Observable<HashMap<Type, FilterSetUIModel>>? = filterSetObservable

    /**
     * Emits the new favorite value. A null id is turned into the string "null" by toString.
     */
    fun changeMovieFavoriteFlag(movie: MovieUIModel): Observable<Boolean> {
        return if (movie.isFavorite) {
            removeFromFavorite(movie.id.toString())
                .map { false }
        } else {
            addToFavorite(movie.id.toString())
                .map { true }
        }
    }

    /**
     * autoConnect starts the request on the first subscription, and later subscribers reached
     * through addToFavoriteState share it.
     */
    fun removeFromFavorite(id: String): Observable<ViewModelState> {
        favoriteObservable =
            movieDataModel.removeFavoriteMovie(id).connectableViewModelState(errorConsumer, true)
                .autoConnect()
        return favoriteObservable!!
    }

    fun addToFavorite(id: String): Observable<ViewModelState> {
        favoriteObservable =
            movieDataModel.addToFavorite(id).connectableViewModelState(errorConsumer, true)
                .autoConnect()
        return favoriteObservable!!
    }

    /**
     * Returns null until the first add or remove call.
     */
    fun addToFavoriteState(): Observable<ViewModelState>? {
        return favoriteObservable
    }

    /**
     * ASK means the birthday is unknown, BLOCK means the user is under the limit, and NO_USER
     * means there is no auth token.
     */
    enum class AgeStatus {
        ASK, OK, BLOCK, NO_USER
    }

    fun navigateToLogin() {
        navigationManager.showLogin(String.getAppTag(MovieDetailsFragment::class))
    }

    data class InitialArgs(
        var movieId:String,
        var showFavorite: Boolean,
        var isUnknownType: Boolean,
        var theaterId: String? = null
    )

    data class MovieDetails(
        var movieUIModel: MovieUIModel?,
        var showFavorite: Boolean
    )

    data class ScreenState(
        val hasData: Boolean = false,
        val showTimesLayoutVisible: Boolean = false
    )

    data class ShowTimeState(
        val isProgress: Boolean = false
    )

    fun clearFilterList() {
        filterDataModel.clearFilters(FilterDestinationUI.Details(mArgs.movieId))
    }

    /**
     * Falls back to the default feed theater both when no theater was passed and when the lookup
     * for the passed id returns null.
     */
    fun feedTheaterID(): Theater? {
        return mArgs.theaterId?.let {
            feedDataModel.getFeedTheater(it)
        } ?: feedDataModel.getFeedTheater()
    }

    /**
     * Unknown-type content is always tried as a movie first; otherwise the cached model decides.
     */
    private fun shouldLoadMovie(): Boolean =
        mArgs.isUnknownType || mMovieUIModel.value?.isMovie() == true

    private fun shouldTryAnnounceIfMovieFails(throwable: Throwable): Boolean =
        mArgs.isUnknownType && throwable.isMovieNotFound()

    private fun Throwable.isMovieNotFound(): Boolean =
        this is NotFoundApiException || this is NotMovieApiException

    private fun updateMovieDetails() {
        mMovieDetails.value =
            MovieDetails(
                movieUIModel = mMovieUIModel.value,
                showFavorite = mArgs.showFavorite
            )
    }

    /**
     * Avoids emitting InProgress twice, for example when a movie query falls through to the
     * announcement query.
     */
    private fun emitInProgressState() {
        if (mMovieState.value != UiResource.InProgress) {
            mMovieState.value = UiResource.InProgress
        }
    }
}
