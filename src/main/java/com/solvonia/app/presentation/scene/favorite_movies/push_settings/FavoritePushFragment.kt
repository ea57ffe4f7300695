/*
 * Shows a screen of three toggle buttons and an action button inside a host that implements
 * CloseBottomSheetListener. onCreate injects dependencies and looks up that host, onCreateView
 * inflates the layout, and bindUI subscribes to clicks. Each toggle click flips that button's
 * selected flag and then calls changeActionStatus, which reads all three flags to swap the close
 * and done icons. A click on the action button only asks the host to close the menu.
 */
package com.solvonia.app.presentation.scene.favorite_movies.push_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.scene.CloseBottomSheetListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class FavoritePushFragment : BaseFragment() {

    /**
     * Assigned in onCreate from the parent fragment or, failing that, the activity.
     */
    private lateinit var listener: CloseBottomSheetListener

    @Inject
    lateinit var viewModel: FavoritePushViewModel

    /**
     * The parent fragment is checked first; if neither it nor the activity implements the
     * interface, listener stays unassigned, and the action button click depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit viewModel is assigned before the
        // base class's onCreate executes.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        (parentFragment as? CloseBottomSheetListener ?: activity as? CloseBottomSheetListener)
            ?.let { listener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite_push, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Subscriptions go into the supplied disposable, so its owner ends them; a stream error goes
     * to handleCriticalError.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        // Toggle first, then recompute: with startOfSales off and the others off, one tap selects
        // it and the done icon appears.
        disposable += requireView().findViewById<AppButton>(R.id.startOfSales).clicks()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    requireView().findViewById<AppButton>(R.id.startOfSales).isSelected =
                        !requireView().findViewById<AppButton>(R.id.startOfSales).isSelected
                    changeActionStatus()
                })

        disposable += requireView().findViewById<AppButton>(R.id.sinceDate).clicks()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    requireView().findViewById<AppButton>(R.id.sinceDate).isSelected =
                        !requireView().findViewById<AppButton>(R.id.sinceDate).isSelected
                    changeActionStatus()
                })

        disposable += requireView().findViewById<AppButton>(R.id.discount).clicks()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    requireView().findViewById<AppButton>(R.id.discount).isSelected =
                        !requireView().findViewById<AppButton>(R.id.discount).isSelected
                    changeActionStatus()
                })

        // Closes the sheet whatever the toggles hold; no selection state is passed to the
        // listener.
        disposable += requireView().findViewById<AppButton>(R.id.action).clicks()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    listener.closeMenu()
                })
    }

    // Shows the done icon while any option is selected, the close icon otherwise.
    private fun changeActionStatus() {
        // The two conditions are exact complements, so exactly one branch runs on each call.
        if (requireView().findViewById<AppButton>(R.id.startOfSales).isSelected ||
            requireView().findViewById<AppButton>(R.id.sinceDate).isSelected ||
            requireView().findViewById<AppButton>(R.id.discount).isSelected) {
            // INVISIBLE rather than GONE keeps each icon's space, so swapping them does not shift
            // the layout.
            requireView().findViewById<ImageView>(R.id.imageClose).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.imageDone).visibility = View.VISIBLE
        }
        if (!requireView().findViewById<AppButton>(R.id.startOfSales).isSelected &&
            !requireView().findViewById<AppButton>(R.id.sinceDate).isSelected &&
            !requireView().findViewById<AppButton>(R.id.discount).isSelected) {
            requireView().findViewById<ImageView>(R.id.imageClose).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imageDone).visibility = View.INVISIBLE
        }
    }
}
