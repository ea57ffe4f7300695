/*
 * Shows two linked horizontal snapping carousels, one of cities and one of the theaters of the
 * city in view, and reports the theater in view when the select button is pressed. The view model
 * comes from the dependency injector in onCreate, and onViewCreated builds both carousels before
 * it starts observing state. When the cities arrive, setDataCityAdapter fills the city carousel
 * and moves both carousels to the selected theater. After that, each time the city carousel comes
 * to rest, the theater carousel is refilled with that city's theaters. The snap helpers are shared
 * state that the click handler and scroll listeners read, so they are set up first.
 */
package com.solvonia.app.presentation.scene.auth.selectTheater

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseJetpackFragment
import com.solvonia.app.presentation.base.carousel.CarouselLayoutManager
import com.solvonia.app.presentation.base.view.carousel.ViewPagerSnapHelper
import com.solvonia.app.presentation.scene.UiResource
import com.solvonia.app.presentation.scene.category_feed.theaters.FeedTheatersAdapter
import com.solvonia.app.presentation.scene.category_feed.theaters.MainTheatersViewModel
import com.solvonia.app.presentation.utlis.extensions.gone
import com.solvonia.app.presentation.utlis.extensions.show
import kotlinx.android.synthetic.main.fragment_select_theater.*
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

class SelectTheaterFragment : BaseJetpackFragment(R.layout.fragment_select_theater) {

    private val citiesAdapter =
        FeedTheatersAdapter<MainTheatersViewModel.CitiesFilterUI>()

    private val theatersAdapter = FeedTheatersAdapter<MainTheatersViewModel.TheatersUI>()

    private lateinit var mViewModel: SelectTheaterViewModel
    private lateinit var citySnapHelper: ViewPagerSnapHelper
    private lateinit var theaterSnapHelper: ViewPagerSnapHelper

    companion object {
        fun newInstance() = SelectTheaterFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and returns the injected SelectTheaterViewModel;
        // ViewModelProvider keeps that instance for this fragment, so it outlives configuration
        // changes.
        mViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return Injector.presentationComponent()
                    .selectTheaterViewModel() as T
            }
        }).get(SelectTheaterViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        navToSupportButton.setOnClickListener {
            mViewModel.onToolbarCloseClick()
        }

        // Both carousels and their snap helpers must exist before the state observer or the select
        // click can use them.
        setupCityAdapter()
        setupTheatersAdapter()

        btnSelect.setOnClickListener {
            // The chosen theater is whichever item the snap helper has snapped; the click does
            // nothing if no view is snapped or the list is absent.
            theaterSnapHelper.findSnapView(rvTheaters?.layoutManager)?.let {

                rvTheaters?.layoutManager?.getPosition(it)?.let { position ->
                    val id = theatersAdapter.getItem(position).id
                    mViewModel.onSelectClick(id)
                }
            }
        }

        // The loading overlay is shown while cities are Initial or InProgress and hidden on Done
        // or Failed; Failed fills no carousel.
        mViewModel.state().observe(viewLifecycleOwner) { state ->
            when (val cities = state.cities) {
                is UiResource.Initial, is UiResource.InProgress -> {
                    surfaceLoading.show()
                    progressBar.show()
                }
                is UiResource.Done -> {
                    // The selected theater id decides which city and theater each carousel starts
                    // on.
                    setDataCityAdapter(cities.data,
                        state.selectedTheaterId)
                    surfaceLoading.gone()
                    progressBar.gone()
                }
                is UiResource.Failed -> {
                    surfaceLoading.gone()
                    progressBar.gone()
                }
            }
        }
    }

    private fun setupCityAdapter() {
        val layoutManager = CarouselLayoutManager(
            context = requireContext(),
            leftItemWidth = 8f,
            itemSpacing = 25f,
            isInfinite = true
        )
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rvCities.adapter = citiesAdapter
        rvCities.layoutManager = layoutManager
        // The decorator instance is not kept; creating it is what hooks the bounce effect onto the
        // list.
        HorizontalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(rvCities))
        rvCities.onFlingListener = null
        citySnapHelper = ViewPagerSnapHelper()
        citySnapHelper.attachToRecyclerView(rvCities)
    }

    private fun setDataCityAdapter(
        cities: List<MainTheatersViewModel.CitiesFilterUI>,
        feedTheaterId: String?,
    ) {
        // With no selected theater id the city carousel is left unfilled, so both carousels stay
        // empty.
        feedTheaterId ?: return
        val cityPosition = getCityPosition(cities,feedTheaterId)
        // Each call adds its own listener, bound to the cities list passed to that call, which
        // refills the theater carousel from the snapped city whenever scrolling stops.
        rvCities.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    citySnapHelper.findSnapView(recyclerView.layoutManager)?.let {
                        recyclerView.layoutManager?.getPosition(it)?.let { position ->
                            val theaters = cities[position].theaters
                            setDataTheatersAdapter(theaters)
                        }
                    }
                }
            }
        })
        citiesAdapter.setData(ArrayList(cities))
        // The post runs after the adapter update, so the scroll applies to the new items. With an
        // empty cities list getCityPosition gives 0, getOrNull(0) is null, and nothing scrolls.
        rvCities.post {
            val city = cities.getOrNull(cityPosition) ?: return@post
            rvCities.scrollToPosition(cityPosition)
            setDataTheatersAdapter(city.theaters,
                feedTheaterId)
        }
    }

    private fun setupTheatersAdapter() {
        rvTheaters?.let { theaters ->
            theaters.clearOnScrollListeners()
            val layoutManager = CarouselLayoutManager(
                context = requireContext(),
                leftItemWidth = 8f,
                itemSpacing = 25f,
                isInfinite = true
            )
            layoutManager.orientation = RecyclerView.HORIZONTAL
            rvTheaters.adapter = theatersAdapter
            rvTheaters.layoutManager = layoutManager
            HorizontalOverScrollBounceEffectDecorator(
                RecyclerViewOverScrollDecorAdapter(
                    rvTheaters
                )
            )
            rvTheaters.onFlingListener = null
            theaterSnapHelper = ViewPagerSnapHelper()
            theaterSnapHelper.attachToRecyclerView(rvTheaters)
        }
    }

    private fun setDataTheatersAdapter(
        theaters: List<MainTheatersViewModel.TheatersUI>,
        feedTheaterId: String? = null,
    ) {
        theatersAdapter.setData(ArrayList(theaters))
        // The carousel starts on the theater whose id matches, or on 0 when the id is null or
        // absent; for theaters a, b and c, id b gives 1, and id z gives 0.
        val theatersPosition = feedTheaterId?.let {
            theaters.firstOrNull { theater -> theater.id == feedTheaterId }?.let {
                theaters.indexOf(it)
            }
        } ?: 0
        rvTheaters?.scrollToPosition(theatersPosition)
    }

    private fun getCityPosition(
        cities: Collection<MainTheatersViewModel.CitiesFilterUI>,
        feedTheaterId: String
    ): Int {
        // Index of the first city whose theaters contain the id, or 0 when none does.
        val city = cities.firstOrNull { city -> city.theaters.any { it.id == feedTheaterId } }
        // When no city matches, city is null and indexOf returns -1, which is raised to 0.
        return cities.indexOf(city).coerceAtLeast(0)
    }
}
