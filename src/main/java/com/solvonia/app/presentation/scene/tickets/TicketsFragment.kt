/*
 * Lists tickets as a horizontal carousel that snaps card by card. The view model is injected in
 * onCreate, and onViewCreated sets up the toolbar, its inset padding and the list before calling
 * super. bindUI feeds adapter clicks into the view model's itemSelectedEvent transformer and
 * pushes each emitted ticket list into the adapter. Errors from either stream go to
 * handleCriticalError.
 */
package com.solvonia.app.presentation.scene.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.carousel.ZoomCenterLayoutManager
import com.solvonia.app.presentation.utlis.FullScreenPagerSnapHelper
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class TicketsFragment : BaseFragment() {
    @Inject lateinit var viewModel : TicketsViewModel
    val adapter = TicketsAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is already assigned when the base
        // class's onCreate runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tickets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        // Pads the toolbar's top by the status bar inset so its content sits below the status bar.
        Insetter.builder().paddingTop(windowInsetTypesOf(false, false, true)).applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))
        setupAdapter()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // The view model's transformer handles the selected item, so this subscription only
        // handles errors.
        disposable += adapter.getPositionClicks().compose(viewModel.itemSelectedEvent()).subscribeBy(onError = ::handleCriticalError)
        // An empty list still reaches setData, which clears the cards, and then the empty
        // placeholder is shown.
        disposable += viewModel.tickets().subscribeBy(
            onError = ::handleCriticalError,
            onNext = {
                adapter.setData(it.list.toTypedArray())
                if (it.list.isEmpty()) requireView().findViewById<View>(R.id.emptyLayout).visibility = View.VISIBLE
            }
        )
    }

    /**
     * Casting the host activity throws if it is not an AppCompatActivity. Up navigation calls
     * viewModel.back instead of the default behavior.
     */
    private fun setupToolbar(){
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.nav_drawer_item_tickets)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { viewModel.back() }

        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))

    }

    private fun setupAdapter() {
        val cardRecyclerView: RecyclerView =
            requireView().findViewById(R.id.ticketsList)
        cardRecyclerView.adapter = adapter
        val snapHelper = FullScreenPagerSnapHelper()
        snapHelper.attachToRecyclerView(cardRecyclerView)
        // The layout manager is set only while a context is available. Without a layout manager
        // the RecyclerView lays out no cards.
        context?.let{
            val layoutManager = ZoomCenterLayoutManager(
                it,
                RecyclerView.HORIZONTAL,
                false, shrinkFactor = 0.75, shrinkDistance = 0.95, extraBottomPadding = 0
            )
            requireView().findViewById<RecyclerView>(R.id.ticketsList).layoutManager = layoutManager
        }

    }
}
