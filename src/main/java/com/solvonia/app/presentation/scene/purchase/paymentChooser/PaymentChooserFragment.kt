/*
 * Lets the user pay for a purchase with one of four methods and then opens the screen for the
 * method chosen. Each button's clicks run through a chain of view model transformers. Each chain
 * emits SegueState values, and handlePurchase turns them into progress, an error dialog or
 * navigation. Google Pay takes a separate path. onViewCreated shows its button only if readiness
 * is confirmed, and a click starts loadPaymentData. onActivityResult stores the returned
 * PaymentData and a flag, and onResume extracts the token and sends it through the view model. The
 * host activity must implement PaymentView.
 */
package com.solvonia.app.presentation.scene.purchase.paymentChooser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.ApiException
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppProgressBar
import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.masterpass.CardListMasterPassFragment
import com.solvonia.app.presentation.scene.purchase.masterpass.MasterPassData
import com.solvonia.app.presentation.scene.purchase.masterpass.MasterPassStatusInfo
import com.solvonia.app.presentation.scene.purchase.masterpass.RegisterMasterPassFragment
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentFragment
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import com.solvonia.app.presentation.scene.purchase.privatPay.PrivatPayFragment
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showInfoDialog
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * The layout must contain toolbar, priceTextView, purchaseButton, privatPayButton,
 * masterpassButton, googlePayButton, progressBar and a ConstraintLayout with id layout, because
 * every lookup here uses requireView().findViewById.
 */
