/*
 * Runs the screen where the user enters an SMS verification code for the phone number in the
 * AuthData handed to newInstance. The code arrives by typing, by the copied-message check when the
 * view is created, or by the SMS Retriever broadcast once it has started. Each submit (keyboard
 * Done or the button) sends the phone number and the current text through viewModel.verify(). Once
 * that stream emits, bindQueryState follows the verification state: it disables the button while
 * the check runs, shows the message on failure, and on success stores smsCode and navigates.
 */
package com.solvonia.app.presentation.scene.auth.code

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.service.sms.SMSBroadcastReceiver
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.firstFourNumbersForOTP
import com.solvonia.app.presentation.utlis.extensions.pushContent
import com.solvonia.app.presentation.utlis.extensions.readFromClipboard
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_auth_verify_code_input.*
import javax.inject.Inject

class AuthVerifyCodeInputFragment : BaseFragment() {
    companion object {
        /**
         * This is where authData gets set; a fragment built with the plain constructor keeps the
         * empty default AuthData().
         */
        fun newInstance(authData: AuthData): AuthVerifyCodeInputFragment {
            val fragment = AuthVerifyCodeInputFragment()
            fragment.authData = authData
            return fragment
        }
    }

    @Inject
    lateinit var viewModel: AuthVerifyCodeInputViewModel

    /**
     * Its phoneNumber goes out with each submit, and smsCode is written into it only after a DONE
     * state.
     */
    private var authData = AuthData()

    /**
     * Being lazy, the same receiver object is registered here and later passed to
     * unregisterReceiver in onDestroy.
     */
    private val smsBroadcastReceiver by lazy {
        SMSBroadcastReceiver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is assigned before the base class's
        // onCreate executes.
        Injector.presentationComponent().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_auth_verify_code_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        showKeyboard(codeEditText)
        pushContent(content, toolbar)

        putDataFromBuffer()

        // startSmsRetriever returns a Play services Task, and the receiver is set up only in its
        // success listener.
        val client = SmsRetriever.getClient(activity!!)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // When an SMS arrives, the field is filled with what firstFourNumbersForOTP returns
            // for the message text, and the cursor moves to the end.
            smsBroadcastReceiver.injectOTPListener(object: SMSBroadcastReceiver.OTPListener {
                override fun onOTPReceived(otp: String) {
                    codeEditText.setText(otp.firstFourNumbersForOTP())
                    val length = codeEditText.text?.length ?: return
                    codeEditText.setSelection(length)
                 }

                override fun onOTPTimeOut() {
                }
            })
            // Passing SmsRetriever.SEND_PERMISSION means the receiver only gets broadcasts from a
            // sender that holds that permission.
            activity!!.registerReceiver(smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null)
        }
        task.addOnFailureListener {

        }
    }

    // Fills in the code from a copied SMS that carries the app hash
    private fun putDataFromBuffer() {
        try {
            // readFromClipboard() is called again for each check. If it returns null, the !!
            // throws, and the catch below logs the exception instead of letting it escape.
            if (readFromClipboard()!!.isNotEmpty()
                    && readFromClipboard() != null) {
                if (readFromClipboard()!!.contains(getString(R.string.sms_hash))) {
                    codeEditText.setText("")
                    codeEditText.setText(readFromClipboard()!!.firstFourNumbersForOTP())
                    val length = codeEditText.text?.length ?: return
                    codeEditText.setSelection(length)
                }
            }
        } catch (e: Exception) {
            Log.e(e)
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Done actions are mapped to Unit so they can merge with button clicks. Each event then
        // becomes a (phoneNumber, current text) pair, and publish lets one shared source feed the
        // verify chain.
        val submitClicks = codeEditText.editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { }
            .mergeWith(submitButton.clicks())
            .map {
                Pair(
                        authData.phoneNumber,
                        codeEditText.text.toString()
                )
            }.publish()

        // connect() starts the shared source; its disposable sits in the same composite, so
        // disposing it stops both the click listening and the verification chain.
        disposable += submitClicks.connect()
        disposable += submitClicks
            .compose(viewModel.verify())
            .subscribeBy(onError = this::handleCriticalError) {
                // bindQueryState runs again each time verify() emits, adding one more
                // verification-state subscription each time.
                this.dataDisposable.add(it)
                bindQueryState(disposable)
            }

        // Every text change is validated, and the button is enabled only when the state is VALID.
        // Any earlier server error is cleared as soon as the user edits.
        disposable += codeEditText.textChanges()
            .map { InputValidator.Event.Validate(it.toString()) }
            .compose(viewModel.validateCode())
            .subscribeBy(onError = this::handleCriticalError) { state ->
                submitButton.isEnabled = state == InputValidator.State.VALID
                codeEditTextLayout.error = null
            }
    }

    private fun bindQueryState(disposable: CompositeDisposable) {
        // If verificationState() returns null, the method returns without subscribing.
        disposable += (viewModel.verificationState() ?: return).subscribeBy(onError = this::handleCriticalError) {
            println("QUERY STATE ${it.status}")
            when(it.status) {
                ViewModelState.Status.IN_PROGRESS -> submitButton.isEnabled = false
                ViewModelState.Status.FAILED -> {
                    codeEditTextLayout.error = it.message
                    submitButton.isEnabled = true
                }
                ViewModelState.Status.DONE -> {
                    submitButton.isEnabled = true
                    codeEditTextLayout.error = null

                    // The code saved is whatever the field holds when DONE arrives, not the
                    // submitted pair.
                    authData.smsCode = codeEditText.text.toString()
                    viewModel.navigate(authData)
                }
                else -> {
                }
            }
        }
    }

    private fun setupToolbar() {
        toolbar.setTitleTextAppearance(activity, R.style.ToolbarStyleText)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.auth_verify_code_input_hint))
        }

        // The toolbar's up arrow hands back navigation to the view model, not to the activity.
        toolbar.setNavigationOnClickListener {
            viewModel.back()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The receiver is only unregistered when the fragment is destroyed, not when its view
            // is.
            activity!!.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once the SMS retriever has started
        }
    }
}
