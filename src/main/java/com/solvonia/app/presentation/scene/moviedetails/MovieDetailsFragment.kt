/*
 * Shows one movie's details and its showtimes, using a MovieDetailsViewModel that a Dagger-backed
 * factory supplies. newInstance stores the start arguments as a Gson JSON string, and onCreate
 * parses them back, logs an analytics event and hands them to the view model. onViewCreated builds
 * a MovieDetailUiHelper around the date and showtime adapters, then observes the view model's
 * LiveData for loading and error state, panel visibility and one-shot events. bindUI wires clicks
 * and Rx streams into the CompositeDisposable it receives. Each time the movie state reaches Done,
 * setupFilters subscribes to the view model's filter stream and re-filters the showtimes shown in
 * both adapters.
 */
package com.solvonia.app.presentation.scene.moviedetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.model.data.Theater
import com.solvonia.app.presentation.activity.MovieTrailerActivity
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.helper.ArgsHeper
import com.solvonia.app.presentation.navigation.showByShowTime
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.UiResource
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.dialog.CustomDialog
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.FilterDateRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterTagListUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTimeRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.gone
import com.solvonia.app.presentation.utlis.extensions.saveToClip
import com.solvonia.app.presentation.utlis.extensions.show
import com.solvonia.app.presentation.utlis.extensions.showToastCenter
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_movie_details.view.*

class MovieDetailsFragment : BaseFragment(R.layout.fragment_movie_details) {

    companion object {

        /**
         * Bundle key under which the JSON form of MovieDetailsViewModel.InitialArgs is stored.
         */
        private const val INITIAL_ARGS = "INITIAL_ARGS"

        /**
         * Puts a single argument into the bundle: InitialArgs serialized with ArgsHeper.gson.
         * onCreate parses it with the same Gson instance, so both sides depend on the InitialArgs
         * shape. For example, newInstance("42", true) stores movie id "42", showFavourite true,
         * isUnknownType false and a null theaterId.
         */
        fun newInstance(id: String,
                        showFavourite: Boolean,
                        isUnknownType: Boolean = false,
                        theaterId: String? = null): MovieDetailsFragment {
            val fragment = MovieDetailsFragment()

            val initialArgs = MovieDetailsViewModel.InitialArgs(id, showFavourite, isUnknownType, theaterId)
            val strInitialArgs = ArgsHeper.gson.toJson(initialArgs)
            val bundle = Bundle().apply {
                putString(INITIAL_ARGS, strInitialArgs)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // Current subscription to the view model's filter list. setupFilters disposes it before
    // creating a new one, so repeated Done states do not stack subscriptions.
    private var filtersObservable: Disposable? = null
    // Subscription to openFiltersButton clicks, rebuilt on every filter emission. The previous one
    // is removed from the disposable container first, and CompositeDisposable.remove also disposes
    // it.
    private var filterClicksDisposable: Disposable? = null
    lateinit var mViewModel: MovieDetailsViewModel
    // Tied to the current view hierarchy and set to null in onDestroyView. Callers that use !!
    // assume the view is alive.
    private var movieDetailHelper: MovieDetailUiHelper? = null
    // Dates for the selected movie. Its item clicks deliver the showtime list that fills
    // adapterShowTime in bindUI.
    private var dateAdapter = DateAdapter()
    private val adapterShowTime = ShowTimePreviewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and returns the injector's MovieDetailsViewModel.
        // ViewModelProvider keeps one instance per owner, so create runs only when this fragment
        // has no stored view model yet.
        mViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return Injector.presentationComponent().movieDetailsViewModel() as T
            }
        }).get(MovieDetailsViewModel::class.java)

        // The Boolean handed back reports whether back was handled. An expanded showtime panel is
        // collapsed through the view model and reports true. Otherwise the view model is asked
        // only when this fragment's tag equals appTag, and false is returned in every other case.
        setOnBackAction {
            return@setOnBackAction if (requireView().scroll.isExpand) {
                mViewModel.onShowTimesLayoutVisibility(false)
                true
            } else {
                if (appTag.equals(tag)) {
                    if (mViewModel.onBackAction()) {
                        return@setOnBackAction true
                    }
                }
                false
            }

        }

