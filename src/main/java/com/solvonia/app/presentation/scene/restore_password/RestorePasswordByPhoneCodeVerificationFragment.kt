/*
 * Runs the screen where a user restoring a password by phone enters the code sent by SMS, and
 * fills that code in automatically when the SMS Retriever delivers the message. onCreate reads the
 * phone number from the arguments, onViewCreated prepares the toolbar, keyboard and SMS receiver,
 * and bindUI wires the input streams to the view model's validation and request transformers. A
 * valid submission sends the phone and code pair, after which bindQueryStateCode mirrors the
 * request state on the button, error text and input field; the resend button does the same through
 * bindQueryStateSms. The receiver is registered on the activity and released in onDestroy, guarded
 * by isReceiverRegistered.
 */
package com.solvonia.app.presentation.scene.restore_password

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.model.service.sms.SMSBroadcastReceiver
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppProgressBar
import com.solvonia.app.presentation.base.view.CodeEditText
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.firstFourNumbersForOTP
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.extensions.toHtmlSpan
import com.solvonia.app.presentation.utlis.validation.InputValidator
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class RestorePasswordByPhoneCodeVerificationFragment : RestorePasswordBaseFragment() {

    /**
     * Filled in onCreate from the PHONE argument and sent with both the code and each resend
     * request, so the fragment must be built through newInstance for the value to exist before
     * bindUI reads it.
     */
    private lateinit var phone: String

    /**
     * Receives a copy of the root layout's constraints in onViewCreated; each fragment instance
     * starts with its own empty set.
     */
    private var constraintSet = ConstraintSet()

    /**
     * Created on first use inside the retriever's success callback, so the same instance is given
     * the listener, registered, and later unregistered in onDestroy.
     */
    private val smsBroadcastReceiver: SMSBroadcastReceiver by lazy { SMSBroadcastReceiver() }

    // Set once the SMS receiver has been registered, so onDestroy only unregisters a registered receiver.
    private var isReceiverRegistered = false

    companion object {

        private const val PHONE = "PHONE"

        /**
         * Stores the number under PHONE in the arguments bundle, which the framework keeps when it
         * re-creates the fragment, so onCreate can read it again.
         */
        fun newInstance(phone: String): RestorePasswordByPhoneCodeVerificationFragment {
            return RestorePasswordByPhoneCodeVerificationFragment().apply {
                val args = Bundle()
                args.putString(PHONE, phone)
                arguments = args
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, phone stays uninitialized; a bundle that lacks PHONE makes the
        // non-null assertion throw here.
        arguments
            ?.let { bundle ->
                phone = bundle.getString(PHONE)!!
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_restore_password_by_phone_code_verification,
            container,
            false
        )
    }

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label comes from an HTML-formatted string resource that toHtmlSpan turns into styled
        // text.
        requireView().findViewById<AppButton>(R.id.restoreSendCodeAgainButton)
            .setText(resources.getString(R.string.restore_password_send_code_again_colored).toHtmlSpan())

        setupToolbar(requireView().findViewById(R.id.toolbar))

        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))

        // Adds the status bar height as top padding to the toolbar so its content is not drawn
        // under the status bar.
        Insetter.builder().paddingTop(windowInsetTypesOf(statusBars = true)).applyToView(
            requireView().findViewById(R.id.toolbar)
        )

        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.restoreByPhoneLayout))

        showKeyboard(requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText))

        // Starting the retriever is asynchronous; the receiver is wired up only once the task
        // reports success, and nothing is done when it fails.
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // The screen may already be gone when the retriever starts; then nothing is registered.
            if (this@RestorePasswordByPhoneCodeVerificationFragment.view == null) return@addOnSuccessListener
            // The listener is attached before registration, so a broadcast that arrives right
            // after registering already has a target.
            smsBroadcastReceiver.injectOTPListener(object : SMSBroadcastReceiver.OTPListener {
                override fun onOTPReceived(otp: String) {
                    try {
                        // Only the part taken by firstFourNumbersForOTP is written into the field;
                        // view!! throws NullPointerException once the view is gone, and the catch
                        // below logs that instead of crashing.
                        view!!.findViewById<CodeEditText>(R.id.restoreCodeEditText).setText(otp.firstFourNumbersForOTP())
                        view!!.findViewById<CodeEditText>(R.id.restoreCodeEditText).text?.length?.let {
                            // Moves the cursor to the end of the inserted code so further typing
                            // appends to it.
                            view!!.findViewById<CodeEditText>(R.id.restoreCodeEditText).setSelection(it)
                        }
                    } catch (e: NullPointerException) {
                        Log.e(e)
                    }
                }

                override fun onOTPTimeOut() {}
            })
            // Registered on the activity with SEND_PERMISSION, so only senders holding that
            // permission can deliver SMS_RETRIEVED_ACTION to it; onDestroy unregisters from the
            // same activity.
            requireActivity().registerReceiver(smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null)
            isReceiverRegistered = true
        }
        task.addOnFailureListener { e ->

        }
    }

    /**
     * Every subscription made here, including those added later by bindQueryStateCode and
     * bindQueryStateSms, goes into the passed container.
     */
    override fun bindUI(disposable: CompositeDisposable) {

        // ActionId = 6 -> ime_action_done
        val clicks = Observable.merge(
            requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE },
            requireView().findViewById<AppButton>(R.id.submitButton).clicks()
        )

        // publish shares one validation run per attempt, so the send request and the error display
        // below react to the same result instead of each validating separately.
        var validObservable = clicks
            .map {
                InputValidator.Event.Validate(requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).text.toString())
            }
            .compose(viewModel.validateCode())
            .publish()

        // Connecting before the two subscribers below exist loses nothing, because the source
        // emits only on user actions, which cannot be handled while this method is still running.
        disposable += validObservable.connect()

        // textChanges emits the current text on subscription, so the submit button's enabled state
        // is set as soon as binding runs and then on every edit.
        val code = requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).textChanges()

        // Each edit re-validates only to enable or disable submit and clears any error shown, so a
        // failed-submit message disappears once the user types or an SMS code is filled in.
        disposable += code
            .map { InputValidator.Event.Validate(requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).text.toString()) }
            .compose(viewModel.validateCode())
            .subscribeBy(
                onNext = {
                    val isValid = it == InputValidator.State.VALID

                    requireView().findViewById<AppButton>(R.id.submitButton).isEnabled = isValid

                    requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).setError(false)
                    requireView().findViewById<TextView>(R.id.restoreCodeInputError).setText(null)
                },
                onError = this::handleCriticalError
            )

        // Only VALID results send the request, with the code read again from the field at this
        // point. Each item the transformer emits is added to dataDisposable, and each one binds a
        // new state subscription.
        disposable += validObservable
            .filter { it == InputValidator.State.VALID }
            .map { Pair(phone, requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).text.toString()) }
            .compose(viewModel.sendActivationSMSCode())
            .subscribeBy(
                onNext = {
                    dataDisposable.add(it)
                    bindQueryStateCode(disposable)
                },
                onError = this::handleCriticalError
            )

        // An invalid submit shows the input error message and puts the field in its error style; a
        // valid one clears both before the request state takes over.
        disposable += validObservable.subscribeBy(
            onNext = {
                val isValid = it == InputValidator.State.VALID

                requireView().findViewById<TextView>(R.id.restoreCodeInputError)
                    .setText(if (isValid) null else getString(R.string.auth_verify_code_input_error))

                requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).setError(!isValid)
            },
            onError = this::handleCriticalError
        )

        // Resend skips validation: each click passes the stored phone to sendActivationSMS and
        // binds the SMS state handling.
        disposable += requireView().findViewById<AppButton>(R.id.restoreSendCodeAgainButton)
            .clicks()
            .map { phone }
            .compose(viewModel.sendActivationSMS())
            .subscribeBy(
                onNext = {
                    dataDisposable.add(it)
                    bindQueryStateSms(disposable)
                },
                onError = this::handleCriticalError
            )

        bindKeyboardChangesSimple(
            disposable,
            requireView().findViewById(R.id.restoreByPhoneLayout),
            requireView().findViewById(R.id.keyboard)
        )
    }

    /**
     * A null state stream from the view model leaves nothing to observe, so the method returns
     * without subscribing.
     */
    private fun bindQueryStateCode(disposable: CompositeDisposable) {
        val observable = viewModel.restoreByPhoneCodeState() ?: return
        disposable += observable
            .subscribeBy(
                onNext = {
                    when (it.status) {
                        // While the code is checked, resend is hidden, the submit button shows the
                        // progress bar, and setInputEnabled(false) stops the field from taking
                        // input.
                        ViewModelState.Status.IN_PROGRESS -> {
                            hideError()
                            requireView().findViewById<AppButton>(R.id.restoreSendCodeAgainButton).visibility = View.INVISIBLE
                            requireView().findViewById<AppButton>(R.id.submitButton).startProcessing(requireView().findViewById<AppProgressBar>(R.id.progressBar))
                            setInputEnabled(false)
                        }

                        // Success restores the controls and then calls
                        // congratulationRestoreByPhone on the view model.
                        ViewModelState.Status.DONE -> {
                            hideError()
                            requireView().findViewById<AppButton>(R.id.restoreSendCodeAgainButton).visibility = View.VISIBLE
                            requireView().findViewById<AppButton>(R.id.submitButton).stopProcessing()
                            setInputEnabled(true)

                            viewModel.congratulationRestoreByPhone()
                        }

                        // Failure puts the state's message in the error text, marks the field and
                        // re-enables input so another code can be tried; statuses not listed fall
                        // into the empty else branch.
                        ViewModelState.Status.FAILED -> {
                            requireView().findViewById<TextView>(R.id.restoreCodeInputError).text = it.message
                            requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).setError(true)
                            requireView().findViewById<AppButton>(R.id.restoreSendCodeAgainButton).visibility = View.VISIBLE
                            requireView().findViewById<AppButton>(R.id.submitButton).stopProcessing()
                            setInputEnabled(true)
                        }

                        else -> {

                        }
                    }
                },
                onError = this::handleCriticalError
            )
    }

    /**
     * Follows the same null rule as bindQueryStateCode, but this handler never changes whether the
     * field accepts input.
     */
    private fun bindQueryStateSms(disposable: CompositeDisposable) {
        val observable = viewModel.restoreByPhoneSMSState() ?: return
        disposable += observable
            .subscribeBy(
                onNext = {
                    when (it.status) {
                        ViewModelState.Status.IN_PROGRESS -> {
                            hideError()
                            requireView().findViewById<AppButton>(R.id.restoreSendCodeAgainButton).visibility = View.INVISIBLE
                            requireView().findViewById<AppButton>(R.id.submitButton).startProcessing(requireView().findViewById<AppProgressBar>(R.id.progressBar))
                        }

                        // Resend stays hidden after success, since it was hidden in IN_PROGRESS
                        // and only FAILED makes it visible again here.
                        ViewModelState.Status.DONE -> {
                            hideError()
                            requireView().findViewById<AppButton>(R.id.submitButton).stopProcessing()
                        }

                        // Failure also hides the progress bar directly, besides stopping the
                        // button's processing.
                        ViewModelState.Status.FAILED -> {
                            requireView().findViewById<TextView>(R.id.restoreCodeInputError).text = it.message
                            requireView().findViewById<AppProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                            requireView().findViewById<AppButton>(R.id.restoreSendCodeAgainButton).visibility = View.VISIBLE
                            requireView().findViewById<AppButton>(R.id.submitButton).stopProcessing()
                        }

                        else -> {

                        }
                    }
                },
                onError = this::handleCriticalError
            )
    }

    /**
     * TYPE_NULL stops the field from taking keyboard input, and TYPE_CLASS_NUMBER brings back
     * numeric entry; the keyboard is hidden only when disabling.
     */
    private fun setInputEnabled(enable: Boolean) {
        if (!enable) {
            hideKeyboard()
        }

        requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).inputType = if (enable) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
    }

    override fun getTitle(): String = resources.getString(R.string.restore_password_enter_sms_code)

    /**
     * Used at the start of IN_PROGRESS and DONE so an earlier failure message does not stay on
     * screen.
     */
    private fun hideError() {
        requireView().findViewById<TextView>(R.id.restoreCodeInputError).setText(null)
        requireView().findViewById<CodeEditText>(R.id.restoreCodeEditText).setError(false)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * which is why the flag guards this call.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isReceiverRegistered) {
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
            isReceiverRegistered = false
        }
    }
}
