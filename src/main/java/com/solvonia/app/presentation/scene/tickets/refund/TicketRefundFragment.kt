/*
 * Shows the tickets of one transaction so the user can pick which to refund, then sends the refund
 * through TicketRefundViewModel. The transaction id travels in the fragment arguments set by
 * newInstance and is read lazily when bindUI first loads the data. Four Rx streams are added to
 * the supplied CompositeDisposable. One fills the adapter, one turns the adapter's selection
 * clicks into a count that drives the refund button, one fires the refund on button clicks, and
 * one reacts to the refund state with progress, error or navigation. The viewModel must be
 * injected in onCreate before any of these streams are built.
 */
package com.solvonia.app.presentation.scene.tickets.refund

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showTicketRefundSuccess
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.profile.info.TicketRefundViewModel
import com.solvonia.app.presentation.scene.tickets.refund.adapter.RefundTicketAdapter
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_ticket_refund.view.*
import javax.inject.Inject

class TicketRefundFragment : BaseFragment(R.layout.fragment_ticket_refund) {

    companion object {
        private const val TRANSACTION_ID = "TRANSACTION_ID"

        /**
         * The id is kept in the arguments Bundle, not a field, so the framework restores it when
         * the fragment is recreated.
         */
        fun newInstance(transactionId: String): TicketRefundFragment {
            return TicketRefundFragment().apply {
                val bundle = Bundle()
                bundle.putString(TRANSACTION_ID, transactionId)
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var viewModel: TicketRefundViewModel

    /**
     * A missing argument becomes an empty string, which is then passed unchanged to fetchData.
     */
    private val transactionId by lazy {
        arguments?.getString(TRANSACTION_ID) ?: ""
    }

    private val ticketAdapter = RefundTicketAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the viewModel field is set before any later
        // lifecycle code reads it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter and layout manager are attached before super.onViewCreated, so the list is
        // ready before the base class handles the view.
        with(requireView()) {
            ticketsLayout.adapter = ticketAdapter
            ticketsLayout.layoutManager = LinearLayoutManager(context)
        }
        super.onViewCreated(view, savedInstanceState)
        with(requireActivity()) {
            setupToolbar(
                    requireView().toolbar,
                    requireContext().getString(R.string.ticket_refund_toolbar)
            ) {
                // The toolbar's navigation action hands back navigation to the view model instead
                // of popping the fragment here.
                viewModel.back()
            }
        }
        setLightNavigationIcon(requireView().toolbar)
        // The toolbar's top padding follows the selected window insets, so its content sits below
        // the system bar when the layout draws behind it.
        Insetter.builder().paddingTop(windowInsetTypesOf(false, false, true)).applyToView(requireView().toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Each emission replaces the whole adapter list. An error is routed to handleCriticalError
        // and ends this stream.
        disposable += viewModel
                .fetchData(transactionId)
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = {
                            ticketAdapter.setData(it)
                        }
                )
        // The view model turns adapter clicks into the number of selected tickets. That number
        // picks the button state and label. For example, 0 disables the button with the plain
        // label, 1 uses the singular string, 3 formats the two-to-four string with 3, and 5 or any
        // other value outside 0..4 formats the more-than-five string.
        disposable += ticketAdapter.clicks()
                .compose(viewModel.refundListChanged())
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = {
                            when (it) {
                                0 -> {
                                    requireView().refundButton.isEnabled = false
                                    requireView().refundButton.text = resources.getString(R.string.ticket_refund)
                                }
                                1 -> {
                                    requireView().refundButton.isEnabled = true
                                    requireView().refundButton.text = resources.getString(R.string.ticket_refund_one)
                                }
                                in 2..4 -> {
                                    requireView().refundButton.isEnabled = true
                                    val fromTwoToFour = resources.getString(R.string.ticket_refund_from_two_to_four)
                                    requireView().refundButton.text = String.format(fromTwoToFour, it)
                                }
                                else -> {
                                    requireView().refundButton.isEnabled = true
                                    val moreThanFive = resources.getString(R.string.ticket_refund_more_five)
                                    requireView().refundButton.text = String.format(moreThanFive, it)
                                }
                            }
                        }
                )

        // Only errors are handled on this chain. The progress, failure and success of the refund
        // arrive through refundObservableState instead.
        disposable += requireView().refundButton.clicks()
                .compose(viewModel.refund(dataDisposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = ::handleCriticalError
                )

        // FAILED stops the button spinner and requires a non-null error. IN_PROGRESS shows
        // progress on the button. DONE stops the spinner and opens the success screen with the
        // ticket's movie name, which must be non-null at that point. Any other status is ignored.
        disposable += viewModel.refundObservableState
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = {
                            Log.d()
                            when (it.status) {
                                ViewModelState.Status.FAILED -> {
                                    requireView().refundButton.stopProcessing()
                                    baseHandleError(it.error!!)
                                }
                                ViewModelState.Status.IN_PROGRESS -> {
                                    requireView().refundButton.startProcessing(requireView().progressBar)
                                }
                                ViewModelState.Status.DONE -> {
                                    requireView().refundButton.stopProcessing()
                                    val data = viewModel.ticket.movieName!!
                                    navigationManager.showTicketRefundSuccess(data)
                                }
                                else -> Unit
                            }
                        }
                )
    }

    /**
     * Errors classed as local are shown in a dialog and do not close the screen.
     */
    override fun handleLocalError(exception: Exception) {
        showLocalErrorDialog(exception)
    }

}