        // The !! means a fragment built without newInstance has no INITIAL_ARGS and fails here.
        val args: MovieDetailsViewModel.InitialArgs =
            ArgsHeper.gson.fromJson(arguments?.getString(INITIAL_ARGS)!!, MovieDetailsViewModel.InitialArgs::class.java)
        // The analytics event is logged before the view model receives the args, once per
        // onCreate.
        analytics(args.movieId)
        mViewModel.onCreate(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adds status-bar height as top padding on scroll, so the content starts below the status
        // bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(
                requireView().scroll
            )

        dateAdapter.ignoreNextPositionClear(true)
        movieDetailHelper = MovieDetailUiHelper(
            view,
            resources, requireContext()
        )

        // The theater name replaces the button text only when the view model returns a theater.
        // Otherwise the layout's own text stays.
        val theater: Theater? = mViewModel.feedTheaterID()
        if(theater != null){
            requireView().theaterButton.text = theater.name
        }


        movieDetailHelper?.setupDateAdapter(context, dateAdapter)
        movieDetailHelper?.setupSessionsAdapter(requireContext(), adapterShowTime)

        // Hiding the previews goes through the view model rather than the helper, so screenState
        // remains the single place that decides the panel's visibility.
        requireView().scroll.actionHidePreviews = {
            mViewModel.onShowTimesLayoutVisibility(false)
        }

        requireView().scroll.actionSetAlpha = {
            movieDetailHelper?.setAlpha(it)
        }

        // The base call comes after the helper, the adapters and the scroll callbacks are set.
        // Anything the base class does on view creation therefore finds them ready.
        super.onViewCreated(view, savedInstanceState)

        // Movie details are rendered only when the emitted state carries a non-null movieUIModel.
        mViewModel.movieDetails().observe(viewLifecycleOwner) {
            Log.d("movieState", "movieDetails().observe")
            it.movieUIModel?.let { it1 -> movieDetailHelper?.setupMovieDetails(it1, it.showFavorite, activity) }
        }

        mViewModel.movieUIModel().observe(viewLifecycleOwner) {
        }
        // Initial and InProgress show the shimmer placeholder. Done hides it, reveals the
        // description and calls setupFilters. Failed shows the error layout and hides the button
        // group. Done can arrive more than once, for example after a retry, which is why
        // setupFilters replaces its earlier subscription.
        mViewModel.movieState().observe(viewLifecycleOwner, object : Observer<UiResource<Boolean>> {
            override fun onChanged(it: UiResource<Boolean>?) {
                when (it) {
                    is UiResource.Initial, is UiResource.InProgress -> {
                        Log.d("movieState InProgress")
                        requireView().errorLayout.visibility = View.GONE
                        requireView().buttonGroup.visibility= View.VISIBLE
                        requireView().descriptionLayout.visibility = View.GONE
                        requireView().shimmerViewContainer.startShimmer()
                        requireView().shimmerViewContainer.visibility = View.VISIBLE
                    }

                    is UiResource.Done -> {
                        Log.d("movieState Done; observer hash: ${hashCode()}")
                        requireView().errorLayout.visibility = View.GONE
                        requireView().buttonGroup.visibility= View.VISIBLE
                        requireView().descriptionLayout.visibility = View.VISIBLE
                        requireView().shimmerViewContainer.stopShimmer()
                        requireView().shimmerViewContainer.visibility = View.GONE
                        setupFilters()
                    }

                    is UiResource.Failed -> {
                        Log.d("movieState Failed")

                        requireView().errorLayout.visibility = View.VISIBLE
                        requireView().shimmerViewContainer.stopShimmer()
                        requireView().shimmerViewContainer.visibility = View.GONE
                        requireView().buttonGroup.visibility= View.GONE
                    }
                }
            }
        }
        )


        mViewModel.showFavourite().observe(viewLifecycleOwner) {
            requireView().movie_description_favorite_container.isVisible = it
        }

