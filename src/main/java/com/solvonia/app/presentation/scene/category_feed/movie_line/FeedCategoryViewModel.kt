/*
 * Backs the category feed screen by turning reload, visibility, auth-token and theater signals
 * into one replayed feed query. It then combines that query's state with the theater and the
 * selected Main filters to emit State objects for the view. queryCategorizedFeed must run before
 * categoryFeedData, because it assigns the lateinit categoryFeedState that categoryFeedData reads.
 * mapFeedItem turns feed rows into adapter items, and each item receives this view model. Taps on
 * those items come back here and become navigation calls, favourite changes or viewed-marks, which
 * are forwarded to the data models.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.R
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.Label
import com.solvonia.app.model.data.MinPrice
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.ProfileTicketSeat
import com.solvonia.app.model.data.Tag
import com.solvonia.app.model.data.Technology
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.FilterDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.feedback.Message
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAnnouncementDetails
import com.solvonia.app.presentation.navigation.showBirthdayTicket
import com.solvonia.app.presentation.navigation.showBuyTickets
import com.solvonia.app.presentation.navigation.showCalendar
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.navigation.showMovieDetails
import com.solvonia.app.presentation.navigation.showPromos
import com.solvonia.app.presentation.navigation.showSearch
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.navigation.showTagFilter
import com.solvonia.app.presentation.navigation.showTicketDetails
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.adapter.items.AnnouncementItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedContentItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedInfoItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedItemListener
import com.solvonia.app.presentation.scene.category_feed.adapter.items.MovieItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.PromoItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.UncompletedProfileItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.VotingItem
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterHelper
import com.solvonia.app.presentation.scene.category_feed.search.FeedSearchFragment
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.utlis.UIModel.FeedCategoryUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.PromoUIModel
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type
import com.solvonia.app.presentation.utlis.UIModel.mapToUI
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.mapper.toUIModel
import com.solvonia.app.presentation.utlis.mapper.mapTechToUIModelMovieDetails
import com.solvonia.app.presentation.utlis.mapper.mapTechToUIModelWithVerticalSeparator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.realm.RealmList
import io.realm.RealmResults
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Serves as FeedItemListener for the adapter items and as FeedSearchFragmentListener for the
 * search screen. Most overrides forward directly to a NavigationManager extension or a data model.
 * Stored data is read and written through the injected models. The view model itself keeps only
 * its subjects, the filter helper and the query chain built by queryCategorizedFeed.
 */
