/*
 * Shows the user's bonus total in the toolbar title and lays out theater bonuses in a horizontally
 * snapping, zooming carousel with tabs that mark ranges of carousel positions. setupViewPager
 * creates the snap helper, layout manager and adapter that bindUI's subscriptions later read
 * through lateinit fields. Theater data fills both the tabs and the carousel. Tab clicks scroll
 * the carousel, and snapped positions push the tab selection back the other way, so the two stay
 * in step.
 */
package com.solvonia.app.presentation.scene.bonuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.fastScrollToPosition
import com.solvonia.app.presentation.base.view.carousel.ZoomCenterLayoutManager
import com.solvonia.app.presentation.utlis.FullScreenPagerSnapHelper
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class BonusesFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: BonusesViewModel

    private lateinit var pagerSnapHelper: FullScreenPagerSnapHelper

    private val tabAdapter = ToolBarAdapter()
    private lateinit var zoomCenterLayoutManager: ZoomCenterLayoutManager
    private lateinit var adapter: BonusAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the @Inject viewModel is already set during the
        // rest of onCreate.
        Injector.presentationComponent().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bonuses, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first because the bindUI subscriptions use pagerSnapHelper, adapter and
        // zoomCenterLayoutManager, which are only assigned in setupViewPager.
        setupViewPager()
        setupToolbar(requireActivity(), requireView().findViewById(R.id.toolbar), null) {
            navigationManager.back()
        }
        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<RecyclerView>(R.id.bonusRecyclerView).setHasFixedSize(true)
        // With a cache size of 0, cards scrolled off screen are not kept bound in the view cache.
        requireView().findViewById<RecyclerView>(R.id.bonusRecyclerView).setItemViewCacheSize(0)

        super.onViewCreated(view, savedInstanceState)
        // Pads the top of the app bar by the status bar inset so the toolbar sits below the status
        // bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById<AppBarLayout>(R.id.appbarlayout))
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Uses view?. so an emission that arrives while there is no view leaves the title
        // unchanged instead of throwing.
        disposable += viewModel.bindUserBonuses().subscribeBy(
            onNext = { current ->
                view?.findViewById<Toolbar>(R.id.toolbar)?.title = getString(
                    R.string.bonuses_toolbar_title,
                    current.value
                )
            },
            onError = { error -> Log.e(error) })

        disposable += viewModel.bindTheaterBonuses()
            .doOnNext {
                // doOnNext runs before the subscriber's onNext, so the empty layout or the tabs
                // are toggled before the data is set; an empty item list shows emptyLayout and
                // hides the tabs.
                if (it.second.size > 0) {
                    requireView().findViewById<View>(R.id.emptyLayout).visibility = View.GONE
                    requireView().findViewById<TabLayout>(R.id.sliding_tabs).visibility = View.VISIBLE

                } else {
                    requireView().findViewById<View>(R.id.emptyLayout).visibility = View.VISIBLE
                    requireView().findViewById<TabLayout>(R.id.sliding_tabs).visibility = View.GONE
                }
            }
            .subscribeBy(
                onNext = { (tab, items, theaterIds) ->
                    tabAdapter.setData(tab, requireView().findViewById<TabLayout>(R.id.sliding_tabs))
                    adapter.setData(items, theaterIds)
                },
                onError = { error -> Log.e(error) })

        // A tab click jumps the carousel to the first position covered by that tab.
        disposable += tabAdapter.clicks().subscribeBy(
            onNext = { model -> requireView().findViewById<RecyclerView>(R.id.bonusRecyclerView).fastScrollToPosition(zoomCenterLayoutManager, model.positionStart) },
            onError = { error -> Log.e(error) })

        // Sync the selected tab only when the snapped position leaves the current tab's range
        disposable += pagerSnapHelper.positionSubject.distinctUntilChanged()
            .filter { position ->
                val model = tabAdapter.getItem(requireView().findViewById<TabLayout>(R.id.sliding_tabs).selectedTabPosition)
                // Example: if the selected tab covers positions 3 to 6, a snap to 7 passes and
                // reselects, while a snap to 5 is dropped; when getItem returns null the position
                // is dropped.
                val condition = model?.let { it.positionStart > position || position > it.positionEnd } ?: false
                condition
            }
            .subscribeBy(
                onNext = { position -> tabAdapter.selectByChildPosition(position) },
                onError = ::handleCriticalError)
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause on to the tab adapter after the base class handles it.
        tabAdapter.onPause()
    }

    private fun setupViewPager() {
        pagerSnapHelper = FullScreenPagerSnapHelper().also {
            it.attachToRecyclerView(requireView().findViewById(R.id.bonusRecyclerView))
        }

        context?.let {
            // The layout manager is assigned only when a context is available.
            zoomCenterLayoutManager = ZoomCenterLayoutManager(
                context = it,
                shrinkFactor = 0.75,
                shrinkDistance = 0.95
            ).also {
                requireView().findViewById<RecyclerView>(R.id.bonusRecyclerView).layoutManager = it
            }
        }
        adapter = BonusAdapter().also {
            requireView().findViewById<RecyclerView>(R.id.bonusRecyclerView).adapter = it
        }
        // The pool is keyed here by this layout id as a view type and holds no spare views of it,
        // so holders of that type are not kept for reuse.
        requireView().findViewById<RecyclerView>(R.id.bonusRecyclerView).recycledViewPool.setMaxRecycledViews(R.layout.item_category_feed_announcement_card, 0)

    }
}