class PaymentChooserFragment :
    BaseFragment(R.layout.fragment_payment_chooser) {

    /**
     * Only newInstance fills this, by injecting and then calling setup, so an instance built
     * without newInstance has no view model when onViewCreated or bindUI reads it.
     */
    @Inject
    lateinit var viewModel: PaymentChooserViewModel

    companion object {
        /**
         * onActivityResult matches this code to tell the Google Pay sheet result apart from other
         * activity results.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991
        /**
         * Used in handlePaymentSuccess to drop this many items (one) after createOrUpdatePayment
         * and before googlePaycheck.
         */
        private const val skip_count = 1

        /**
         * Injection must come before setup, because setup is called on the injected viewModel
         * field.
         */
        fun newInstance(data: PurchaseData): PaymentChooserFragment {
            val fragment =
                PaymentChooserFragment()
            Injector.presentationComponent().inject(fragment)
            fragment.viewModel.setup(data)
            return fragment
        }
    }

    // <! GPAY CODE BEGIN !>
    private var paymentView: PaymentView? = null
    /**
     * Created in onViewCreated before possiblyShowGooglePayButton runs, and later read by
     * requestPayment.
     */
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Set in onActivityResult when a result arrives and cleared at the end of
     * handlePaymentSuccess, so onResume handles each received token once.
     */
    private var isTokenReceived: Boolean = false
    /**
     * Not cleared after use, so it may still hold old data; only isTokenReceived decides whether
     * onResume acts on it.
     */
    var tmpPaymentData: PaymentData? = null
    // <! GPAY CODE END !>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host activity does not implement
        // PaymentView.
        paymentView = context as PaymentView
    }

    // <! GPAY CODE BEGIN !>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the status bar height as top padding to the toolbar so it is drawn below the status
        // bar.
        Insetter.builder()
            .paddingTop(
                windowInsetTypesOf(
                    statusBars = true
                )
            )
            .applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))
        paymentsClient =
            PaymentUtils.GooglePayUtil.createPaymentsClient(requireActivity())
        // This must run after paymentsClient is assigned, because it calls isReadyToPay on it.
        possiblyShowGooglePayButton()

        setupToolbar(
            requireActivity(),
            requireView().findViewById<Toolbar>(R.id.toolbar),
            getString(R.string.purchase_payment_title)
        ) {
            navigationManager.back()
        }

        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))

        // Shows the price as formatted by the view model.
        requireView().findViewById<TextView>(R.id.priceTextView).text = viewModel.priceString()
    }
    // <! GPAY CODE END !>

    override fun bindUI(disposable: CompositeDisposable) {
        // On each purchase tap, the chain gets the transaction, creates or updates a payment
        // tagged "Platon" and checks out with the PAYMENT segue. States then go to handlePurchase
        // on the main thread.
        disposable +=
            requireView().findViewById<AppButton>(R.id.purchaseButton)
                .clicks()
                .compose(viewModel.getTransaction())
                .compose(viewModel.createOrUpdatePayment("Platon"))
                .compose(
                    viewModel.checkout(
                        PaymentChooserViewModel.Segue.PAYMENT
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = ::handlePurchase
                )

        // Follows the same chain as the purchase button, tagged "privatPay", with the same tag
        // also passed to checkout. It has no observeOn step, but the progress helpers in
        // handlePurchase post their view work with runOnUiThread.
        disposable +=
            requireView().findViewById<View>(R.id.privatPayButton)
                .clicks()
                .compose(viewModel.getTransaction())
                .compose(viewModel.createOrUpdatePayment("privatPay"))
                .compose(
                    viewModel.checkout(
                        PaymentChooserViewModel.Segue.PRIVAT_PAY,
                        "privatPay"
                    )
                )
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = ::handlePurchase
                )

        // Skips the transaction and payment steps: each tap becomes a DONE state that
        // masterPassCheck takes as its input.
        disposable +=
            requireView().findViewById<View>(R.id.masterpassButton)
                .clicks()
                .map { ViewModelState(ViewModelState.Status.DONE) }
                .compose(viewModel.masterPassCheck())
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = ::handlePurchase
                )

        // <! GPAY CODE BEGIN !>
        disposable +=
            requireView().findViewById<View>(R.id.googlePayButton)
                .clicks()
                .subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = {
                        paymentView!!.showSelectedFragment(this)
                        requestPayment()
                    }
                )
        // <! GPAY CODE END !>
    }

    /**
     * IN_PROGRESS shows the spinner. FAILED passes state.error to baseHandleError, or a
     * LocalException if the error is null. DONE hides the spinner and navigates by segue. A
     * missing segue or missing data throws NullPointerException. Inside subscribeBy's onNext, that
     * exception goes to handleCriticalError and ends the click subscription.
     */
    private fun handlePurchase(
        state: SegueState<PaymentChooserViewModel.Segue, *>
    ) {
        when (state.status) {
            ViewModelState.Status.IN_PROGRESS -> showProgress()
            ViewModelState.Status.FAILED ->
                baseHandleError(state.error ?: LocalException())

            ViewModelState.Status.DONE -> {
                hideProgress()
                when (
                    state.segue
                        ?: throw NullPointerException(
                            getString(R.string.error_something_wrong)
                        )
                ) {
                    PaymentChooserViewModel.Segue.PAYMENT -> {
                        val data =
                            state.data as PurchasePaymentViewModel.PaymentData?
                                ?: throw NullPointerException(
                                    getString(R.string.error_something_wrong)
                                )

                        navigationManager.show(
                            PurchasePaymentFragment.newInstance(
                                data,
                                viewModel.data()
                            )
                        )
                    }

                    PaymentChooserViewModel.Segue.MASTERPASS -> {
                        val data =
                            state.data as MasterPassData?
                                ?: throw NullPointerException(
                                    getString(R.string.error_something_wrong)
                                )

                        // Linked accounts go to the card list, while both Registered and
                        // Unregistered go to the registration screen.
                        when (data.masterPassInfo) {
                            is MasterPassStatusInfo.Linked -> {
                                navigationManager.show(
                                    CardListMasterPassFragment.newInstance(data)
                                )
                            }

                            is MasterPassStatusInfo.Registered -> {
                                navigationManager.show(
                                    RegisterMasterPassFragment.newInstance(data)
                                )
                            }

                            is MasterPassStatusInfo.Unregistered -> {
                                navigationManager.show(
                                    RegisterMasterPassFragment.newInstance(data)
                                )
                            }
                        }
                    }

                    PaymentChooserViewModel.Segue.PRIVAT_PAY -> {
                        val data =
                            state.data as PurchasePaymentViewModel.PaymentData?
                                ?: throw NullPointerException(
                                    getString(R.string.error_something_wrong)
                                )
                        navigationManager.show(
                            PrivatPayFragment.newInstance(
                                data,
                                viewModel.data()
                            )
                        )
                    }
                    // A finished Google Pay check opens the success screen with the purchaseData
                    // carried inside GooglePayData.
                    PaymentChooserViewModel.Segue.GOOGLEPAY -> {
                        (
                            state.data
                                as PaymentUtils.GooglePayData?
                                ?: throw NullPointerException(
                                    getString(R.string.error_something_wrong)
                                )
                        ).run {
                            navigationManager.show(
                                PurchaseSucceedFragment.newInstance(
                                    purchaseData
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Wrapped in runOnUiThread because callers can run off the main thread. The stopProcessing
     * callback shows the MasterPass and PrivatPay buttons again.
     */
    private fun hideProgress() {
        requireActivity().runOnUiThread {
            requireView().findViewById<AppButton>(R.id.purchaseButton)
                .stopProcessing {
                    it.setVisibility(
                        requireView().findViewById<View>(
                            R.id.masterpassButton
                        )
                            .id,
                        View.VISIBLE
                    )
                    it.setVisibility(
                        requireView().findViewById<View>(
                            R.id.privatPayButton
                        )
                            .id,
                        View.VISIBLE
                    )
                }
        }
    }

    private fun showProgress() {
        requireActivity().runOnUiThread {
            val set = ConstraintSet()
            set.clone(
                requireView().findViewById<ConstraintLayout>(
                    R.id
                        .layout
                )
            )
            // While the purchase button shows progress with progressBar, the other two buttons are
            // made INVISIBLE rather than GONE, so the layout keeps their space.
            requireView().findViewById<AppButton>(R.id.purchaseButton)
                .startProcessing(
                    requireView().findViewById<AppProgressBar>(R.id.progressBar)
                ) {
                    it.setVisibility(
                        requireView().findViewById<View>(
                            R.id.masterpassButton
                        )
                            .id,
                        View.INVISIBLE
                    )
                    it.setVisibility(
                        requireView().findViewById<View>(
                            R.id.privatPayButton
                        )
                            .id,
                        View.INVISIBLE
                    )
                }
        }
    }

    /**
     * Runs in this order: the purchase button is re-enabled, the spinner is hidden, ApiException
     * gets an extra dialog, and the base handling always runs last.
     */
    override fun baseHandleError(throwable: Throwable) {
        requireActivity().runOnUiThread {
            requireView().findViewById<AppButton>(R.id.purchaseButton)
                .isEnabled = true
        }
        hideProgress()
        // For an ApiException with message "Timeout", the dialog reads the oops text, a newline,
        // the text_error string and then "Timeout". With an empty message it shows only the oops
        // text.
        if (throwable is ApiException) {
            showInfoDialog(
                resources.getString(R.string.category_feed_oops) +
                    if (!throwable.message.isNullOrEmpty()) {
                        "\n" + getString(R.string.text_error) + throwable.localizedMessage
                    } else {
                        ""
                    }
            )
        }
        super.baseHandleError(throwable)
    }

    /**
     * Local errors go straight to the shared local error dialog.
     */
    override fun handleLocalError(exception: Exception) =
        showLocalErrorDialog(exception)

    // <! GPAY CODE BEGIN !>
    private fun requestPayment() {
        // The price is turned into text with toString before it is put into the request JSON.
        val price = viewModel.price().toString()
        val paymentDataRequestJson =
            PaymentUtils.GooglePayUtil.getPaymentDataRequest(price)
        // If no request JSON can be built, the flow stops with only a log entry, and the user gets
        // no dialog.
        if (paymentDataRequestJson == null) {
            Log.e("RequestPayment", "Can't fetch payment data request")
            return
        }
        val request =
            PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

        // Since loadPaymentData may show the UI asking the user to select a payment method, we use
        // AutoResolveHelper to wait for the user interacting with it. Once completed,
        // onActivityResult will be called with the result.
        activity?.let {
            // Nothing is launched when the fragment has no activity. Otherwise the result comes
            // back under LOAD_PAYMENT_DATA_REQUEST_CODE.
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request),
                it,
                LOAD_PAYMENT_DATA_REQUEST_CODE
            )
        }
    }

    /**
     * If either request cannot be built, the method returns early and the button's visibility
     * stays as the layout defines it.
     */
    private fun possiblyShowGooglePayButton() {
        val isReadyToPayJson = PaymentUtils.GooglePayUtil.isReadyToPayRequest()
            ?: return
        val request =
            IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
                ?: return

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        val task = paymentsClient.isReadyToPay(request)
        // A null result skips setGooglePayAvailable. Failures are only logged, so the button is
        // also left unchanged in those cases.
        task.addOnCompleteListener { completedTask ->
            try {
                completedTask.getResult(com.google.android.gms.common.api.ApiException::class.java)
                    ?.let(::setGooglePayAvailable)
            } catch (exception: com.google.android.gms.common.api.ApiException) {
                com.solvonia.app.presentation.utlis.Log.d("isReadyToPay failed")
            } catch (ise: IllegalStateException) {
                com.solvonia.app.presentation.utlis.Log.d("isReadyToPay failed (IllegalStateException)")
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so an unavailable button takes no space in the layout.
     */
    private fun setGooglePayAvailable(available: Boolean) {
        if (available) {
            requireView().findViewById<View>(
                R.id.googlePayButton
            ).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(
                R.id.googlePayButton
            ).visibility = View.GONE
        }
    }

    /**
     * The result is only stored here and processed later in onResume. A cancel does nothing, and
     * an error only logs its status code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Value passed in AutoResolveHelper
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let {
                            isTokenReceived = true
                            // The flag is set only when an Intent is present. A RESULT_OK without
                            // data leaves the state unchanged.
                            tmpPaymentData = PaymentData.getFromIntent(data)
                        }

                    Activity.RESULT_CANCELED -> {
                        // The user cancelled without selecting a payment method.
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.let { status ->
                            handleError(status.statusCode)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stored payment data is acted on only while isTokenReceived is true, and
        // handlePaymentSuccess clears that flag.
        tmpPaymentData?.run {
            if (isTokenReceived) {
                handlePaymentSuccess(this)
            }
        }
    }

    /**
     * The token is read from the path paymentMethodData.tokenizationData.token in the PaymentData
     * JSON. A null toJson result returns early and leaves isTokenReceived set.
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {
        val paymentInfo = paymentData.toJson() ?: return

        try {
            val paymentMethodData = getToken(
                JSONObject(paymentInfo).getJSONObject("paymentMethodData")
            )
            // This chain gets the transaction and creates or updates a "googlePay" payment. It
            // shows progress on subscribe, drops the first item, and sends the rest to
            // googlePaycheck with the token. The spinner is hidden when the stream completes or
            // fails.
            paymentMethodData?.run {
                disposable +=
                    Observable.just(Unit)
                        .compose(viewModel.getTransaction())
                        .compose(viewModel.createOrUpdatePayment("googlePay"))
                        .doOnSubscribe { showProgress() }
                        .skip(skip_count.toLong())
                        .compose(viewModel.googlePaycheck(this))
                        .doOnTerminate { hideProgress() }
                        .subscribeBy(
                            onError = ::handleCriticalError,
                            onNext = ::handlePurchase
                        )
            }
        } catch (e: JSONException) {
            // Malformed JSON is only logged, and the user sees no dialog or navigation.
            Log.e("Error", e.toString())
        }
        // The flag is cleared whether or not parsing succeeded, so a later onResume does not retry
        // the same data.
        isTokenReceived = false
    }

    /**
     * A null argument gives null. With org.json, a missing tokenizationData or token key throws
     * JSONException, which handlePaymentSuccess catches.
     */
    private fun getToken(paymentMethodData: JSONObject?): String? {
        return paymentMethodData?.run {
            getJSONObject("tokenizationData")?.run {
                getString("token")
            }
        }
    }

    /**
     * Only logs the Google Pay status code as a warning, and shows nothing to the user.
     */
    private fun handleError(statusCode: Int) {
        Log.w("loadPaymentData failed", String.format("Error code: %d", statusCode))
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the reference set in onAttach so the fragment does not keep the activity after
        // detaching.
        paymentView = null
    }
    // <! GPAY CODE END !>
}
