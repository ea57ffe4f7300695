/*
 * Shows two linked horizontal carousels: cities, and the theaters of whichever city is snapped.
 * Each emission of the view model's theater stream carries a city list and the current feed
 * theater id. The fragment scrolls to the city that holds that theater and fills the theater
 * carousel with that theater preselected; later, whenever the city carousel comes to rest, the
 * theaters are replaced with those of the snapped city. On pause, the snapped theater's id is
 * written back to the view model and a bonus query is started for it.
 */
package com.solvonia.app.presentation.scene.category_feed.theaters

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.activity.RootViewModel
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.carousel.CarouselLayoutManager
import com.solvonia.app.presentation.base.view.carousel.ViewPagerSnapHelper
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_theaters_feed.view.*

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

class MainFeedTheatersFragment : BaseFragment(R.layout.fragment_theaters_feed) {

    @Inject lateinit var viewModel: MainTheatersViewModel
    @Inject lateinit var rootViewModel: RootViewModel

    /**
     * Both carousels use the same generic adapter, typed only by the UI model it holds.
     */
    private var citiesAdapter = FeedTheatersAdapter<MainTheatersViewModel.CitiesFilterUI>()
    private var theatersAdapter = FeedTheatersAdapter<MainTheatersViewModel.TheatersUI>()
    private val constraintSet = ConstraintSet()
    /**
     * Holds the bonus queries started in onPause, apart from the disposable that bindUI receives.
     */
    private var dataDisposables: CompositeDisposable = CompositeDisposable()

    private lateinit var citySnapHelper: ViewPagerSnapHelper
    private lateinit var theaterSnapHelper: ViewPagerSnapHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.presentationComponent().inject(this)
        viewModel.createObservableState()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCityAdapter()
        setupTheatersAdapter()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // The pair holds the city list first and the feed theater id second; the adapter group is
        // made visible before the data arrives.
        disposable += viewModel.theaterObservable.subscribeBy(::handleCriticalError) {
            requireView().adapterGroup.visibility = View.VISIBLE
            setDataCityAdapter(it.first, it.second)
        }

        disposable += viewModel.theaterObservableState.subscribeBy(::handleCriticalError) {
            when (it.status) {
                ViewModelState.Status.IN_PROGRESS -> {
                    // Cloning the live layout means only the visibility of the progress bar and
                    // the done group changes when the set is applied back. Statuses other than
                    // IN_PROGRESS and DONE leave the layout as it is.
                    constraintSet.clone(requireView().layout)
                    constraintSet.setVisibility(requireView().progressBar.id, View.VISIBLE)
                    constraintSet.setVisibility(requireView().doneGroup.id, View.INVISIBLE)
                    constraintSet.applyTo(requireView().layout)
                }
                ViewModelState.Status.DONE -> {
                    constraintSet.clone(requireView().layout)
                    constraintSet.setVisibility(requireView().progressBar.id, View.INVISIBLE)
                    constraintSet.setVisibility(requireView().doneGroup.id, View.VISIBLE)
                    constraintSet.applyTo(requireView().layout)
                }
                else -> {
                }
            }
        }

