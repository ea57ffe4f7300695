/*
 * Screen where the user enters an SMS verification code and submits it as a step in the purchase
 * flow. The code comes from typing or from the SMS Retriever broadcast. Typed text goes through
 * `viewModel.codeChanges()` to enable the submit button, and the submit goes through
 * `viewModel.submit()`. The resend button drives `viewModel.sendSms()` and the `sendSmsState()`
 * stream. A successful submit opens the payment chooser or the success screen, and a
 * `MixedPaymentException` opens the promocode screen. `newInstance` must inject and set up the
 * view model before the fragment is shown, because `onCreate` calls `viewModel.onCreate()` at
 * once.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses

import android.animation.LayoutTransition
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.AppException
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.model.service.sms.SMSBroadcastReceiver
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.ViewModelState.Status.DONE
import com.solvonia.app.presentation.scene.ViewModelState.Status.FAILED
import com.solvonia.app.presentation.scene.ViewModelState.Status.IN_PROGRESS
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseVerifyBonusesViewModel.Segue.PAYMENT
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseVerifyBonusesViewModel.Segue.SUCCEED
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.doneActions
import com.solvonia.app.presentation.utlis.extensions.firstFourNumbersForOTP
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_purchase_verify_bonuses.view.*
import javax.inject.Inject

class PurchaseVerifyBonusesFragment : BaseFragment(R.layout.fragment_purchase_verify_bonuses) {
    @Inject
    lateinit var viewModel: PurchaseVerifyBonusesViewModel

    /**
     * Lazy, so one receiver instance is shared by the registration in onViewCreated and the
     * unregistration in onDestroy.
     */
    private val smsBroadcastReceiver by lazy { SMSBroadcastReceiver() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model hears the back press only when this fragment's tag equals appTag; the
        // lambda returns false in every case.
        setOnBackAction {
            if (appTag.equals(tag)) {
                viewModel.onBackAction()
            }
            false
        }

        viewModel.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered in onDestroy, not onDestroyView, so it can still deliver a
        // code after the view is gone.
        try {
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // the receiver is registered only after the SMS retriever has started
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Adds status-bar height as top padding so the toolbar sits below the status bar.
        requireView().toolbar.let {
            Insetter.builder()
                .paddingTop(windowInsetTypesOf(navigationBars = false, ime = false, statusBars = true))
                .applyToView(it)
        }

        (view as ViewGroup).apply {
            // The CHANGING transition animates the layout when the error texts and resend group
            // change visibility.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        requireActivity().setupToolbar(
            requireView().toolbar,
            getString(R.string.purchase_bonuses_verify_title)
        ) {
            navigationManager.back()
        }

        setLightNavigationIcon(requireView().toolbar)

        // The receiver gets its listener and is registered only after the retriever starts
        // successfully; SEND_PERMISSION restricts which senders' broadcasts reach it.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever().run {
            addOnSuccessListener {
                smsBroadcastReceiver.injectOTPListener(object : SMSBroadcastReceiver.OTPListener {
                    override fun onOTPReceived(otp: String) {
                        // view!! throws NullPointerException if the code arrives while no view
                        // exists; it is caught and logged. The setText call fires textChanges, so
                        // error hiding and submit enabling follow through bindUI.
                        try {
                            view!!.verifyCodeEditText.setText(otp.firstFourNumbersForOTP())
                            view!!.verifyCodeEditText.text?.let { editable ->
                                val length = editable.length
                                // Puts the cursor after the inserted code, e.g. at position 4 for
                                // a four-digit code.
                                view!!.verifyCodeEditText.setSelection(length)
                            }
                        } catch (e: NullPointerException) {
                            Log.e(e)
                        }
                    }

                    override fun onOTPTimeOut() {
                    }
                })
                requireActivity().registerReceiver(
                    smsBroadcastReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }

            addOnFailureListener {

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The keyboard is raised on every resume and hidden again in onPause.
        showKeyboard(requireView().verifyCodeEditText)
    }

    override fun onPause() {
        super.onPause()

        hideKeyboard()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // RxBinding's textChanges emits the current text on subscribe, so the submit button state
        // is set immediately. Each later edit clears the error display before the trimmed text
        // reaches the view model, which maps it to an enabled flag.
        val codeChanges = requireView().verifyCodeEditText.textChanges()
            .doOnNext { hideErrorMessage() }
            .map { it.toString().trim() }
            .compose(viewModel.codeChanges())

        disposable += codeChanges.subscribeBy(onError = ::handleCriticalError, onNext = { enabled ->
            requireView().submitButton.isEnabled = enabled
        })

        // The click only triggers resendSms as a side effect; this subscription exists to keep the
        // stream alive and route errors.
        val sendSmsAction = requireView().resendButton.clicks()
            .doOnNext { resendSms() }

        disposable += sendSmsAction.subscribeBy(onError = ::handleCriticalError)

        // Subscribing at bind time lets a send already in progress update the UI.
        disposable += viewModel.sendSmsState()
            .subscribeBy(onError = ::handleCriticalError, onNext = ::handleResend)

        // The IME done action and the button click both submit, reading the trimmed field text at
        // the moment of the event rather than the last text emission.
        val submitAction = Observable.merge(
            requireView().verifyCodeEditText.doneActions(),
            requireView().submitButton.clicks()
        ).map { requireView().verifyCodeEditText.text.toString().trim() }
            .compose(viewModel.submit())

        disposable += submitAction
            .subscribeBy(onError = ::handleCriticalError, onNext = ::handleSubmit)

        bindKeyboardChangesSimple(disposable, requireView().layout, requireView().keyboard)
    }

    /**
     * Shows the exception message, or a generic fallback when it is null, and marks the field as
     * erroneous.
     */
    override fun handleLocalError(exception: Exception) {
        requireView().errorTextView.text = exception.message
            ?: getString(R.string.error_something_wrong)
        requireView().errorTextView.isVisible = true
        requireView().verifyCodeEditText.setError(true)
    }

    private fun handleSubmitError(th: Throwable) {
        // Re-enables the layout once the progress animation ends, then leaves the error display to
        // the base class.
        requireView().submitButton.stopProcessing {
            requireView().layout.isClickable = true
        }
        baseHandleError(th)
    }

    private fun resendSms() {
        // A new state subscription is added only when sendSms returns true; it joins the one made
        // in bindUI, so both deliver to handleResend.
        if (viewModel.sendSms()) {
            disposable += viewModel.sendSmsState()
                .subscribeBy(onError = ::handleCriticalError, onNext = ::handleResend)
        }
    }

    private fun handleResend(state: ViewModelState) {
        // IN_PROGRESS hides the resend group and blocks touches. DONE shows the group only while
        // numSendSms is above zero, e.g. after startHandleError sets it to 0 the group stays
        // hidden. FAILED goes to startHandleError.
        when (state.status) {
            IN_PROGRESS -> {
                requireView().submitButton.startProcessing(requireView().progressBar) {
                    it.setVisibility(requireView().resendGroup.id, View.INVISIBLE)
                    requireView().layout.isClickable = false
                }
            }
            DONE -> {
                requireView().submitButton.stopProcessing {
                    requireView().layout.isClickable = true
                    if (viewModel.numSendSms > 0) {
                        it.setVisibility(requireView().resendGroup.id, View.VISIBLE)
                    } else {
                        it.setVisibility(requireView().resendGroup.id, View.INVISIBLE)
                    }
                }
            }
            FAILED -> {
                startHandleError(state.error ?: LocalException())
            }
        }
    }

    private fun handleSubmit(state: SegueState<PurchaseVerifyBonusesViewModel.Segue, PurchasePaymentViewModel.PaymentData>) {
        when (state.status) {
            IN_PROGRESS -> {
                requireView().submitButton.startProcessing(requireView().progressBar) {
                    requireView().layout.isClickable = false
                }
            }
            DONE -> {
                requireView().submitButton.stopProcessing {
                    requireView().layout.isClickable = true
                }

                // A missing segue throws here inside onNext. RxJava's lambda observer turns that
                // throw into onError, so handleCriticalError runs and the submit subscription
                // ends.
                val fragment = when (state.segue ?: throw NullPointerException(getString(R.string.error_something_wrong))) {
                    PAYMENT -> {
                        // state.data only has to be non-null; the next screen is built from
                        // viewModel.data(), not from state.data.
                        if (state.data == null) throw NullPointerException(getString(R.string.error_something_wrong))
                        PaymentChooserFragment.newInstance(viewModel.data())
                    }
                    SUCCEED -> PurchaseSucceedFragment.newInstance(viewModel.data())
                }
                navigationManager.show(fragment)
            }
            FAILED -> {
                // This error navigates to the promocode screen instead of showing an error, and
                // returns before handleSubmitError, so stopProcessing is not called here.
                if (state.error is PurchaseVerifyBonusesViewModel.MixedPaymentException) {
                    val fragment = PurchasePromocodeFragment.newInstance(viewModel.data())
                    navigationManager.show(fragment)
                    return
                }

                handleSubmitError(state.error ?: LocalException())
            }
        }
    }

    /**
     * A limit AppException shows the small error text, hides resend, zeroes numSendSms and returns
     * early. Any other AppException opens a dialog whose action retries resendSms.
     * Non-AppException errors go to handleCriticalError. Both non-limit paths then stop processing
     * and show the resend group again.
     */
    private fun startHandleError(th: Throwable) {
        if (th is AppException) {
            // bans is null when the message is null, and that counts as not the limit case.
            val bans = th.message?.contentEquals(resources.getString(R.string.purchase_bonuses_verify_error_limit))
            if (bans == true) {
                requireView().submitButton.stopProcessing {
                    it.setVisibility(requireView().resendGroup.id, View.INVISIBLE)
                    it.setVisibility(requireView().errorTextViewSmall.id, View.VISIBLE)
                    requireView().layout.isClickable = true
                    requireView().errorTextViewSmall.text = th.message
                }
                viewModel.numSendSms = 0
                return
            } else
                showLocalErrorDialog(th) {
                    resendSms()
                }
        } else
            handleCriticalError(th)

        requireView().submitButton.stopProcessing {
            it.setVisibility(requireView().resendGroup.id, View.VISIBLE)
            requireView().layout.isClickable = true
        }
    }

    private fun hideErrorMessage() {
        requireView().errorTextView.text = null
        // INVISIBLE rather than GONE keeps the error text's space, so the layout does not shift
        // while the user types.
        requireView().errorTextView.visibility = View.INVISIBLE
        requireView().verifyCodeEditText.setError(false)
    }

    companion object {
        fun newInstance(data: PurchaseData): PurchaseVerifyBonusesFragment {
            val fragment = PurchaseVerifyBonusesFragment()
            // Injection must come before setup, because setup is called on the injected view
            // model.
            Injector.presentationComponent().inject(fragment)
            fragment.viewModel.setup(data)
            return fragment
        }
    }
}
