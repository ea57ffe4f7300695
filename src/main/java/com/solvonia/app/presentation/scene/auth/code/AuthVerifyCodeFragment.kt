/*
 * A screen for entering a verification code sent by SMS, opened with an AuthData that holds the
 * phone number. The view model is injected in onCreate. onViewCreated sets up the toolbar and
 * starts the SMS retriever. Only when the retriever starts does the code register a broadcast
 * receiver, and that receiver passes any non-empty code it gets to saveSms. bindUI turns taps on
 * three buttons into view model streams, and each resend result also subscribes to the sent state.
 * onDestroy unregisters the receiver, which may never have been registered.
 */
package com.solvonia.app.presentation.scene.auth.code

import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.service.sms.SMSBroadcastReceiver
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.saveSms
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_auth_verify_code.*
import javax.inject.Inject

class AuthVerifyCodeFragment : BaseFragment() {

    //viewModel
    @Inject
    lateinit var viewModel: AuthVerifyCodeViewModel
    //

    //Data
    private var authData = AuthData()
    /**
     * Lazy, so registration and unregistration use the same receiver instance. If the receiver was
     * never registered, the first access in onDestroy creates it there.
     */
    private val smsBroadcastReceiver by lazy {
        SMSBroadcastReceiver()
    }

    companion object {
        /**
         * authData is assigned straight to the field. Without this call it keeps its default
         * AuthData().
         */
        fun newInstance(authData: AuthData): AuthVerifyCodeFragment {
            val fragment = AuthVerifyCodeFragment()
            fragment.authData = authData
            return fragment
        }
    }
    //

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModel is already set while the base class's onCreate
        // runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_auth_verify_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the status bar inset to the toolbar's top margin, so the toolbar starts below the
        // status bar.
        Insetter.builder()
            .marginTop(windowInsetTypesOf(
                statusBars = true))
            .applyToView(toolbar)
        
        // Configure back button first
        val backButtonDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.abc_ic_ab_back_material)
        // SRC_ATOP tints only the opaque pixels of the arrow white. The safe call skips tinting if
        // the drawable was not found.
        backButtonDrawable?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        
        requireActivity().setupToolbar(
            toolbar,
            null,
            backButtonDrawable
        ) {
            // The back arrow does no navigation here; it hands control to the view model.
            viewModel.back()
        }
        
        val client = SmsRetriever.getClient(requireActivity())
        // startSmsRetriever returns a Task, and the listeners below run once that Task completes.
        val task = client.startSmsRetriever()
        // SEND_PERMISSION limits delivery to senders that hold that permission.
        task.addOnSuccessListener {
            val otpListener = object : SMSBroadcastReceiver.OTPListener {
                override fun onOTPReceived(otp: String) {
                    // An empty code is dropped, so saveSms only ever gets text.
                    if (otp.isNotEmpty()) saveSms(otp)
                }
                override fun onOTPTimeOut() {}
            }
            smsBroadcastReceiver.injectOTPListener(otpListener)
            requireActivity().registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
        // On failure nothing is registered, which is why onDestroy has to handle an unregistered
        // receiver.
        task.addOnFailureListener { }
    }

    /**
     * Each button gets its own chain, and errors go to handleCriticalError. The resend chain puts
     * "+" in front of the stored number, so "15551234567" becomes "+15551234567". Each item it
     * emits is added to dataDisposable before bindQueryState runs.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        // Send SMS Again
        disposable += sendAgainButton.clicks()
            .map({"+" + authData.phoneNumber})
            .compose(viewModel.sendSMSAgain())
            .subscribeBy(
                onError =  this::handleCriticalError,
                onNext = {
                    dataDisposable.add(it)
                    bindQueryState(disposable)
                }
            )

        // Continue
        disposable += addCodeButton.clicks()
            .map({authData})
            .compose(viewModel.continueHandler())
            .subscribeBy(
                onError =  this::handleCriticalError
            )

        // Edit phone number
        disposable += editPhoneButton.clicks()
            .map({authData})
            .compose(viewModel.editPhoneHandler())
            .subscribeBy(
                onError =  this::handleCriticalError
            )
    }

    private fun bindQueryState(disposable: CompositeDisposable) {
        // If sentState returns null, the elvis return leaves the function before anything is added
        // to disposable.
        disposable += viewModel.sentState()?.subscribeBy(
            onError = this::handleCriticalError,
            onNext = { state ->
                println("QUERY STATE " + state.status)
                when (state.status) {
                    ViewModelState.Status.DONE -> {
                        // INVISIBLE hides the button but keeps its space in the layout.
                        this@AuthVerifyCodeFragment.sendAgainButton.visibility = View.INVISIBLE
                    }
                    ViewModelState.Status.FAILED -> {
                        // The button stays visible but cannot be tapped. All other statuses leave
                        // it as it is.
                        this@AuthVerifyCodeFragment.sendAgainButton.isEnabled = false
                    }
                    else -> {}
                }
            }
        ) ?: return
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered.
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once the SMS retriever has started
        }
    }
}
