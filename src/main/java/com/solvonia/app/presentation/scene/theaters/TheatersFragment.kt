/*
 * Lists theaters in a RecyclerView and forwards taps to the view model. onCreate injects the view
 * model, and onViewCreated sets up the toolbar with a back action and status-bar top padding.
 * bindUI subscribes to the view model's theater stream and feeds each emitted list into the
 * adapter, then routes adapter clicks through the view model's theaterDetail transformer. The
 * class, view model and adapter are open, so subclasses can override bindClicks or cinemaAdapter.
 */
package com.solvonia.app.presentation.scene.theaters

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.profile.theater.ProfileTheaterViewModel
import com.solvonia.app.presentation.utlis.UIModel.TheaterUIModel
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

open class TheatersFragment: BaseFragment(R.layout.fragment_theaters) {

    @Inject
    open lateinit var viewModel: ProfileTheaterViewModel

    protected open val cinemaAdapter = TheatersAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate here, so viewModel is not yet assigned while the
        // base onCreate runs.
        Injector.presentationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupToolbar( requireView().findViewById<Toolbar>(R.id.toolbar),
            title = getString(R.string.cinemas_toolbar_title),
            back = { navigationManager.back() })
        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))
        Insetter.builder()
            .paddingTop(
                insetType = windowInsetTypesOf(statusBars = true)
            )
            .applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))

    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Results are moved to the main thread because setupAdapter touches views.
        disposable += viewModel.createAllTheaterObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = { setupAdapter(it.list) }
            )
        bindClicks(disposable)
    }

    open fun bindClicks(disposable: CompositeDisposable) {
        disposable += cinemaAdapter.onItemClicks()
            .compose(viewModel.theaterDetail())
            .subscribeBy(
                onError = ::handleCriticalError
            )
    }

    private fun setupAdapter(list: List<TheaterUIModel>) {
        val cinemaList = requireView().findViewById<RecyclerView>(R.id.cinemaList)
        // The adapter and layout manager are attached only on the first emission; later lists just
        // replace the adapter's data.
        if (cinemaList.adapter == null) {
            cinemaList.adapter = cinemaAdapter
            cinemaList.layoutManager = LinearLayoutManager(this.context)
        }
        cinemaAdapter.setData(list)
    }
}