        disposable += requireView().buttonDone.clicks().subscribeBy(::handleCriticalError) {
            navigationManager.back()
        }
    }

    private fun setupCityAdapter() {
        val layoutManager = CarouselLayoutManager(
            context = requireContext(),
            itemMargin = 8f,
            rotationDegrees = 25f,
            isInfinite = true
        )
        layoutManager.orientation = RecyclerView.HORIZONTAL
        requireView().citiesRecyclerView.adapter = citiesAdapter
        requireView().citiesRecyclerView.layoutManager = layoutManager
        // The decorator is built only to attach the bounce effect to the list; its instance is not
        // kept.
        HorizontalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(requireView().citiesRecyclerView))
        // Clears any existing fling listener so the snap helper attached next can take over fling
        // handling.
        requireView().citiesRecyclerView.onFlingListener = null
        citySnapHelper = ViewPagerSnapHelper()
        citySnapHelper.attachToRecyclerView(requireView().citiesRecyclerView)
    }

    private fun setDataCityAdapter(
        cities: List<MainTheatersViewModel.CitiesFilterUI>,
        feedTheaterId: String
    ) {
        val positionTheater = getCityPosition(cities, feedTheaterId)
        // The listener captures this emission's cities list, so a snapped adapter position indexes
        // straight into it.
        requireView().citiesRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = citySnapHelper.findSnapView(recyclerView.layoutManager)
                    snapView?.let {
                        val position = recyclerView.layoutManager?.getPosition(it)
                        position?.let {
                            // No feed id is passed here, so the theater carousel restarts at its
                            // first item.
                            setDataTheatersAdapter(cities[position].theaters)
                        }
                    }
                }
            }
        })
        citiesAdapter.setData(cities.toCollection(ArrayList()))
        // Posting defers the scroll until the new city data has been laid out. For example, with
        // cities [A{t1,t2}, B{t3}] and feed id t3, positionTheater is 1, the carousel scrolls to B
        // and the theaters become [t3].
        requireView().citiesRecyclerView.post {
            // indexOfFirst gives -1 when no city holds the feed theater; then the theater
            // carousel stays empty until the city carousel settles.
            if (positionTheater > -1) {
                requireView().citiesRecyclerView.scrollToPosition(positionTheater)
                setDataTheatersAdapter(cities[positionTheater].theaters, feedTheaterId)
            }
        }
    }

    private fun setupTheatersAdapter() {
        // The synthetic view lookup is checked for null, and theaterSnapHelper is only initialised
        // inside this branch.
        if (requireView().theatersRecyclerView != null) {
            // Removes earlier scroll listeners before the carousel is configured again.
            requireView().theatersRecyclerView.clearOnScrollListeners()
            val layoutManager = CarouselLayoutManager(
                context = requireContext(),
                itemMargin = 8f,
                rotationDegrees = 25f,
                isInfinite = true
            )
            layoutManager.orientation = RecyclerView.HORIZONTAL
            requireView().theatersRecyclerView.adapter = theatersAdapter
            requireView().theatersRecyclerView.layoutManager = layoutManager
            HorizontalOverScrollBounceEffectDecorator(
                RecyclerViewOverScrollDecorAdapter(
                    requireView().theatersRecyclerView
                )
            )
            requireView().theatersRecyclerView.onFlingListener = null
            theaterSnapHelper = ViewPagerSnapHelper()
            theaterSnapHelper.attachToRecyclerView(requireView().theatersRecyclerView)
        }
    }

    private fun setDataTheatersAdapter(
        theaters: List<MainTheatersViewModel.TheatersUI>,
        feedTheaterId: String? = null
    ) {
        theatersAdapter.setData(theaters.toCollection(ArrayList()))
        // Defaults to the first theater when no id is given or the id is not in the list. For
        // example, with [t1,t2,t3] and id t2, the position becomes 1.
        var position = 0
        feedTheaterId?.let { id ->
            theaters.firstOrNull { it.id == id }?.let {
                position = theaters.indexOf(it)
            }
        }

        requireView().theatersRecyclerView?.scrollToPosition(position)
    }

    override fun onPause() {
        // If no view is snapped, for instance when the list is empty, nothing is saved and no
        // query starts.
        theaterSnapHelper.findSnapView(requireView().theatersRecyclerView?.layoutManager)?.let {
            val position = requireView().theatersRecyclerView?.layoutManager?.getPosition(it)
            position?.let {
                // Stores the snapped theater as the new feed theater, so the next emission can
                // preselect it.
                viewModel.updateTheaterFeedId(theatersAdapter.getItem(position).id)
                // Queries bonuses for just this one theater id; errors are only logged and the
                // result is not used here.
                dataDisposables += rootViewModel.queryBonuses(
                        arrayOf(theatersAdapter.getItem(position).id)
                ).subscribeBy(onError = { Log.e(it) })
            }
        }
        super.onPause()
    }

    private fun getCityPosition(
        cities: Collection<MainTheatersViewModel.CitiesFilterUI>,
        feedTheaterId: String
    ): Int {
        // Returns the index of the first city whose theaters include the id, or -1 when none do.
        return cities.indexOfFirst {
            it.theaters.any { it.id == feedTheaterId }
        }
    }
}
