/*
 * Shows the order summary for a pending ticket purchase and lets the user open promocode entry,
 * clear applied promocodes, or go on to pay. The view model is injected and seeded with
 * PurchaseData in newInstance before the fragment is shown. onViewCreated fills the summary text
 * from it, and bindUI routes each button's clicks through view-model transformers and binds its
 * state streams to the buttons. The input fragment reports an applied promocode back through
 * onPromocodeApplied, which reseeds the view model. A zero total completes the purchase here and
 * opens the success screen; any other total hands the data to the payment chooser.
 */
package com.solvonia.app.presentation.scene.purchase.promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_purchase_promocode.*

import javax.inject.Inject

class PurchasePromocodeFragment : BaseFragment(), PurchasePromocodeInputFragment.PromocodeListener {

    /**
     * Set by newInstance through the presentation component, and read by onCreate's back action
     * and by every binding.
     */
    @Inject
    lateinit var viewModel: PurchasePromocodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is told about a back press only when this fragment's tag equals appTag;
        // in every case the lambda returns false.
        setOnBackAction {
            if (appTag.equals(tag)) {
                viewModel.onBackAction()
            }
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Logged on every inflation, so a view that is rebuilt logs the event again.
        AnalyticsV2.logEvent(requireContext(), "af_view_payment_screen")
        println("APPSFLYER: af_view_payment_screen")
        return inflater.inflate(R.layout.fragment_purchase_promocode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Insetter.builder()
                .paddingTop(windowInsetTypesOf(false, false, true))
                .applyToView(toolbar)

        setupToolbar(requireActivity(), toolbar, getString(R.string.purchase_promocode_title)) {
            navigationManager.back()
        }
        setLightNavigationIcon(toolbar)

        // When info() is null the text views keep whatever the layout gives them.
        viewModel.info()?.let { info ->
            theaterTextView.text = info.theaterName
            movieTextView.text = info.movieName
            dateTextView.text = info.dateString
            infoTextView.text = info.details
            seatsTextView.text = info.seatsInfo
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // The transformer turns clicks into the value handed to the input fragment, which gets
        // this fragment as its listener so the result comes back through onPromocodeApplied.
        disposable += enterButton.clicks()
                .compose(viewModel.enterPromocode())
                .subscribeBy(onError = ::handleCriticalError,
                        onNext = { navigationManager.show(PurchasePromocodeInputFragment.newInstance(it, this)) })

        disposable += viewModel.enterButtonActive()
                .subscribeBy(onError = ::handleCriticalError,
                        onNext = { enterButton.isEnabled = it })

        disposable += resetPromocodeButton.clicks()
                .compose(viewModel.resetPromocodes())
                .subscribeBy(onError = ::handleCriticalError,
                        onNext = ::handleResetPromocode)

        // A zero-cost purchase is completed here; otherwise the payment chooser takes over
        disposable += choosePaymentButton.clicks()
                .flatMap {
                    // Each click checks the current total. The paid branch navigates and emits
                    // true, but the filter below re-reads the total and drops that value, so only
                    // the zero-cost purchase result reaches onNext.
                    if (viewModel.data().isTotalPriceZero()) {
                        showLoading()
                        viewModel.purchaseZeroCostCase()
                    } else {
                        navigationManager.show(PaymentChooserFragment.newInstance(viewModel.data()))
                        Observable.just(true)
                    }
                }
                .filter { viewModel.data().isTotalPriceZero() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    hideLoading()
                    handleCriticalError(it)
                },
                        onNext = {
                            hideLoading()
                            navigationManager.show(PurchaseSucceedFragment.newInstance(viewModel.data()))
                        })

        disposable += viewModel.purchasePrice()
                .subscribeBy(onError = ::handleCriticalError,
                        onNext = { choosePaymentButton.text = it })

        disposable += viewModel.resetButtonActive()
                .subscribeBy(onError = ::handleCriticalError,
                        onNext = { resetPromocodeButton.visibility = if (it) View.VISIBLE else View.GONE })
    }

    /**
     * Disables all three buttons and swaps the payment button for the spinner while the zero-cost
     * purchase runs.
     */
    private fun showLoading() {
        choosePaymentButton.isEnabled = false
        resetPromocodeButton.isEnabled = false
        enterButton.isEnabled = false

        choosePaymentButton.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Restores the buttons and spinner after the zero-cost purchase finishes or fails.
     */
    private fun hideLoading() {
        choosePaymentButton.isEnabled = true
        resetPromocodeButton.isEnabled = true
        enterButton.isEnabled = true

        choosePaymentButton.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * IN_PROGRESS hides the reset button behind its spinner and blocks payment; DONE re-enables
     * payment and hides the spinner, leaving the reset button's visibility to the
     * resetButtonActive stream. Other statuses change nothing.
     */
    private fun handleResetPromocode(status: ViewModelState.Status) {
        when (status) {
            ViewModelState.Status.IN_PROGRESS -> {
                resetPromocodeButton.visibility = View.INVISIBLE
                resetProgressBar.visibility = View.VISIBLE
                choosePaymentButton.isEnabled = false
            }
            ViewModelState.Status.DONE -> {
                choosePaymentButton.isEnabled = true
                resetProgressBar.visibility = View.INVISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Undoes any half-finished reset or payment state before the base handling: the reset button
     * stays visible only while promocodes remain active.
     */
    override fun baseHandleError(throwable: Throwable) {
        resetPromocodeButton.visibility =
                if (!viewModel.activePromocodes().isEmpty()) View.VISIBLE else View.GONE
        resetProgressBar.visibility = View.INVISIBLE
        resetPromocodeButton.isEnabled = true
        resetPromocodeButton.stopProcessing()
        choosePaymentButton.isEnabled = true
        choosePaymentButton.stopProcessing()
        super.baseHandleError(throwable)
    }

    override fun handleLocalError(exception: Exception) {
        showLocalErrorDialog(exception)
    }

    /**
     * Reseeds the view model with the data the input fragment produced, then pops that fragment so
     * this summary shows again.
     */
    override fun onPromocodeApplied(data: PurchaseData) {
        this.viewModel.setup(data)
        navigationManager.popBackStack()
    }

    companion object {

        fun newInstance(data: PurchaseData): PurchasePromocodeFragment {
            val instance = PurchasePromocodeFragment()
            // Injection must come first because viewModel is lateinit; calling setup before it
            // would throw on the uninitialized property.
            Injector.presentationComponent().inject(instance)
            instance.viewModel.setup(data)
            return instance
        }
    }
}
