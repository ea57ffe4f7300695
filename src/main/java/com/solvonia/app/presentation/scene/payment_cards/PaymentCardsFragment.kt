/*
 * Shows the user's saved payment cards in a list and, when opened with a completion listener, lets
 * the user pick one or add a new one to finish a checkout. newInstance injects the view model,
 * optionally seeds it with payment data and stores the listener. onViewCreated starts the card
 * query, and bindUI reacts to its state by subscribing to card changes and refilling the adapter.
 * Tapping a card, tapping add, or going back while the view model's needUpdate is set all call
 * checkout and then bindQueryCheckoutInfoState, which hands the resulting data to the listener and
 * navigates back. Back handling is registered only between onResume and onPause.
 */
package com.solvonia.app.presentation.scene.payment_cards

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_payment_cards.view.*
import javax.inject.Inject

class PaymentCardsFragment :
    BaseFragment(R.layout.fragment_payment_cards),
    PaymentCardsAdapter.OnClickPayCardListener {

    /**
     * Receives the payment data once a checkout completes; when none is given, the add-new-card
     * row stays hidden.
     */
    interface ChoosePayCardCompleteListener {
        fun onChoosePayCardCompleted(data: PurchasePaymentViewModel.PaymentData)
    }

    private var choosePayCardListener: ChoosePayCardCompleteListener? = null
    /**
     * newInstance sets this to the fragment itself, and it is handed to the adapter with each data
     * update so row taps reach onClick and onRemove.
     */
    private var onClickPayCardListener: PaymentCardsAdapter.OnClickPayCardListener? = null

    @Inject lateinit var viewModel: PaymentCardsViewModel

    private val adapter: PaymentCardsAdapter = PaymentCardsAdapter()

    companion object {
        fun newInstance(
            data: PurchasePaymentViewModel.PaymentData?,
            choosePayCardListener: ChoosePayCardCompleteListener?
        ): PaymentCardsFragment {
            val f = PaymentCardsFragment()
            // The view model must be injected before setup can be called on it below.
            Injector.presentationComponent().inject(f)

            data?.let {
                f.viewModel.setup(it)
            }
            f.choosePayCardListener = choosePayCardListener
            f.onClickPayCardListener = f
            return f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            it.setupToolbar(
                requireView().toolbar,
                getString(R.string.nav_drawer_item_credit_cards)
            ) { navigationManager.back() }
            setLightNavigationIcon(requireView().toolbar)
        }
        // Pads the toolbar by the status bar inset so its content sits below the status bar.
        Insetter.builder().paddingTop(windowInsetTypesOf(statusBars = true)).applyToView(requireView().toolbar)
        setupAdapter()
        // The query's disposable goes into dataDisposable, while its progress is observed through
        // queryCardsObservableState in bindUI.
        dataDisposable.add(viewModel.queryCards())
        if (choosePayCardListener != null) {
            requireView().addNewCardLayout.visibility = View.VISIBLE
        } else {
            requireView().addNewCardLayout.visibility = View.GONE
        }
        requireView().navToSupportButton.setOnClickListener {
            navigationManager.showSupport()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        disposable += requireView().addNewAction.clicks()
            .subscribeBy(
                onError = { handleCriticalError(it) },
                onNext = {
                    viewModel.checkout(null)?.let {
                        dataDisposable.add(it)
                        bindQueryCheckoutInfoState()
                    }
                }
            )
        disposable += viewModel.queryCardsObservableState().subscribeBy(
            onError = { handleCriticalError(it) },
            onNext = {
                bindCardsState(disposable, it)
            }
        )
    }

    private fun bindCardsState(
        disposable: CompositeDisposable,
        viewModelState: ViewModelState
    ) {
        when (viewModelState.status) {
            ViewModelState.Status.DONE -> {
                // On DONE, card list changes are observed. Each emission hides the progress bar
                // and shows the empty layout only for an empty list, using INVISIBLE otherwise so
                // it keeps its space. It then pushes the list to the adapter as an array.
                disposable += viewModel.cards().changes().subscribeBy(
                    onError = { handleCriticalError(it) },
                    onNext = {
                        requireView().progressBar.visibility = View.GONE
                        if (it.list.isNotEmpty())
                            requireView().emptyLayout.visibility = View.INVISIBLE
                        else
                            requireView().emptyLayout.visibility = View.VISIBLE
                        adapter.setData(it.list.toTypedArray(), onClickPayCardListener)
                    }
                )
            }
            ViewModelState.Status.FAILED -> {
                Snackbar.make(
                    requireView().layout,
                    viewModelState.message.toString(),
                    Snackbar.LENGTH_LONG
                ).show()
            }
            else -> {
            }
        }
    }

    private fun setupAdapter() {
        requireView().cardList.adapter = adapter
        requireView().cardList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Row tap: checks out with the tapped card's id, and binds the checkout state only when the
     * view model returns a disposable.
     */
    override fun onClick(cardId: String) {
        viewModel.checkout(cardId)?.also {
            disposable.add(it)
            bindQueryCheckoutInfoState()
        }
    }

    /**
     * The removal's outcome and errors are only printed to standard output.
     */
    override fun onRemove(cardRcId: String) {
        viewModel.removeCard(cardRcId).subscribeBy(
            onError = { print(it) },
            onNext = { print(it) }
        )
    }

    private fun bindQueryCheckoutInfoState() {
        disposable += viewModel.queryCheckoutInfoState
            .subscribeBy(
                onError = { handleCriticalError(it) },
                onNext = {
                    when (it.status) {
                        ViewModelState.Status.DONE -> {
                            // A DONE state without data becomes a LocalException thrown inside
                            // onNext. RxJava routes it to onError, so handleCriticalError receives
                            // it.
                            val data = it.data ?: throw LocalException(getString(R.string.error_something_wrong))
                            choosePayCardListener?.onChoosePayCardCompleted(data)
                            // onBackAction checks needUpdate, so clearing it first stops a back
                            // action on this screen from starting another checkout.
                            viewModel.needUpdate = false
                            viewModel.back()
                        }
                        ViewModelState.Status.FAILED -> {
                            Snackbar.make(
                                requireView().layout,
                                it.message.toString(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                        else -> {}
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // Kotlin bound references to the same function on the same receiver compare equal, so the
        // reference passed in onPause matches this one.
        navigationManager.addOnBackActionListener(::onBackAction)
    }

    override fun onPause() {
        super.onPause()
        navigationManager.removeOnBackActionListener(::onBackAction)
    }

    /**
     * Consumes the back action only when the tag is this fragment's and needUpdate is set. In that
     * case it checks out the primary card (a null id if there is none) and binds the result. For
     * example, with a matching tag but needUpdate false, false is returned. It also returns false
     * when checkout yields null.
     */
    private fun onBackAction(tag: String?): Boolean {
        if (getAppTag().equals(tag)) {
            if (viewModel.needUpdate) {
                val checkoutDisposable = viewModel.checkout(viewModel.getPrimaryCard()?.id) ?: return false
                disposable.add(checkoutDisposable)
                bindQueryCheckoutInfoState()
                return true
            }
        }
        return false
    }
}
