/*
 * Shows the refund confirmation screen, with the refunded movie's name in its description text.
 * `newInstance` stores the name in the arguments bundle, and it is read lazily once the view
 * exists. The toolbar's navigation icon and the OK button both go back one step. While the
 * fragment is resumed, a back-action listener catches back actions tagged for this fragment and
 * routes them through `backBeforeFragment` instead. The listener must be removed in `onPause` to
 * match its registration in `onResume`.
 */
package com.solvonia.app.presentation.scene.tickets.refund

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class TicketRefundSuccessFragment : BaseFragment(R.layout.fragment_ticket_refund_success) {

    companion object {
        private const val MOVIE_NAME = "MOVIE_NAME"

        fun newInstance(
            movieName: String,
        ): TicketRefundSuccessFragment = TicketRefundSuccessFragment().apply {
            arguments = Bundle().apply {
                putString(MOVIE_NAME, movieName)
            }
        }
    }

    private val movieName: String by lazy {
        // If the arguments or the key are missing, the name falls back to an empty string, so the
        // description still formats, just with a blank name.
        this.arguments?.getString(MOVIE_NAME) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The name fills the placeholder in the localized description string.
        requireView().findViewById<AppTextView>(R.id.descriptionMovie).text =
            String.format(resources.getString(R.string.ticket_refund_description_movie), movieName)

        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupToolbar(
            toolbar = requireView().findViewById<Toolbar>(R.id.toolbar),
            title = requireContext().getString(R.string.ticket_refund_toolbar)
        ) {
            navigationManager.back()
        }
        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))

        // Pads the toolbar's top by the status-bar inset height so its content sits below the
        // status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Each tap goes back one step; stream errors are only logged, which ends the subscription.
        disposable += requireView().findViewById<AppButton>(R.id.okButton).clicks()
            .subscribeBy(onError = {
                Log.e(it)
            }) {
                navigationManager.back()
            }
    }

    override fun onResume() {
        super.onResume()
        // The listener is active only between resume and pause.
        navigationManager.addOnBackActionListener(::onBackAction)
    }

    override fun onPause() {
        super.onPause()
        // Removal works because two bound references to the same function on the same fragment
        // compare equal.
        navigationManager.removeOnBackActionListener(::onBackAction)
    }

    // A back action aimed at this screen returns past the ticket detail screen.
    private fun onBackAction(tag: String): Boolean =
        if (TicketRefundSuccessFragment@this.appTag.equals(tag)) {
            navigationManager.backBeforeFragment(TicketDetailFragment::class)
            // Returning true reports the action as handled; actions with other tags get false and
            // are left alone.
            true
        } else {
            false
        }
}
