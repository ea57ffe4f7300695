/*
 * Lets the user split a purchase between bonuses and money. The PurchaseData arrives as JSON in
 * the arguments and goes to the view model in onCreate. bindUI turns the minus and plus clicks
 * into deltas for the view model's counter, whose Info updates the count, bonus and saving texts.
 * Each pay button's clicks pass through a view-model transformer that emits PurchaseState values,
 * and handlePurchase turns those into button progress, navigation through performSegue, or error
 * handling. Stream errors go to handleCriticalError, while failed states go through
 * baseHandleError.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses

import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_purchase_bonuses.view.*

import javax.inject.Inject

/**
 * A [BaseFragment] for choosing how many of the seats are paid with bonuses, or paying them all
 * with money.
 */
class PurchaseBonusesFragment : BaseFragment(R.layout.fragment_purchase_bonuses) {

    companion object {
        /**
         * The bundle key that newInstance writes and onCreate reads back.
         */
        private const val PURCHASE_DATA = "PURCHASE_DATA"

        /**
         * The [PurchaseData] travels as JSON in the arguments, so a fragment that the system
         * recreates (through AppFragmentFactory) still has it.
         *
         * @param data the [PurchaseData]
         * @param gson serializes [data]
         * @return a new instance of [PurchaseBonusesFragment]
         */
        fun newInstance(data: PurchaseData, gson: Gson): PurchaseBonusesFragment =
            PurchaseBonusesFragment().apply {
                arguments = Bundle().also { it.putString(PURCHASE_DATA, gson.toJson(data)) }
            }
    }

    @Inject
    lateinit var viewModel: PurchaseBonusesViewModel

    @Inject
    lateinit var mGson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and setup come first, so viewModel has its data before any view is bound.
        // Throws if the fragment was not created through newInstance.
        Injector.presentationComponent().inject(this)
        // Gson parses the string into a new PurchaseData, so the view model never holds the
        // instance the caller passed to newInstance.
        viewModel.setup(mGson.fromJson(requireArguments().getString(PURCHASE_DATA), PurchaseData::class.java))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This adds the status bar height to the toolbar's top padding.
        Insetter.builder().paddingTop(
            windowInsetTypesOf(statusBars = true)
        ).applyToView(view.toolbar)

        // No title is passed, and tapping the navigation icon calls navigationManager.back.
        setupToolbar(requireActivity(), view.toolbar, null) {
            navigationManager.back()
        }
        setLightNavigationIcon(view.toolbar)
    }

    /**
     * All three subscriptions go into the disposable passed in, so disposing it stops every click
     * stream at once. Minus clicks become -1 and plus clicks 1. For example, three plus clicks and
     * one minus click reach updateCounter as 1, 1, 1, -1, and each is answered by an Info for
     * updateInfo.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        // The counter is bound first: useBonuses and payMoney read the counter it sets up.
        disposable += Observable.merge(
            view!!.decButton.clicks().map { -1 },
            view!!.incButton.clicks().map { 1 }
        ).compose(viewModel.updateCounter())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = this::updateInfo
            )

        // Each button passes itself to handlePurchase, so only the pressed button shows progress.
        disposable += view!!.useBonusesButton.clicks()
            .compose(viewModel.useBonuses())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = { handlePurchase(it, view!!.useBonusesButton) }
            )

        disposable += view!!.payMoneyButton.clicks()
            .compose(viewModel.payMoney())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = { handlePurchase(it, view!!.payMoneyButton) }
            )
    }

    override fun handleLocalError(exception: Exception) {
        showLocalErrorDialog(exception)
    }

    /**
     * Shows the number of seats paid with bonuses, the bonuses they take and the money they save,
     * and enables the buttons that can still change the count.
     */
    private fun updateInfo(info: PurchaseBonusesViewModel.Info) {
        // The buttons follow the limits the view model reports, so the count cannot be pushed past
        // them from the screen.
        view!!.incButton.isEnabled = info.incrementable
        view!!.decButton.isEnabled = info.decrementable
        view!!.countTextView.text = info.count.toString()
        // The number and the text_bonuses string are joined with nothing between them, so 120 is
        // followed directly by that string.
        view!!.bonusesTextView.text = info.bonuses.toString() + getString(R.string.text_bonuses)
        view!!.discountTextView.text = info.discount.toString() + getString(R.string.text_grn)
    }

    /**
     * The pressed button shows progress while the transaction is created. DONE moves on, and
     * FAILED goes through the error path, using a LocalException when the state has no error.
     */
    private fun handlePurchase(state: PurchaseState<PurchaseBonusesViewModel.Segue>, button: AppButton) {
        when (state.status) {
            // The shared progressBar is handed to the button that started the purchase.
            ViewModelState.Status.IN_PROGRESS -> button.startProcessing(view!!.progressBar)
            ViewModelState.Status.DONE -> {
                button.stopProcessing()
                // DONE needs both a segue and data. If either is missing, the NullPointerException
                // escapes onNext, and RxJava then ends that button's stream through onError, which
                // is handleCriticalError.
                state.segue?.let { segue ->
                    performSegue(segue, state.data ?: throw NullPointerException(getString(R.string.error_something_wrong)))
                } ?: throw NullPointerException(getString(R.string.error_something_wrong))
            }
            ViewModelState.Status.FAILED -> {
                button.stopProcessing()
                baseHandleError(state.error ?: LocalException())
            }
            else -> { /* do nothing */ }
        }
    }

    /**
     * Seats left to pay with money go to the promo-code screen; payments that use bonuses are
     * confirmed by SMS first.
     */
    private fun performSegue(segue: PurchaseBonusesViewModel.Segue, data: PurchaseData) {
        val action = when (segue) {
            // PROMOCODE and CASH lead to the same promo-code screen with the same data.
            PurchaseBonusesViewModel.Segue.PROMOCODE,
            PurchaseBonusesViewModel.Segue.CASH -> PurchasePromocodeFragment.newInstance(data)
            PurchaseBonusesViewModel.Segue.VERIFY -> PurchaseVerifyBonusesFragment.newInstance(data)
        }
        navigationManager.show(action)
    }
}