class FeedCategoryViewModel @Inject constructor (
        private val authDataModel: AuthDataModel,
        internal val feedDataModel: FeedDataModel,
        private val movieDataModel: MovieDataModel,
        internal val navigationManager: NavigationManager,
        internal val resources: ResourcesProvider,
        internal val errorConsumer: ErrorConsumer,
        private val filterDataModel: FilterDataModel,
        private val ticketsDataModel: TicketsDataModel,
        private val mFeedback: Feedback
): BaseViewModel,
        FeedItemListener,
        FeedSearchFragment.FeedSearchFragmentListener {

    companion object{
        private const val logTag = "FeedCategory"
    }

    /**
     * Assigned only inside queryCategorizedFeed. Reading it through categoryFeedData before that
     * call throws UninitializedPropertyAccessException. Each later call to queryCategorizedFeed
     * replaces it with a newly built chain.
     */
    private lateinit var categoryFeedState: ConnectableObservable<ViewModelState>
    /**
     * Created eagerly from the injected filterDataModel. Property initializers run top to bottom,
     * so this one already exists when selectedFilterSubject is built from it.
     */
    val filterHelper: FilterHelper = FilterHelper(filterDataModel)
    /**
     * queryCategorizedFeed reads this subject twice: through the one-hour filter and through
     * withLatestFrom. That chain captures the instance present when it is built, so assigning a
     * new subject to this var later is not seen by an existing chain. Being a PublishSubject, it
     * delivers only to current subscribers and replays nothing.
     */
    var viewOnResumeEvent: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * observeFeed fills tickets and votings only for DONE states (CombinedStateMapper); other
     * states keep them as empty lists unless a caller assigns them.
     */
    class State (
            val status: ViewModelState.Status,
            val collection: List<FeedCategoryUIModel>,
            val filtersList: Opt<Map<Type, FilterSetUIModel>>,
            var tickets: List<TicketUIModel> = arrayListOf(),
            var votings: List<TicketUIModel> = arrayListOf()
    )

    /**
     * One snapshot of query status, theater id and filter list. observeFeed builds a new one
     * whenever any of its three sources emits.
     */
    internal data class FilterQuery(
            val status: ViewModelState.Status,
            val theaterId: String,
            val filterList: Opt<Map<Type, FilterSetUIModel>>
    )


    // =========================================
    // FeedItemListener Override
    // =========================================

    override fun navigateTicketDetails(transactionId: String) {
        // Opens the ticket screen for the given transaction id.
        navigationManager.showTicketDetails(transactionId)
    }

    override fun navigateMovieDetails(id: String) {
        // Called directly by items and also by onSearchItemSelected for movie results.
        navigationManager.showMovieDetails(id)
    }

    override fun navigateToAnnouncementDetails(id: String) {
        // Also reached from onSearchItemSelected for announcement results.
        navigationManager.showAnnouncementDetails(id)
    }

    override fun closeItem(adapterPosition: Int) {
        // Pushes the adapter position into onRemoveSubject. A PublishSubject drops positions sent
        // while nothing is subscribed.
        onRemoveSubject.onNext(adapterPosition)
    }


    override fun buyTickets() {
        // Navigation only, with no arguments; choosing a showing happens on the target screen.
        navigationManager.showBuyTickets()
    }

    override fun retryFeedQuery() {
        // Same effect as refreshFeed. The reload source sits before the one-hour filter, so a
        // retry is not blocked by the timer. It still produces a query only if the latest
        // visibility value is true.
        reloadFeedSubject.onNext(Unit)
    }

    override fun navigatePromo() {
        // Forwards to the promos screen with no item data.
        navigationManager.showPromos()
    }

    override fun navigateSupport() {
        // Same navigation as onNeedHelpSelected.
        navigationManager.showSupport()
    }

    override fun navigateAddContactDetails() {
        // Opens the birthday-ticket screen via the showBirthdayTicket extension.
        navigationManager.showBirthdayTicket()
    }

    override fun getMovieByUID(uid: String): Movie? {
        // Synchronous lookup; a null result is returned to the caller unchanged.
        return movieDataModel.getMovieByUID(uid)
    }

    override fun addToFavorite(id: String) {
        // autoConnect starts the request when subscribeBy subscribes. The empty onError stops
        // RxKotlin from throwing OnErrorNotImplementedException for an error reaching this
        // subscriber. The returned Disposable is not kept, so the request cannot be cancelled from
        // here.
        movieDataModel.addToFavorite(id)
            .connectableViewModelState(errorConsumer,
                true,
                resources.getString(R.string.main_feed_error))
            .autoConnect()
            .subscribeBy(onError = { })
    }

    override fun removeFromFavorite(id: String) {
        // Same wrapping as addToFavorite, except that no error message string is passed to
        // connectableViewModelState.
        movieDataModel.removeFavoriteMovie(id)
            .connectableViewModelState(errorConsumer,
                true)
            .autoConnect()
            .subscribeBy(onError = { })
    }

    override fun issueReport(uiModel: TicketUIModel, votingString: String): Observable<Boolean> {
        // Returns the data model's Observable as it is; nothing runs until the caller subscribes.
        return feedDataModel.issueReport(uiModel, votingString)
    }

    override fun markAsViewed(uId: String, cursor: String) {
        // Announcement variant: passes both the uid and the cursor and runs through the same
        // fire-and-forget wrapping as addToFavorite.
        movieDataModel.markAnnouncementsAsViewed(uId, cursor)
            .connectableViewModelState(errorConsumer,
                true,
                resources.getString(R.string.main_feed_error))
            .autoConnect()
            .subscribeBy(onError = { })
    }

    override fun markAsViewed(cursor: String) {
        // Voting variant: only the cursor is passed, and nothing here subscribes to or waits on
        // the call.
        movieDataModel.markVotingAsViewed(cursor)
    }

    // FeedSearchFragment.FeedSearchFragmentListener
    override fun onSearchItemSelected(item: FeedItem) {
        // Builds the full adapter item just to read its id. A FeedItem without a value therefore
        // throws here, as in mapFeedItem.
        val uiModel = mapFeedItem(item)
        // Only movie and announcement results navigate. Other item types, or a null id, leave the
        // search selection without effect.
        if (uiModel is MovieItem) uiModel.uiModel.id?.let(this::navigateMovieDetails)
        else if (uiModel is AnnouncementItem) uiModel.uiModel.id?.let(this::navigateToAnnouncementDetails)
    }


    // =========================================
    // Query Data Events
    // =========================================
    private val reloadFeedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Receives adapter positions from closeItem.
     */
    private val onRemoveSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * This must stay below filterHelper, which it reads during construction. cache() shares one
     * upstream subscription and replays every filter list to later subscribers. The map keys each
     * list by filter type (FilterSetsByType).
     */
    private val selectedFilterSubject: Observable<Opt<Map<Type, FilterSetUIModel>>> = filterHelper
        .getFilterListByTagObservableOpt(FilterDestinationUI.Main())
        .map<Opt<Map<Type, FilterSetUIModel>>> { filterList ->
            FilterSetsByType(filterList)
        }
        .cache()


    // =========================================
    // Internal Functions
    // =========================================

    override fun checkAuthToken() {
        // The value returned by authTokenOrError is not used here.
        authDataModel.authTokenOrError()
    }

    override fun clearFilters() {
        // Goes straight to the data model; the cached selectedFilterSubject changes only if the
        // helper's observable emits again.
        filterDataModel.deleteFilter()
    }

    override fun openFilters() {
        // Opens the tag filter screen if at least one tag-list filter is stored for the Main
        // destination; otherwise it opens the calendar.
        if (filterDataModel.filterListByTag(FilterDestinationUI.Main(), Type.FILTER_TAG_LIST).firstOrNull()!= null){
            navigationManager.showTagFilter(FilterDestinationUI.Main())
        } else {
            navigationManager.showCalendar(FilterDestinationUI.Main())
        }
    }

    override fun showLogin(){
        // Plain navigation to login.
        navigationManager.showLogin()
    }

    fun refreshFeed() {
        // Triggers a new query the same way as retryFeedQuery.
        reloadFeedSubject.onNext(Unit)
    }

    /**
     * lastQueryTime is a local captured by the lambdas, so each call gets its own one-hour timer
     * starting at 0. That means the first resume event always passes. quickLoad is fixed per call.
     */
    fun queryCategorizedFeed(quickLoad: Boolean = false): Observable<ViewModelState> {
        //Query Feed every hour if the `main_feed` screen appears
        var lastQueryTime = 0L
        // One hour is 3,600,000 ms. The current time is read again for each event.
        val positionRefreshTimeout = TimeUnit.HOURS.toMillis(1)

        // Automatically refresh feed if feed not loaded in last hour
        val onResumeFilteredByCacheTime = viewOnResumeEvent
            .filter {
                // Resume events pass only while the current time is at or past lastQueryTime.
                // Example: a visible event at T sets lastQueryTime to T + 3,600,000, and this
                // filter then drops further resume events until that time passes or lastQueryTime
                // is set back to 0.
                System.currentTimeMillis() >= lastQueryTime
            }.doOnNext { isVisible ->
                if (isVisible) { //Main FeedScreen visible, keep the feed until the timeout passes
                    lastQueryTime = System.currentTimeMillis() + positionRefreshTimeout
                }
            }

        // combineLatest emits only after all four sources have emitted. startWith(Unit) gives the
        // reload source its first value, so the first resume event that passes the filter can
        // start a query. Example: a visible event at T passes, sets the timer and queries. A
        // visible event at T + 10 minutes is dropped. A reload or theater change at T + 10 minutes
        // still re-emits with the last values. withLatestFrom subscribes to viewOnResumeEvent
        // before its upstream, so it already holds the current event when that event arrives
        // through combineLatest. If that value is false, the timer resets and no query is made.
        // With quickLoad, each new FeedQueryParams gets quickLoadQuantity 2 before the request.
        // flatMap keeps earlier requests running alongside newer ones.
        Observable.combineLatest(
            // New Feed query issued via Refresh Signal
            reloadFeedSubject
                .startWith(Unit),
            onResumeFilteredByCacheTime,
            authDataModel.authTokenObservable(),
            feedDataModel.feedTheaterIdObservable()
        ){ _, _, authToken, theaterId -> FeedDataModel.FeedQueryParams(theaterId, authToken.value) }
            .withLatestFrom(this.viewOnResumeEvent) { queryParams, isVisible -> queryParams to isVisible }
            .doOnNext { (_, isVisible) ->
                // Main feed screen hidden, invalidate cache
                if (!isVisible) lastQueryTime = 0L
            }
            .filter { (_, isVisible) -> isVisible }
            .flatMap { (queryParams, _) ->
                feedDataModel.queryCategoryFeed(queryParams.apply { if (quickLoad) quickLoadQuantity = 2 })
                    .connectableViewModelState(errorConsumer,
                        true,
                        resources.getString(R.string.main_feed_error))
                    .autoConnect()
            }
            .replay(1)
            .also {
                // replay(1) keeps the latest ViewModelState, so a subscriber arriving later
                // through categoryFeedData gets the most recent state at once. The field is set
                // before connect so that categoryFeedData can already reach this chain.
                this.categoryFeedState = it
            }
            .also {
                // connect subscribes upstream immediately, so queries run even before anyone
                // observes. The Disposable it returns is not kept.
                it.connect()
            }

        // Returns the same connected instance that categoryFeedData will compose on.
        return categoryFeedState
    }

    /**
     * Each Unit opens search with this view model as the FeedSearchFragmentListener, so a chosen
     * result comes back to onSearchItemSelected.
     */
    fun showSearch(): ObservableTransformer<Unit, Unit> = ObservableTransformer { it.map { navigationManager.showSearch(this) } }

    /**
     * Returns tag titles joined by " | ". It leaves out the three fixed titles below, any tag
     * named like one of the technologies, and the label's title. Example: technologies [IMAX],
     * label "Premiere", tags [3D, IMAX, Premiere, Drama, Comedy] give "Drama | Comedy"
     * (TagToCharSequenceMapper keeps each title as it is). When no tags remain, the result is an
     * empty string.
     */
    private fun mapTagToUIModel(label: Label?, techs: RealmList<Technology>, tags: RealmList<Tag>): String {
        // Unique technology names, converted with toString(), used below to drop tags that repeat
        // a technology.
        val technologies = arrayListOf<String>()
        for (tech in techs){
            // The contains check keeps each name once, in first-seen order.
            if (!technologies.contains(tech.nameAggrTechnology.toString())) technologies.add(tech.nameAggrTechnology.toString())
        }
        val tagList = arrayListOf<String>()
        for (tag in tags){
            // Exact, case-sensitive match on the title; a tag whose text differs only in case from
            // a listed title is kept.
            when (tag.title){
                "2D"->{}
                "3D"->{}
                "Українською"->{}
                else -> {
                    // With a null label the right-hand comparison is against null, so no tag is
                    // dropped because of the label.
                    if (!technologies.contains(tag.title) && tag.title != label?.title) tagList.add(tag.title)
                }
            }
        }
        // Joins the remaining titles in their original order.
        return tagList.joinToString(" | ", transform = TagToCharSequenceMapper)
    }

    private fun mapLabelToUIModel(label: Label) : FavoriteMoviesViewModel.LabelUIModel{
        // Only the label's title is lower-cased, using the default locale, before it is compared
        // with each LabelType.title as it stands. The first matching branch wins. Every branch
        // stores the original label.title, not the lowered one.
        return when (label.title.toLowerCase()) {
            FavoriteMoviesViewModel.LabelType.SALE.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.SALE, label.title)}
            FavoriteMoviesViewModel.LabelType.DISCOUNT.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.DISCOUNT, label.title)}
            FavoriteMoviesViewModel.LabelType.LANGUAGE.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.LANGUAGE, label.title)}
            FavoriteMoviesViewModel.LabelType.AUF_DEUTSCH.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.AUF_DEUTSCH, label.title)}
            FavoriteMoviesViewModel.LabelType.EN_FRANCAIS.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.EN_FRANCAIS, label.title)}
            FavoriteMoviesViewModel.LabelType.IN_ITALIANO.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.IN_ITALIANO, label.title)}
            FavoriteMoviesViewModel.LabelType.IN_ENGLISH.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.IN_ENGLISH, label.title)}
            FavoriteMoviesViewModel.LabelType.MOM.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.MOM, label.title)}
            FavoriteMoviesViewModel.LabelType.EXCLUSIVE.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.EXCLUSIVE, label.title)}
            FavoriteMoviesViewModel.LabelType.EXCLUSIVE_IMAX.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.EXCLUSIVE_IMAX, label.title)}
            FavoriteMoviesViewModel.LabelType.EXCLUSIVE_IMAX_SECOND.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.EXCLUSIVE_IMAX_SECOND, label.title)}
            FavoriteMoviesViewModel.LabelType.PREMIERE.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.PREMIERE, label.title)}
            FavoriteMoviesViewModel.LabelType.SUBTITLES.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.SUBTITLES, label.title)}
            FavoriteMoviesViewModel.LabelType.UA_SUBTITLES.title ->{
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.UA_SUBTITLES, label.title)}
            else -> {
                // Any title that matches no branch keeps its text under the DEFAULT type.
                FavoriteMoviesViewModel.LabelUIModel(FavoriteMoviesViewModel.LabelType.DEFAULT, label.title)
            }
        }
    }

    fun categoryFeedData(): Observable<State> {
        // Each call composes a new observeFeed, so each subscriber gets its own combineLatest and
        // mapper subscriptions. They all share the single replayed query chain.
        return categoryFeedState
            .compose(observeFeed())
    }

    /**
     * No State is produced until the query state, the theater id and the filter list have each
     * emitted at least once. Because selectedFilterSubject is cached, a later subscriber gets the
     * last filter list immediately instead of waiting for a new one.
     */
    private fun observeFeed(): ObservableTransformer<ViewModelState, State> = ObservableTransformer { stateObservable ->
        val queryFilterList = Observable.combineLatest(
            // ViewModel Query State
            stateObservable,
            // Theater Position Requirement for query
            feedDataModel.feedTheaterIdObservable(),
            // Filter List used for Query
            selectedFilterSubject
        ) { queryState: ViewModelState, theaterId: String, filterList: Opt<Map<Type, FilterSetUIModel>> ->
            FilterQuery(
                queryState.status,
                theaterId,
                filterList
            )
        }

        // For each FilterQuery, ObserveFeedQueryMapper subscribes to the stored feed for its filter
        // and tags every collection with that query's status and filter list. flatMap keeps earlier
        // feed subscriptions alive, so States from several queries can interleave.
        queryFilterList.flatMap(ObserveFeedQueryMapper(this))
    }

    /**
     * The when is used as an expression, so every FeedItem.Value subtype needs a branch; a new
     * subtype will not compile until one is added here. An item without a value throws.
     */
    internal fun mapFeedItem(item: FeedItem): FeedContentItem {
        // Every branch reads item.value again with an explicit cast to its subtype. Each item
        // receives this view model as its first argument.
        return when (item.value!!) {
            is FeedItem.Value.VoitingItemValue -> {
                // Voting items keep item.cursor. When extra is null, age and poster become the
                // text "null", because toString() is called on a null value.
                VotingItem(
                    this,
                    TicketUIModel(
                        transactionId = (item.value as FeedItem.Value.VoitingItemValue).voiting.transactionId,
                        transactionDate = (item.value as FeedItem.Value.VoitingItemValue).voiting.transactionDate,
                        theaterId = (item.value as FeedItem.Value.VoitingItemValue).voiting.theaterId,
                        theaterName = (item.value as FeedItem.Value.VoitingItemValue).voiting.theaterName,
                        hallId = (item.value as FeedItem.Value.VoitingItemValue).voiting.hallId,
                        hallName = (item.value as FeedItem.Value.VoitingItemValue).voiting.hallName,
                        movieId = (item.value as FeedItem.Value.VoitingItemValue).voiting.realMovieId,
                        movieDate = (item.value as FeedItem.Value.VoitingItemValue).voiting.movieDate,
                        movieName = (item.value as FeedItem.Value.VoitingItemValue).voiting.movieName,
                        showtimeId = (item.value as FeedItem.Value.VoitingItemValue).voiting.showtimeId,
                        status = (item.value as FeedItem.Value.VoitingItemValue).voiting.status,
                        paymentStatus = (item.value as FeedItem.Value.VoitingItemValue).voiting.paymentStatus,
                        technology = (item.value as FeedItem.Value.VoitingItemValue).voiting.technology,
                        seats = (item.value as FeedItem.Value.VoitingItemValue).voiting.seats.map(ProfileTicketSeat::mapToUI),
                        items = (item.value as FeedItem.Value.VoitingItemValue).voiting.items,
                        age = (item.value as FeedItem.Value.VoitingItemValue).voiting.extra?.ageLimit.toString(),
                        poster = (item.value as FeedItem.Value.VoitingItemValue).voiting.extra?.bigPoster.toString(),
                        endTime = (item.value as FeedItem.Value.VoitingItemValue).voiting.movieEndDate
                    ),
                    item.cursor,
                    this
                )
            }
            is FeedItem.Value.TicketValue -> {
                // Unlike voting items, ticket items get no cursor and no second listener argument.
                // The seat and extra mapping is otherwise the same as for votings.
                com.solvonia.app.presentation.scene.category_feed.adapter.items.TicketItem(
                    this,
                    TicketUIModel(
                        transactionId = (item.value as FeedItem.Value.TicketValue).ticket.transactionId,
                        transactionDate = (item.value as FeedItem.Value.TicketValue).ticket.transactionDate,
                        theaterId = (item.value as FeedItem.Value.TicketValue).ticket.theaterId,
                        theaterName = (item.value as FeedItem.Value.TicketValue).ticket.theaterName,
                        hallId = (item.value as FeedItem.Value.TicketValue).ticket.hallId,
                        hallName = (item.value as FeedItem.Value.TicketValue).ticket.hallName,
                        movieId = (item.value as FeedItem.Value.TicketValue).ticket.realMovieId,
                        movieDate = (item.value as FeedItem.Value.TicketValue).ticket.movieDate,
                        movieName = (item.value as FeedItem.Value.TicketValue).ticket.movieName,
                        showtimeId = (item.value as FeedItem.Value.TicketValue).ticket.showtimeId,
                        status = (item.value as FeedItem.Value.TicketValue).ticket.status,
                        paymentStatus = (item.value as FeedItem.Value.TicketValue).ticket.paymentStatus,
                        technology = (item.value as FeedItem.Value.TicketValue).ticket.technology,
                        seats = (item.value as FeedItem.Value.TicketValue).ticket.seats.map(ProfileTicketSeat::mapToUI),
                        items = (item.value as FeedItem.Value.TicketValue).ticket.items,
                        age = (item.value as FeedItem.Value.TicketValue).ticket.extra?.ageLimit.toString(),
                        poster = (item.value as FeedItem.Value.TicketValue).ticket.extra?.bigPoster.toString(),
                        endTime = (item.value as FeedItem.Value.TicketValue).ticket.movieEndDate
                    )
                )
            }
            is FeedItem.Value.MovieValue -> {
                // Only the first trailer is kept, and it is null when the list is empty. technology
                // uses the vertical-separator mapper here, while announcements use the details
                // mapper.
                MovieItem(this, FavoriteMoviesViewModel.MovieUIModel(
                    id = (item.value as FeedItem.Value.MovieValue).movie.id,
                    uid = (item.value as FeedItem.Value.MovieValue).movie.uid,
                    name = (item.value as FeedItem.Value.MovieValue).movie.name,
                    sinceDate = (item.value as FeedItem.Value.MovieValue).movie.sinceDate,
                    endDate = (item.value as FeedItem.Value.MovieValue).movie.endDate,
                    ageLimit = (item.value as FeedItem.Value.MovieValue).movie.ageLimit,
                    bigPoster = (item.value as FeedItem.Value.MovieValue).movie.bigPoster,
                    posterHQ = (item.value as FeedItem.Value.MovieValue).movie.posterHQ,
                    technology = mapTechToUIModelWithVerticalSeparator((item.value as FeedItem.Value.MovieValue).movie.technologies, resources),
                    detailsTechnology = mapTechToUIModelMovieDetails((item.value as FeedItem.Value.MovieValue).movie.technologies, resources),
                    tags = mapTagToUIModel((item.value as FeedItem.Value.MovieValue).movie.label, (item.value as FeedItem.Value.MovieValue).movie.technologies, (item.value as FeedItem.Value.MovieValue).movie.tags),
                    label = ((item.value as FeedItem.Value.MovieValue).movie.label)?.let { mapLabelToUIModel(it) },
                    trailer = (item.value as FeedItem.Value.MovieValue).movie.trailers.firstOrNull()?.trailer,
                    showTimes = (item.value as FeedItem.Value.MovieValue).movie.showTimes
                ))
            }
            is FeedItem.Value.AnnouncementValue -> {
                // Announcements default a null isFavorite to false, carry the cursor, and do not
                // set showTimes or detailsTechnology, unlike movies.
                AnnouncementItem(this, FavoriteMoviesViewModel.MovieUIModel(
                    id = (item.value as FeedItem.Value.AnnouncementValue).announcement.id,
                    uid = (item.value as FeedItem.Value.AnnouncementValue).announcement.uid,
                    name = (item.value as FeedItem.Value.AnnouncementValue).announcement.name,
                    sinceDate = (item.value as FeedItem.Value.AnnouncementValue).announcement.sinceDate,
                    endDate = (item.value as FeedItem.Value.AnnouncementValue).announcement.endDate,
                    bigPoster = (item.value as FeedItem.Value.AnnouncementValue).announcement.bigPoster,
                    isFavorite = (item.value as FeedItem.Value.AnnouncementValue).announcement.isFavorite ?: false,
                    technology = mapTechToUIModelMovieDetails((item.value as FeedItem.Value.AnnouncementValue).announcement.technologies, resources),
                    posterHQ = (item.value as FeedItem.Value.AnnouncementValue).announcement.posterHQ,
                    tags = mapTagToUIModel((item.value as FeedItem.Value.AnnouncementValue).announcement.label, (item.value as FeedItem.Value.AnnouncementValue).announcement.technologies, (item.value as FeedItem.Value.AnnouncementValue).announcement.tags),
                    label = ((item.value as FeedItem.Value.AnnouncementValue).announcement.label)?.let { mapLabelToUIModel(it) },
                    ageLimit = (item.value as FeedItem.Value.AnnouncementValue).announcement.ageLimit,
                    trailer = (item.value as FeedItem.Value.AnnouncementValue).announcement.trailers.firstOrNull()?.trailer
                ), item.cursor)
            }
            is FeedItem.Value.FeedInfoItemValue -> {
                // The feed info payload is converted with its toUIModel mapper.
                FeedInfoItem(this, (item.value as FeedItem.Value.FeedInfoItemValue).feedInfoItem.toUIModel())
            }
            is FeedItem.Value.PromocodeValue -> {
                // The promo value's content is not read; the item always gets a default
                // PromoUIModel.
                PromoItem(this, PromoUIModel())
            }
            is FeedItem.Value.UncompletedProfileValue -> {
                // Needs no data from the feed item.
                UncompletedProfileItem(this)
            }
        }
    }

    fun isFeedToStart(): Boolean {
        // Reads the data model's feed-to-start flag.
        return feedDataModel.isFeedToStart()
    }

    fun feedToStartDisable() {
        // Clears the flag through the data model; nothing here sets it back to true.
        feedDataModel.setFeedToStart(false)
    }

    fun getMinPrice(): List<RealmResults<FeedItem>> {
        // Passes the data model's list of result sets through unchanged.
        return feedDataModel.findMinPrice()
    }

    fun writeMinPrice(price: MinPrice) {
        // Writes the price through the data model; the return simply passes on its Unit result.
        return feedDataModel.writeMinPrice(price)
    }

    fun onError(error: String) {
        // Shows the error text as given in a snackbar whose action lambda does nothing.
        mFeedback.show(
            Message.SnackBar(
                data = Feedback.Data(
                    text = TextResource(error),
                    action = { }
                )
            )
        )
    }

    fun onNeedHelpSelected() {
        // Same destination as navigateSupport.
        navigationManager.showSupport()
    }
}
