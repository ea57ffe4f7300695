/*
 * Drives the SMS code step of a password change: the user types or auto-receives a verification
 * code, which is validated and sent with the phone number and new password, and success leads to a
 * congratulation screen. newInstance packs phone and password into arguments that onCreate reads
 * back after injection supplies the view model. onViewCreated starts the Play services SMS
 * retriever and registers a receiver that fills the code field, and onDestroy unregisters it.
 * bindUI wires clicks, keyboard actions and text changes into view-model transformers, and
 * bindQueryStateCode and bindQueryStateSms render each request's progress, success or failure.
 */
package com.solvonia.app.presentation.scene.profile.change_password

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.service.sms.SMSBroadcastReceiver
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.helper.AesCrypt
import com.solvonia.app.presentation.navigation.showCongratulationChangePassword
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.firstFourNumbersForOTP
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.extensions.toHtmlSpan
import com.solvonia.app.presentation.utlis.validation.InputValidator

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_restore_password_by_phone_code_verification.*

import javax.inject.Inject

class InputCodeFragment: BaseFragment() {

    companion object {

        /**
         * Argument keys shared by newInstance and onCreate; both sides must use the same key for
         * the values to be read back.
         */
        private const val PHONE = "PHONE"
        private const val PASSWORD = "PASSWORD"

        /**
         * Always puts both values, so the non-null assertions in onCreate hold for fragments built
         * here.
         */
        fun newInstance(phone: String, password: String): InputCodeFragment {
            val args = Bundle().apply {
                putString(PHONE, phone)
                putString(PASSWORD, password)
            }
            return InputCodeFragment().apply { arguments = args }
        }
    }

    /**
     * Supplied by the injection call at the start of onCreate; reading it before then throws.
     */
    @Inject
    lateinit var viewModel: InputCodeViewModel

    /**
     * Set only in onCreate from the arguments; if arguments were null they stay unset and the
     * first read throws UninitializedPropertyAccessException.
     */
    private lateinit var phone: String
    private lateinit var password: String

    /**
     * Created lazily on first use, which is inside the retriever's success listener, so a failed
     * start never builds it.
     */
    private val smsBroadcastReceiver by lazy { SMSBroadcastReceiver() }

    // Set once the SMS receiver has been registered, so it is only unregistered when it was registered
    private var isReceiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is already set for every later
        // lifecycle step.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getString returns null for a missing key, so !! fails here at creation rather than
            // later during a request.
            phone = it.getString(PHONE)!!
            password = it.getString(PASSWORD)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_restore_password_by_phone_code_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        restoreSendCodeAgainButton.text =
                resources.getString(R.string.restore_password_send_code_again_colored).toHtmlSpan()

        // Throws if the fragment is not attached; the toolbar setup needs the host activity.
        val hostActivity: Activity = activity!!

        setupToolbar(
            activity = hostActivity,
            toolbar = toolbar,
            title = resources.getString(R.string.restore_password_enter_sms_code)
        ) {
            navigationManager.back()
        }

        showKeyboard(restoreCodeEditText)

        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message.
        val client = SmsRetriever.getClient(activity!!)

        // Starts SmsRetriever
        val task = client.startSmsRetriever()

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener {
            // The listener is installed before the receiver is registered, so any broadcast
            // delivered afterwards already has a target. Incoming text is cut down by
            // firstFourNumbersForOTP before it fills the field.
            smsBroadcastReceiver.injectOTPListener(object :
                SMSBroadcastReceiver.OTPListener {
                override fun onOTPReceived(otp: String) {
                    restoreCodeEditText.setText(otp.firstFourNumbersForOTP())

                    restoreCodeEditText.text?.let {
                        // Puts the cursor after the inserted code so further typing appends to it.
                        restoreCodeEditText.setSelection(it.length)
                    }
                }

                override fun onOTPTimeOut() {

                }
            })

            // Registration happens only after the retriever has started; passing SEND_PERMISSION
            // means only senders holding that permission can deliver the broadcast.
            activity!!.registerReceiver(smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null)
            isReceiverRegistered = true

        }