        // Each event runs its action only when getContentIfNotHandled returns content.
        // Re-observing the same LiveData, for example after the view is recreated, does not repeat
        // a share, a trailer or a dialog.
        mViewModel.eventShare().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { model ->
                shareMovie(model)
            }
        }

        mViewModel.eventShowTrailer().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { model ->
                showTrailer(model)
            }
        }

        mViewModel.eventShowCustomDialog().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { model ->
                CustomDialog.show(requireContext(), model)
            }
        }

        mViewModel.screenState().observe(viewLifecycleOwner) {
            Log.d("movieState", "screenState observe ${it}" )
            // Previews open only when there is data and the panel was requested. showPreviews is
            // posted to chooseSession so it runs after pending layout, and the button animates
            // out. In the other case the previews close and the button animates in only if data
            // exists.
            if (it.hasData && it.showTimesLayoutVisible) {
                requireView().chooseSession.post {
                    movieDetailHelper!!.showPreviews(requireActivity())
                }
                requireView().chooseSession.animButton(false)
            } else {
                movieDetailHelper!!.hidePreviews()
                requireView().chooseSession.animButton(it.hasData)
            }
        }

        // isProgress toggles both the overlay surface and the progress bar together.
        mViewModel.showTimeState().observe(viewLifecycleOwner) {
            if (it.isProgress) {
                requireView().surfaceShowTimeProgress.show()
                requireView().ShowTimeProgressBar.show()
            } else {
                requireView().surfaceShowTimeProgress.gone()
                requireView().ShowTimeProgressBar.gone()
            }
        }
    }

    // Releases the helper, which holds the destroyed view, before the base class tears down.
    override fun onDestroyView() {
        movieDetailHelper = null
        super.onDestroyView()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        requireView().retry.setOnClickListener {
            mViewModel.onRetryClick()
        }

        requireView().allSessions.setOnClickListener {
            mViewModel.onAllSessionClick()
        }

        requireView().chooseSession.setOnClickListener {
            mViewModel.onShowTimesLayoutVisibility(true)
        }

        requireView().actionTagFilter.setOnClickListener {
            mViewModel.onTagFilterClick()
        }

        requireView().clearFiltersButton.setOnClickListener {
            mViewModel.clearFilterList()
        }

        requireView().actionShare.setOnClickListener {
            mViewModel.onShareClick()
        }

        requireView().imageView.setOnClickListener {
            mViewModel.onShowTrailerClick()
        }

        // Long-pressing copies the title text to the clipboard and shows a centered toast.
        // Returning true marks the long click as consumed, so no click follows it.
        requireView().title.setOnLongClickListener {
            saveToClip(requireView().title)
            showToastCenter(context, R.string.movie_details_copy_title)
            true
        }

        requireView().originName.setOnLongClickListener {
            saveToClip(requireView().originName)
            showToastCenter(context, R.string.movie_details_copy_title)
            true
        }

        // Setting any listener makes movieLayout clickable, so taps on it stop there instead of
        // reaching the views behind it.
        requireView().movieLayout.setOnClickListener {
            // intentionally empty
        }

        // The close button collapses an expanded panel first. Only when the panel is already
        // collapsed does it report onCloseChooseSessionClick.
        requireView().closeChooseSession.setOnClickListener {
            requireView().scroll.let {
                if (it.isExpand) {
                    mViewModel.onShowTimesLayoutVisibility(false)
                }
                else {
                    mViewModel.onCloseChooseSessionClick()
                }
            }
        }

        // debounce emits the last click only after 250 ms pass with no further click, so a burst
        // of taps opens the time filter once.
        disposable += requireView().actionTimeFilter.clicks()
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeBy {
                mViewModel.onTimerFilterClick()
            }


        // selectShowTime turns each clicked showtime into a Triple of age status, age data and
        // showtime. OK navigates straight to the showtime. ASK shows the age prompt with that same
        // navigation as its callback. NO_USER opens login, tagged with this fragment's class.
        // BLOCK shows the too-young dialog.
        disposable += adapterShowTime.onItemClicks().compose(mViewModel.selectShowTime())
            .subscribeBy(
                onError = this@MovieDetailsFragment::handleCriticalError,
                onNext = {
                    when (it.first) {
                        MovieDetailsViewModel.AgeStatus.OK -> navigationManager.showByShowTime(
                            it.third.showtimeId, it.third.movieId,it.third.theaterId
                        )
                        MovieDetailsViewModel.AgeStatus.ASK -> showAskAgeFragment(it.second, { navigationManager.showByShowTime(it.third.showtimeId, it.third.movieId,it.third.theaterId) })
                        MovieDetailsViewModel.AgeStatus.NO_USER -> navigationManager.showLogin(String.getAppTag(MovieDetailsFragment::class))
                        MovieDetailsViewModel.AgeStatus.BLOCK -> showTooYoungDialog(it.second)
                    }
                },
            )


        // Each date click delivers that date's showtimes. The header formats their count, so 3
        // showtimes produce movie_details_sessions with 3, and the list replaces the showtime
        // adapter's data.
        disposable += dateAdapter.onItemClicks().subscribeBy(
            onError = this@MovieDetailsFragment::handleCriticalError,
            onNext = {
                Log.d("movieState", "dateAdapter.onItemClicks ${it.size}")
                requireView().sessionsTitle.text = resources.getString(R.string.movie_details_sessions, it.size)

                adapterShowTime.setData(it)
            },
        )


        // throttleFirst passes the first tap and drops the others for 500 ms. Each tap maps to the
        // current movie model and flips the button's selected state right away. When the request
        // fails, the error handler flips it back.
        disposable += requireView().addFavoriteAction.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map {
                mViewModel.mMovieUIModel.value!!
            }.doOnNext {
            requireView().addFavoriteAction.isSelected = !requireView().addFavoriteAction.isSelected

        }.subscribeBy(
            onError = this@MovieDetailsFragment::handleCriticalError,
            onComplete = {
            },
            onNext = {
                if (mViewModel.isExistToken()) {
                    // The favorite request goes into dataDisposable, not into the container passed
                    // to bindUI.
                    val dis = dataDisposable
                    dis += mViewModel.changeMovieFavoriteFlag(it)
                        .subscribeBy(
                            onError = {
                                //undo changing
                                requireView().addFavoriteAction?.let {
                                    it.isSelected = !it.isSelected
                                }

                            })
                    bindAddMovieToFavoriteState(disposable)
                } else {
                    mViewModel.navigateToLogin()
                }
            })
    }

    // Runs on every Done state. It needs the loaded movie model and returns early when there is
    // none. It also returns early when every showtime has null or empty tags, which includes an
    // empty showtime list, since all() on an empty list is true.
    private fun setupFilters() {
        Log.d("movieState", "setupFilters")
        val movieModel = mViewModel.mMovieUIModel.value ?: return
        if (movieModel.showTimes?.all { it.tags.isNullOrEmpty() } == true) {
            return
        }

        filtersObservable?.let {
            if (!it.isDisposed) {
                Log.d("movieState", "filtersObservable dispose")
                it.dispose()
            }
        }
        // Each emitted filter map is paired with the model captured when setupFilters ran, so
        // later emissions filter that same snapshot. Any filter missing from the map leaves its
        // tag or time argument null when the showtimes are re-filtered.
        filtersObservable = mViewModel.getFilterListByTag(FilterDestinationUI.Details(movieModel.id!!), movieModel.showTimes!!).map {
            Pair(it, movieModel)
        }.subscribeBy(onError = {
            Log.e(it)
        }, onNext = {pair ->
            Log.d("movieState", "filtersObservable onNext")

            var tagListFiltered: List<String>? = null
            pair.first[Type.FILTER_TAG_LIST]?.value?.let { v ->
                (v as? FilterTagListUIModel)?.let {
                    // The tag indicator is visible only when the tag filter is applied. The ids of
                    // the selected tags become the tag constraint.
                    requireView().filterTagEnable.visibility = if(it.isApplied()) View.VISIBLE else View.INVISIBLE
                    tagListFiltered = it.list.filter { it.isSelected }.map { it.id }
                }
            } ?: kotlin.run {

                requireView().filterTagEnable.visibility = View.INVISIBLE
            }

            var timerSince: Long? = null
            var timerTill: Long? = null

            pair.first[Type.TIME]?.value?.let { v ->
                (v as? FilterTimeRangeUIModel)?.let {
                    // The time indicator mirrors isApplied. since and till are passed on as given,
                    // even when the filter is not applied.
                    requireView().filterTimeEnable.visibility = if (!it.isApplied()) View.INVISIBLE else View.VISIBLE
                    timerSince = it.since
                    timerTill = it.till

                }
            } ?: kotlin.run {
                requireView().filterTimeEnable.visibility = View.INVISIBLE
            }

            movieDetailHelper!!.setFilteredShowTimes(pair.second, dateAdapter, adapterShowTime, tagListFiltered, timerSince, timerTill)



            pair.first[Type.DATE]?.value?.let { v ->
                (v as? FilterDateRangeUIModel)?.let {
                    // The date is selected after the adapters are re-filled, so selectDate works
                    // on the refreshed dates. since is expected to be set whenever the date filter
                    // is applied.
                    if (it.isApplied()) dateAdapter.selectDate(it.since!!)
                }
            }

            filterClicksDisposable?.let { disposable.remove(it) }
            filterClicksDisposable = requireView().openFiltersButton.clicks().withLatestFrom(mViewModel.getFilterSetObservable()) {
                    // withLatestFrom pairs each click with the newest filter set. Clicks made
                    // before that observable has emitted anything are dropped.
                    _, filterSet -> filterSet
                }.subscribeBy(onNext = {
                    if (it[Type.FILTER_TAG_LIST] == null) {
                        val filterListSize: Int = ((it[Type.FILTER_TAG_LIST]?.value) as? FilterTagListUIModel)?.list.let { if(it.isNullOrEmpty()) null else it.size } ?: 0
                        if(filterListSize > 0)
                            mViewModel.onTimerFilterClick()
                        else
                            mViewModel.onTagFilterClick()
                    } else {
                        mViewModel.onTagFilterClick()
                    }

                })
            disposable += filterClicksDisposable!!
        })
        // The new filter subscription is tracked by the fragment's disposable container alongside
        // the click subscription created inside it.
        disposable.add(filtersObservable!!)
    }

    // Does nothing when addToFavoriteState() returns null. The button is disabled and the spinner
    // shown only while the status is IN_PROGRESS. DEFAULT, DONE and FAILED all restore the same
    // idle state.
    private fun bindAddMovieToFavoriteState(disposable: CompositeDisposable) {
        disposable += (mViewModel.addToFavoriteState() ?: return).subscribeBy(
            onError = this@MovieDetailsFragment::handleCriticalError,
            onNext = {
                when (it.status) {
                    ViewModelState.Status.DEFAULT -> {
                        requireView().progressBar.visibility = View.INVISIBLE
                        requireView().addFavoriteAction.isClickable = true
                    }
                    ViewModelState.Status.IN_PROGRESS -> {
                        requireView().addFavoriteAction.isClickable = false
                        requireView().progressBar.visibility = View.VISIBLE
                    }

                    ViewModelState.Status.DONE -> {
                        requireView().progressBar.visibility = View.INVISIBLE
                        requireView().addFavoriteAction.isClickable = true
                    }

                    ViewModelState.Status.FAILED -> {
                        requireView().addFavoriteAction.isClickable = true
                        requireView().progressBar.visibility = View.INVISIBLE
                    }
                }
            })
    }

    // Logs the movie page view with the movie id as its only parameter.
    private fun analytics(movieId: String) {
        AnalyticsV2.logEvent(requireContext(), "af_view_movie_page_screen",
            mapOf(Pair("af_movie_id", movieId)))
    }

    // The format string receives the movie name first and then the link. Wrapping ACTION_SEND in
    // ACTION_CHOOSER makes the system show the app picker on every share.
    private fun shareMovie(movie: FavoriteMoviesViewModel.MovieUIModel) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                String.format(resources.getString(R.string.movie_details_share_movie), movie.name, movie.movieLink)
            )
        }
        val shareIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, sendIntent)
        }
        startActivity(shareIntent)
    }

    // Returns without doing anything when the movie has no trailer link or when videoIdFromUrl
    // cannot extract a video id. Otherwise only the id is passed to the trailer screen.
    private fun showTrailer(movie: FavoriteMoviesViewModel.MovieUIModel) {
        val trailerLink = movie.trailer?: return
        val trailerId = MovieTrailerActivity.videoIdFromUrl(trailerLink)?: return
        val trailerIntent = Intent(context, MovieTrailerActivity::class.java).apply {
            putExtra(MovieTrailerActivity.YOUTUBE_VIDEO_ID, trailerId)
        }
        startActivity(trailerIntent)
    }

}
