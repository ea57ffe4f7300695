/*
 * Shows the user's favorite movies in a list that snaps one item at a time. onCreate injects the
 * view model and fragment factory and installs a child navigation manager. onViewCreated starts
 * the favorites query, configures the list and toolbar, and only then calls the base
 * implementation. bindUI subscribes to the view model's query state. Each emission toggles the
 * progress bar and, through getFavorites, pushes the resulting list into both the adapter and the
 * empty-state layout.
 */
package com.solvonia.app.presentation.scene.favorite_movies

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.PagerSnapHelper

import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.activity.AppFragmentFactory
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.carousel.ZoomCenterLayoutManager
import com.solvonia.app.presentation.navigation.NavigationManagerImpl
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_favorite_movies.view.*

import javax.inject.Inject

class FavoriteMoviesFragment : BaseFragment(
    contentLayoutId = R.layout.fragment_favorite_movies
) {

    @Inject
    lateinit var viewModel: FavoriteMoviesViewModel

    private lateinit var zoomCenterLayoutManager: ZoomCenterLayoutManager
    private val adapter = FavoriteMoviesAdapter()

    @Inject
    lateinit var mAppFragmentFactory: AppFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the apply block below, which reads mAppFragmentFactory; reading a
        // lateinit property before assignment throws.
        Injector.presentationComponent().inject(this)

        navigationManager.apply {
            // This local val shadows the receiver's navigationManager inside the block, so the
            // following lines use the new instance.
            val navigationManager = NavigationManagerImpl(R.id.container_root)
            // The factory is set before the manager is attached, so child fragments it creates go
            // through the injected factory.
            childFragmentManager.fragmentFactory = mAppFragmentFactory
            navigationManager.attach(requireActivity() as RootActivity)
            navigationManager.attach(childFragmentManager)
            childNavigationManager = navigationManager
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the toolbar's top by the status-bar inset so its content is not drawn under the
        // status bar.
        Insetter.builder().run {
            paddingTop(windowInsetTypesOf(statusBars = true))
        }.applyToView(requireView().toolbar)

        // Only errors are handled here, and they are just logged; the subscription is kept in
        // dataDisposable.
        dataDisposable += viewModel.queryFavoriteAll()
            .subscribeBy(
                onError = {
                    Log.e(it)
                }
            )

        requireView().favoriteList.also { it ->
            it.adapter = adapter
            // The layout manager is set only when a context is available.
            context?.let {
                zoomCenterLayoutManager = ZoomCenterLayoutManager(
                    context = it,
                    shrinkFactor = 0.75,
                    shrinkDistance = 0.95
                )
                requireView().favoriteList.layoutManager = zoomCenterLayoutManager
            }
            // Flings settle with a single item snapped into place.
            PagerSnapHelper().attachToRecyclerView(it)
        }

        setupToolbar()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        setupAdapter()
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().toolbar)
        // The toolbar is made the support action bar first, so supportActionBar here returns a bar
        // backed by it.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.nav_drawer_item_favorite_movies)
        // The back arrow delegates navigation to viewModel.back.
        requireView().toolbar.setNavigationOnClickListener {
            viewModel.back()
        }
        setLightNavigationIcon(requireView().toolbar)
    }

    private fun setupAdapter() {
        // flatMap keeps earlier getFavorites streams subscribed, so a result from an older state
        // can still arrive after a newer one. Any error ends the whole chain in
        // handleCriticalError.
        disposable += viewModel.queryFavoriteState
            .doOnNext {
                requireView().progressBar.visibility = when (it.status == ViewModelState.Status.IN_PROGRESS) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
            .flatMap { viewModel.getFavorites() }
            .subscribeBy(
                onError = { error -> handleCriticalError(error) },
                onNext = { changes ->
                    requireView().emptyLayout.visibility = when (changes.list.isEmpty()) {
                        // An empty result, for example 0 movies, shows emptyLayout and still
                        // passes the empty list to the adapter.
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                    adapter.setData(changes.list)
                }
            )
    }
}