        task.addOnFailureListener {

        }
    }

    /**
     * Every subscription is added to the given disposable, so clearing it stops all of them,
     * including those added later by bindQueryStateCode and bindQueryStateSms.
     */
    override fun bindUI(disposable: CompositeDisposable) {


        // Emits only when the keyboard action is Done; other actions keep their default handling.
        val codeEditorAction = restoreCodeEditText
                .editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }

        val submitButtonClick = submitButton
                .clicks()

        // Both the Done key and the submit button validate the text currently in the field, not
        // anything carried by the event. publish() shares one validation run per trigger between
        // the two subscribers below, so a single tap is not validated twice.
        val validationEventsEvents = Observable
                .merge(codeEditorAction, submitButtonClick)
                .map { InputValidator.Event.Validate(restoreCodeEditText.text.toString()) }
                .compose(viewModel.validateCode())
                .publish()

        // connect() comes before the subscribers are added, but they are added in this same call,
        // before any click can happen, so none misses an event.
        disposable += validationEventsEvents.connect()

        // Validates on every edit to enable submit only for a VALID state, and clears any shown
        // error so a failed attempt's message disappears as soon as the user types. textChanges
        // also emits the current text on subscribe, which sets the button's starting state.
        disposable += restoreCodeEditText
                .textChanges()
                .map { InputValidator.Event.Validate(restoreCodeEditText.text.toString()) }
                .compose(viewModel.validateCode())
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = { state ->

                            when (state) {

                                InputValidator.State.VALID ->
                                    submitButton.isEnabled = true
                                else ->
                                    submitButton.isEnabled = false
                            }

                            restoreCodeEditText.setError(false)

                            restoreCodeInputError.text = null
                        }
                )


        // Only VALID results go on; the code is paired with the phone and sent together with the
        // password, and each emission then binds to the code request's state stream.
        disposable += validationEventsEvents
                .filter { it == InputValidator.State.VALID }
                .map { Pair(phone, restoreCodeEditText.text.toString()) }
                .compose(viewModel.sendActivationCode(password))
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = { bindQueryStateCode(disposable) }
                )


        // Verify code - error case
        disposable += validationEventsEvents
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = { state ->

                            val isCodeValid = state == InputValidator.State.VALID

                            restoreCodeInputError.text = if (isCodeValid) null else
                                getString(R.string.auth_verify_code_input_error)
                            restoreCodeEditText.setError(isCodeValid.not())
                        }
                )

        val sendAgainButtonClick = restoreSendCodeAgainButton
                .clicks()

        // Resend passes only the phone number to the SMS request, then binds to that request's
        // state stream.
        disposable += sendAgainButtonClick
                .map { phone }
                .compose(viewModel.sendActivationSMS())
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = { bindQueryStateSms(disposable) }
                )

        bindKeyboardChangesSimple(
                disposable = disposable,
                layout = restoreByPhoneLayout,
                keyboard = keyboard)
    }

    /**
     * Subscribes to the code request's state; if sendCodeState returns null the method returns
     * without adding anything.
     */
    fun bindQueryStateCode(disposable: CompositeDisposable) {
        disposable += (viewModel.sendCodeState() ?: return)
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = { state ->

                            when (state.status) {

                                // While the request runs, errors are cleared, resend is hidden
                                // with INVISIBLE so it keeps its space and the layout does not
                                // shift, the submit button shows progress and the field stops
                                // taking input.
                                ViewModelState.Status.IN_PROGRESS -> {

                                    hideError()

                                    restoreSendCodeAgainButton.visibility = View.INVISIBLE

                                    submitButton.startProcessing(progressBar)

                                    setInputEnabled(false)
                                }

                                ViewModelState.Status.DONE -> {

                                    hideError()

                                    restoreSendCodeAgainButton.visibility = View.VISIBLE

                                    submitButton.stopProcessing()

                                    setInputEnabled(true)

                                    // The password is encrypted with AesCrypt before being passed
                                    // on, so the next screen receives only the encrypted form
                                    // along with the phone.
                                    val encodePassword: String = AesCrypt.encrypt(password, "YOUR_AES_KEY_16B")

                                    navigationManager.showCongratulationChangePassword(encodePassword, phone)
                                }

                                ViewModelState.Status.FAILED -> {
                                    // A failure counts as the limit case only when its error
                                    // message equals the limit string resource exactly; a null
                                    // error or message falls back to false and takes the general
                                    // branch.
                                    val needWaitError = state.error?.message?.contentEquals(resources.getString(R.string.purchase_bonuses_verify_error_limit)) ?: false
                                    // In the limit case the message goes under the resend area and
                                    // resend is both hidden and made unclickable, so the user can
                                    // still edit the code but cannot request another SMS.
                                    if (needWaitError) {
                                        setInputEnabled(true)
                                        resendCodeInputError.text = state.message
                                        restoreSendCodeAgainButton.visibility = View.INVISIBLE
                                        restoreSendCodeAgainButton.isClickable = false
                                        submitButton.stopProcessing()
                                    } else {
                                        // Any other failure shows its message under the code
                                        // field, marks the field as in error and brings resend
                                        // back.
                                        restoreCodeInputError.text = state.message
                                        restoreCodeEditText.setError(true)

                                        restoreSendCodeAgainButton.visibility = View.VISIBLE
                                        submitButton.stopProcessing()

                                        setInputEnabled(true)
                                    }
                                }

                                else -> {
                                    // no-op
                                }
                            }
                        }
                )
    }

    /**
     * Same null rule as bindQueryStateCode; unlike the code request, this never changes whether
     * the field accepts input.
     */
    fun bindQueryStateSms(disposable: CompositeDisposable) {
        disposable += (viewModel.sendAgainSMSState() ?: return)
                .subscribeBy(
                        onError = ::handleCriticalError,
                        onNext = { state ->

                            when (state.status) {

                                ViewModelState.Status.IN_PROGRESS -> {

                                    hideError()

                                    restoreSendCodeAgainButton.visibility = View.INVISIBLE

                                    submitButton.startProcessing(progressBar)
                                }

                                // Resend stays hidden after success; only FAILED makes it visible
                                // again.
                                ViewModelState.Status.DONE -> {

                                    submitButton.stopProcessing()

                                    hideError()

                                }

                                ViewModelState.Status.FAILED -> {

                                    submitButton.stopProcessing()

                                    // The message shows under the code field, but the field itself
                                    // is not marked as in error here.
                                    restoreCodeInputError.text = state.message

                                    progressBar.visibility = View.INVISIBLE

                                    restoreSendCodeAgainButton.visibility = View.VISIBLE

                                }

                                else -> {
                                    // no-op
                                }
                            }
                        }
                )
    }

    private fun hideError() {
        restoreCodeInputError.text = null
        restoreCodeEditText.setError(false)
    }

    /**
     * TYPE_NULL stops the soft keyboard from editing the field and TYPE_CLASS_NUMBER restores a
     * numeric keyboard; the keyboard is hidden first only when disabling.
     */
    private fun setInputEnabled(enable: Boolean) {
        if (!enable) {
            hideKeyboard()
        }
        restoreCodeEditText.inputType = if (enable) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
    }

    /**
     * Unregisters only if registration happened, since unregistering a receiver that was never
     * registered throws IllegalArgumentException; the flag is reset so a second call does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isReceiverRegistered) {
            activity!!.unregisterReceiver(smsBroadcastReceiver)
            isReceiverRegistered = false
        }
    }
}
