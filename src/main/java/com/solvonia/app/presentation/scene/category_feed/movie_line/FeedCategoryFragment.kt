/*
 * Shows a vertically snapping movie feed next to a horizontal strip of category groups, and fills
 * both from one view-model state stream. A view model is attached either from outside through
 * preInitFeed or, if that has not happened yet, from the injected instance in initAnyWay. Both
 * paths build the status cards and call bindUI, which needs the views and adapters set up in
 * onViewCreated. Each state emission flattens the groups into one list, records where each group
 * starts and ends in it, appends a status card and hands both lists to their adapters. Tapping a
 * category scrolls the feed to its group, and snapping the feed reselects the matching category,
 * while a coroutine polls every ten seconds during resume and asks for a refresh once a cached
 * voting end time has passed.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.model.data.MinPrice
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.carousel.ZoomCenterLayoutManager
import com.solvonia.app.presentation.base.view.fastScrollToPosition
import com.solvonia.app.presentation.navigation.showCalendar
import com.solvonia.app.presentation.navigation.showTagFilter
import com.solvonia.app.presentation.scene.ViewModelState.Status
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.items.ErrorItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedContentItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.HeaderItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.NotFoundItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.ProgressItem
import com.solvonia.app.presentation.scene.category_feed.category_line.CategoryFeedAdapter
import com.solvonia.app.presentation.utlis.FullScreenPagerSnapHelper
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.FeedCategoryUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDateRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type
import com.solvonia.app.presentation.utlis.extensions.toLocalDateTime
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.threeten.bp.LocalDateTime

class FeedCategoryFragment : BaseFragment() {

    /**
     * Injected instance, used only by initAnyWay when no view model was supplied through
     * preInitFeed.
     */
    @Inject
    lateinit var mFeedCategoryViewModel: FeedCategoryViewModel
    /**
     * A single holder that is reused: each state emission overwrites its value and passes it to
     * writeMinPrice.
     */
    private val minPrice: MinPrice = MinPrice()

    private lateinit var feedCategoryViewModel: FeedCategoryViewModel

    /**
     * Unlike initAnyWay, this does not call queryCategorizedFeed, so starting the load is left to
     * the caller. bindUI reads requireView and categoryFeedAdapter, so this must run after
     * onViewCreated.
     */
    fun preInitFeed(feedCategoryViewModel: FeedCategoryViewModel) {
        this.feedCategoryViewModel = feedCategoryViewModel
        // Set before bindUI runs, because bindUI returns at once while this flag is false.
        viewModelInitialized = true
        notFoundItem = NotFoundItem(this.feedCategoryViewModel)
        errorItem = ErrorItem(this.feedCategoryViewModel)
        progressItem = ProgressItem()
        bindUI(disposable)
    }

    /**
     * Does nothing once a view model is attached, so calling it after preInitFeed, or twice, binds
     * nothing a second time. Otherwise it uses the injected instance and starts the query before
     * binding.
     */
    fun initAnyWay() {
        if (!viewModelInitialized) {
            this.feedCategoryViewModel = mFeedCategoryViewModel
            viewModelInitialized = true
            feedCategoryViewModel.queryCategorizedFeed()
            notFoundItem = NotFoundItem(this.feedCategoryViewModel)
            errorItem = ErrorItem(this.feedCategoryViewModel)
            progressItem = ProgressItem()
            bindUI(disposable)
        }
    }

    /**
     * Guards each use of the lateinit feedCategoryViewModel in onResume, onPause and bindUI.
     */
    private var viewModelInitialized = false

    private lateinit var mainFeedAdapter: MainFeedAdapter
    private lateinit var categoryFeedAdapter: CategoryFeedAdapter

    private lateinit var pagerSnapHelper: FullScreenPagerSnapHelper
    private lateinit var zoomCenterLayoutMeneger: ZoomCenterLayoutManager

    private lateinit var errorItem: ErrorItem
    private lateinit var notFoundItem: NotFoundItem
    private lateinit var progressItem: ProgressItem

    /**
     * Kept so that startTicketsWatcher can cancel a running poll before it launches another.
     */
    private var mTicketsWatcherJob: Job? = null
    /**
     * The tickets and votings from the latest state, read by the poll. They are reset to null on
     * pause and after a refresh.
     */
    private var mLastKnownTickets: List<TicketUIModel>? = null
    private var mLastKnownVotings: List<TicketUIModel>? = null
    /**
     * The poll sleeps this many milliseconds (ten seconds) before each check.
     */
    private val TICKETS_WATCHER_INTERVAL_MS = 10000L
    /**
     * When true, the next state emission scrolls the feed to index 0 instead of restoring the
     * saved position, then clears the flag.
     */
    private var mShouldScrollToStart = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before the view exists, so mFeedCategoryViewModel is ready by the
        // time initAnyWay can use it.
        Injector.presentationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //AppsflyerV2
        AnalyticsV2.logEvent(requireContext(), "af_view_movie_list_screen")
        println("APPSFLYER: af_view_movie_list_screen")
        return inflater.inflate(R.layout.fragment_category_feed, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept in a field because bindUI subscribes to its positionSubject.
        pagerSnapHelper = FullScreenPagerSnapHelper()
        val rvMovie = requireView().findViewById<RecyclerView>(R.id.movieRecyclerView)
        pagerSnapHelper.attachToRecyclerView(rvMovie)
        context?.run {

            zoomCenterLayoutMeneger = ZoomCenterLayoutManager(this, shrinkFactor = .75, shrinkDistance = .95)
            rvMovie.layoutManager = zoomCenterLayoutMeneger
        }
        mainFeedAdapter = MainFeedAdapter()
        rvMovie.adapter = mainFeedAdapter
        // A limit of 0 means discarded holders of this view type are not pooled, so each one is
        // inflated fresh. This works only if MainFeedAdapter uses this layout id as the view type.
        requireView().findViewById<RecyclerView>(R.id.movieRecyclerView).recycledViewPool.setMaxRecycledViews(
            R.layout.item_category_feed_announcement_card, 0
        )

        // The category strip snaps with the stock PagerSnapHelper and scrolls horizontally.
        PagerSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.dateRecyclerView))
        val layoutManager2 = LinearLayoutManager(context)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL

        categoryFeedAdapter = CategoryFeedAdapter()
        requireView().findViewById<RecyclerView>(R.id.dateRecyclerView).layoutManager = layoutManager2
        requireView().findViewById<RecyclerView>(R.id.dateRecyclerView).adapter = categoryFeedAdapter

        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Index of the first visible feed item, saved on pause and applied by the next state emission
     * if the new list is long enough.
     */
    private var currentFeedPosition = 0
    private var mRestoreFeedPosition = false

    override fun onResume() {
        super.onResume()
        if (viewModelInitialized) {
            // A pending scroll-to-start request from the view model takes priority over restoring
            // the position. It is disabled right away so that it fires only once.
            if (feedCategoryViewModel.isFeedToStart()) {
                feedCategoryViewModel.feedToStartDisable()
                requireView()?.findViewById<RecyclerView>(R.id.movieRecyclerView)?.scrollToPosition(0)
            }
            // Tells the view model the screen is visible; onPause sends false.
            feedCategoryViewModel.viewOnResumeEvent.onNext(true)
        }
        // Runs even without a view model; in that case the poll just idles, because the cached
        // lists stay null.
        startTicketsWatcher()
    }

    override fun onPause() {
        if (viewModelInitialized) {
            feedCategoryViewModel.viewOnResumeEvent.onNext(false)
            val rvMovie = requireView()?.findViewById<RecyclerView>(R.id.movieRecyclerView)
            // Falls back to 0 when the layout manager is not a LinearLayoutManager.
            currentFeedPosition =
                (rvMovie?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            mRestoreFeedPosition = true
        }
        // Stopping also clears the cached lists, so after resume the poll waits for a fresh
        // emission.
        stopTicketsWatcher()
        super.onPause()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Nothing can be bound without a view model; preInitFeed and initAnyWay call this again
        // once one is attached.
        if (!viewModelInitialized) return

        val calendar = requireView().findViewById<ImageView>(R.id.calendar)
        // With a 250 ms debounce, only the last tap of a quick burst opens the calendar, and only
        // after 250 ms without further taps.
        disposable += calendar.clicks().debounce(250, TimeUnit.MILLISECONDS).subscribeBy(
            onError = this::handleCriticalError,
            onNext = {
                navigationManager.showCalendar(FilterDestinationUI.Main())
            }
        )

        val filter = requireView().findViewById<ImageView>(R.id.filter)
        disposable += filter.clicks().debounce(250, TimeUnit.MILLISECONDS).subscribeBy(
            onError = this::handleCriticalError,
            onNext = {
                navigationManager.showTagFilter(FilterDestinationUI.Main())
            }
        )

        val search = requireView().findViewById<ImageView>(R.id.search)
        // Search taps pass through the view model's showSearch transformer; this subscription only
        // handles errors.
        disposable += search.clicks()
            .compose(feedCategoryViewModel.showSearch()).subscribeBy(
                onError = this::handleCriticalError,
            )

        // A tap marks the category as selected and scrolls the feed to the group's positionStart,
        // which is its header when it has one.
        disposable += categoryFeedAdapter.onClickSubject.subscribeBy(
            onError = this::handleCriticalError,
            onNext = {
                categoryFeedAdapter.selectPosition = it
                categoryFeedAdapter.getItem(it)?.run {
                    requireView().findViewById<RecyclerView>(R.id.movieRecyclerView).fastScrollToPosition(zoomCenterLayoutMeneger,positionStart)
                }
            }
        )

        // A snap reselects the category only when the snapped index falls outside the selected
        // group's positionStart..positionEnd range. For example, with the group at 0..4, a snap to
        // 6 passes and a snap to 3 is dropped. If the selected position has no item, the filter
        // returns false.
        disposable += pagerSnapHelper.positionSubject.distinctUntilChanged().filter {
            categoryFeedAdapter.getItem(
                categoryFeedAdapter.selectPosition
            )?.run {
                !((positionStart <= it) && (it <= positionEnd))
            } ?: false
        }.subscribeBy(
            onError = this::handleCriticalError,
            onNext = {
                categoryFeedAdapter.selectByChildPosition(it)
            }
        )

        disposable += feedCategoryViewModel.categoryFeedData().subscribeBy(
            onError = this::baseHandleError,
            onNext = { state ->

                val feedList = LinkedList<FeedContentItem>()
                val dateTimeList = ArrayList<FeedCategoryUIModel>()
                
                // Store last known tickets and votings for auto-refresh check
                mLastKnownTickets = state.tickets
                mLastKnownVotings = state.votings

                state.collection.forEach {
                    // Example: group A has a header and 2 items, and group B has no header and 3
                    // items. A's header is at 0, so positionStart is 0 and positionEnd is 2. B's
                    // positionStart is 3 and its positionEnd is 5.
                    if(it.feedHeaderCard) {
                        feedList.add( HeaderItem(it) )
                        it.positionStart = feedList.size - 1
                    }else{
                        // Without a header, the group starts at the index its first item is about
                        // to get.
                        it.positionStart = feedList.size
                    }
                    feedList.addAll(it.feedItemList)
                    // A group with no header and no items ends up with positionEnd one below
                    // positionStart.
                    it.positionEnd = feedList.size - 1
                    dateTimeList.add(it)


                }

                addUIcard(state,feedList)

                mainFeedAdapter.setData(feedList)
                categoryFeedAdapter.setData(dateTimeList)
                pagerSnapHelper.findSnapView(zoomCenterLayoutMeneger)
                
                // Scroll to start if flag is set, otherwise restore the saved position
                if (mShouldScrollToStart) {
                    mShouldScrollToStart = false
                    requireView().findViewById<RecyclerView>(R.id.movieRecyclerView)?.scrollToPosition(0)
                } else if (mRestoreFeedPosition && (feedList.size - 1) >= currentFeedPosition) {
                    mRestoreFeedPosition = false
                    requireView().findViewById<RecyclerView>(R.id.movieRecyclerView)?.
                        scrollToPosition(currentFeedPosition)
                }


                val showTimeList: ArrayList<Int> = ArrayList()

                feedCategoryViewModel.getMinPrice().map {
                    it.map {
                        it.movie?.run {
                            showTimes?.map {
                                if(it.bonusAmount > 0) {
                                    showTimeList.add(it.bonusAmount)
                                }
                            }
                        }
                    }
                }
                minPrice.minPrice = if (showTimeList.isNotEmpty()) Collections.min(showTimeList) else 0
                feedCategoryViewModel.writeMinPrice(minPrice)
            }
        )
    }

    /**
     * Local errors are only logged.
     */
    override fun handleLocalError(exception: Exception) {
        Log.e(exception)
    }

    /**
     * Appends at most one status card after the content, so the group ranges set in bindUI stay
     * valid. The card is progress while loading, error on failure, and on DONE only when the list
     * is empty: not-found if any filter is applied, otherwise error. Afterwards the badges and the
     * calendar label are synced with the filter map.
     */
    private fun addUIcard(state: FeedCategoryViewModel.State, feedList: LinkedList<FeedContentItem>) {

        // Equal to the list size, so each add below appends to the end.
        val lastPosition = feedList.size
        when (state.status) {
            Status.IN_PROGRESS -> feedList.add(lastPosition, progressItem)
            Status.FAILED -> feedList.add(lastPosition, errorItem)
            Status.DONE ->
                if (feedList.isEmpty()) {
                    // The comparison with true makes a null map, or a map with no applied filter,
                    // count as false.
                    val isAtLeastOneFilterApply =
                        state.filtersList.value?.values?.any { it.isApplied() } == true
                    if (isAtLeastOneFilterApply) {
                        feedList.add(lastPosition, notFoundItem)
                    } else {
                        feedList.add(lastPosition, errorItem)
                    }
                }

            else -> Unit
        }

        // When the filter map is null, the badges and calendar keep their current look.
        state.filtersList.value?.let {

            // The calendar badge covers both the date filter and the time filter.
            requireView().findViewById<View>(R.id.calendarBadge)?.visibility =
                if (it[Type.DATE]?.isApplied() == true || it[Type.TIME]?.isApplied() == true
                ) VISIBLE else GONE

            // An applied date filter swaps the icon and shows the range's since date beside it.
            if (it[Type.DATE]?.isApplied() == true) {
                requireView().findViewById<ImageView>(R.id.calendar)
                    ?.setImageResource(R.drawable.ic_calendar)
                requireView().findViewById<TextView>(R.id.calendar_text)
                    ?.apply {
                        visibility = VISIBLE
                        text =
                            ((it[Type.DATE]?.value as? FilterDateRangeUIModel))?.since?.date
                                .toString()
                    }
            } else {
                requireView().findViewById<ImageView>(R.id.calendar)
                    ?.setImageResource(R.drawable.ic_calendar_dots)
                requireView().findViewById<TextView>(R.id.calendar_text)
                    ?.visibility = GONE
            }

            // The filter badge reflects only the tag-list filter.
            requireView().findViewById<View>(R.id.filterBadge)?.visibility =
                if (it[Type.FILTER_TAG_LIST]?.isApplied() == true)
                    VISIBLE else GONE
        }
    }
    
    /**
     * launchWhenResumed suspends the block while the lifecycle is below RESUMED; the job is also
     * cancelled explicitly in onPause.
     */
    private fun startTicketsWatcher() {
        // Cancel any existing job first to prevent duplicates
        mTicketsWatcherJob?.cancel()
        mTicketsWatcherJob = lifecycleScope.launchWhenResumed {
            checkTicketsAndVoting()
        }
    }
    
    private fun stopTicketsWatcher() {
        mTicketsWatcherJob?.cancel()
        mTicketsWatcherJob = null
        // Clear cached data when fragment is paused to avoid processing stale data
        mLastKnownTickets = null
        mLastKnownVotings = null
    }
    
    /**
     * Waits one interval and then checks. When both cached lists are null or empty, it just calls
     * itself again, so the loop ends only when the job is cancelled. Only voting end times are
     * compared; tickets only decide whether the check runs at all.
     */
    private suspend fun checkTicketsAndVoting() {
        delay(TICKETS_WATCHER_INTERVAL_MS)
        
        // Only check if we have data to check
        val tickets = mLastKnownTickets
        val votings = mLastKnownVotings
        if (tickets.isNullOrEmpty() && votings.isNullOrEmpty()) {
            // No data to check yet, schedule next check and continue
            checkTicketsAndVoting()
            return
        }
        
        val currentTime = LocalDateTime.now()
        var shouldRefresh = false
        
        // Check if any voting has expired
        mLastKnownVotings?.let { votings ->
            votings.forEach { voting ->
                voting.endTime?.let { endTime ->
                    endTime.toLocalDateTime()?.let { voteEndTime ->
                        if (currentTime.isAfter(voteEndTime)) {
                            shouldRefresh = true
                        }
                    }
                }
            }
        }
        
        // Clearing the cache makes later cycles idle until bindUI stores the lists from the
        // refreshed state, so one expired voting triggers only one refresh.
        if (shouldRefresh) {
            // Refresh the feed to get updated tickets/voting status
            feedCategoryViewModel.refreshFeed()
            
            // Clear cached data after refresh to prevent repeated refreshes
            mLastKnownTickets = null
            mLastKnownVotings = null
        }
        
        // Schedule next check
        checkTicketsAndVoting()
    }
}
