/*
 * Drives a login screen where the login and password fields feed LoginViewModel transformers that
 * validate them, gate the submit button and turn a submit click into a login-state stream. That
 * stream toggles a progress indicator, input locking and error text; on success it stores the
 * login and an encrypted password and lets the view model handle navigation. A saved login and
 * password read from the view model let the password field show a fingerprint icon when the typed
 * login matches the saved one and the device has fingerprint hardware with enrolled prints.
 * Tapping that icon opens a dialog whose callback decrypts the password, fills it in and clicks
 * submit. Injection must run in onCreate before the lazy fields that read mViewModel are touched.
 */
package com.solvonia.app.presentation.scene.login

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.analytics.Analytics
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppProgressBar
import com.solvonia.app.presentation.base.view.AppTextInputEditText
import com.solvonia.app.presentation.base.view.AppTextInputLayout
import com.solvonia.app.presentation.base.view.AppTextStyle
import com.solvonia.app.presentation.base.view.PhoneNumberFormattingTextWatcherFull
import com.solvonia.app.presentation.base.view.setTextStyle
import com.solvonia.app.presentation.helper.AesCrypt
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.login.fingerprint.FingerprintCallback
import com.solvonia.app.presentation.scene.login.fingerprint.FingerprintDialog
import com.solvonia.app.presentation.scene.login.fingerprint.FingerprintView
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.KeyboardAnimationListener
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LoginFragment : BaseFragment(R.layout.fragment_login) {
    companion object{
        var BACK_TAG ="BACK_TAG"
        var AUTO_LOGIN: String = "AUTO_LOGIN"
        /**
         * BACK_TAG is always written, even when null, but AUTO_LOGIN is written only for a
         * non-null value, so a missing key lets autoLogin fall back to the saved login.
         */
        fun newInstance(backTag: String?, customLogin: String?): LoginFragment {
            val args = Bundle()
            args.putString(BACK_TAG, backTag)
            customLogin?.let {
                args.putString(AUTO_LOGIN, it)
            }
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read once, lazily, and passed to checkBackStack after a successful login.
     */
    private val backTag by lazy { arguments?.getString(BACK_TAG) }

    /**
     * A login passed in the arguments wins over the saved one; the value is computed on first use
     * and also serves as the reference that setFingerprint compares the typed login against.
     */
    private val autoLogin by lazy {
        arguments?.getString(AUTO_LOGIN)
        ?: mViewModel.getSaveLogin()
    }

    /**
     * Holds the encrypted saved password; a null or empty value keeps the fingerprint path hidden
     * and unusable.
     */
    private val autoPassword by lazy { mViewModel.getSavePassword() }

    @Inject
    lateinit var mViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so mViewModel and analytics are set before anything reads them,
        // including the lazy fields above.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the toolbar by the status bar height so its content is not drawn under it.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))
        initUI()
    }

    private fun initUI() {
        setupToolbar()
        requireView().findViewById<AppTextInputLayout>(R.id.loginEditTextLayout).setTextStyle(AppTextStyle.MEDIUM)
        requireView().findViewById<AppTextInputLayout>(R.id.passwordEditTextLayout).setTextStyle(AppTextStyle.MEDIUM)
        // The formatting watcher is attached before the prefilled login is set, so it also
        // processes that prefilled text.
        updateCountryCode()
        autoLogin?.let {
            requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).setText(it)
        }

        // Attached after the prefill so setting the saved login does not trigger setFingerprint;
        // the explicit setFingerprint call at the end sets the initial icon state instead.
        requireView().findViewById<AppTextInputEditText>(R.id.loginEditText)?.apply {
            loginTextChange()
        }

        requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText)?.apply {
            // Always attached here, but setFingerprint may remove it again right away through
            // hideFingerprint.
            addOnTouchListener()
        }
        setFingerprint()
    }

    /**
     * Each stream starts with the field's current text, so the view model gets the prefilled value
     * even before any typing. Each emission clears the field's error. Keyboard Next moves focus
     * only when the view model approves the login; otherwise it shows an error. Every submit click
     * adds the emitted item to dataDisposable and subscribes to the login state with no delay.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        //login text changes
        disposable += requireView().findViewById<AppTextInputEditText>(R.id.loginEditText)
            .textChanges()
            .startWith(requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).text)
            .map { it.toString() }
            .compose(mViewModel.loginTextChanges())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    requireView().findViewById<AppTextInputLayout>(R.id.loginEditTextLayout).error = null
                }
            )

        //password text changes
        disposable += requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText)
            .textChanges()
            .startWith(requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).text)
            .map { it.toString() }
            .compose(mViewModel.passwordTextChanges())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    requireView().findViewById<AppTextInputLayout>(R.id.passwordEditTextLayout).error = null
                }
            )

        //submit button enable state
        disposable += mViewModel.submitButtonEnabled()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = { requireView().findViewById<AppButton>(R.id.loginButton).isEnabled = it }
            )

        //keyboard next action
        disposable += requireView().findViewById<AppTextInputEditText>(R.id.loginEditText)
            .editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_NEXT }
            .compose(mViewModel.loginNextEvent())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    if(it) requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).requestFocus()
                    requireView().findViewById<AppTextInputLayout>(R.id.loginEditTextLayout).error =
                        if(it) null else getString(R.string.login_email_or_phone_input_error)
                }
            )


        //keyboard done action
        disposable += requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText)
            .editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .compose(mViewModel.passwordDoneEvent())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    val passwordLayout = requireView().findViewById<AppTextInputLayout>(R.id.passwordEditTextLayout)
                    passwordLayout.error =
                        if(it) null else getString(R.string.login_password_input_error)
                }
            )

        //submit button click
        disposable += requireView().findViewById<AppButton>(R.id.loginButton).clicks()
            .compose(mViewModel.submit())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    hideKeyboard()
                    dataDisposable.add(it)
                    bindLoginState(disposable, false)
                }
            )

        //forget password link clicks
        disposable += requireView().findViewById<TextView>(R.id.forgetPasswordButton).clicks()
            .compose(mViewModel.forgetPassword())
            .subscribeBy(
                onError = ::handleCriticalError
            )


        // Hides the illustration while the keyboard is shown and restores it when the keyboard
        // hides, by changing its visibility in the constraint set used for the keyboard
        // transition.
        fun animateLogo(isShow: Boolean, constraintSet: ConstraintSet) {
            if(isShow){
                constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.illustration).id, View.GONE)
            }else{
                constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.illustration).id, View.VISIBLE)
            }
        }
        bindKeyboardChangesSimple(disposable, layout = requireView().findViewById(R.id.layout), keyboard = requireView().findViewById(R.id.keyboardView), listener = object :
            KeyboardAnimationListener { override fun onKeyboardChange(isShown: Boolean, constraintSet: ConstraintSet?) {
            // No constraint set means there is nothing to change, so the logo is left as is.
            constraintSet?.let { animateLogo(isShown, it) }
        }})
    }

    /**
     * If loginState returns null, the elvis return leaves the method before anything is added to
     * the disposable. A FAILED status is reported to analytics with the state message and the
     * typed login. UI handling runs only while the view lifecycle is at least CREATED.
     */
    fun bindLoginState(disposable: CompositeDisposable, delay: Boolean) {
        disposable += mViewModel.loginState()?.subscribeBy(
            onError = ::handleCriticalError,
            onNext = {
                Log.d(it.status.toString())
                if (it.status == ViewModelState.Status.FAILED) {
                    analytics.enqueueMessage(
                        Analytics.MessageBuilder(context!!)
                            .addDataEntry(
                                msg = "Failed to login.",
                                info = "Failed to login user (ViewModel.Status->FAILED)",
                                trace = "Message: ${it.message} Login: ${requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).text}",
                                tag = LoginFragment::class.java.name
                            ).build()
                    )
                }
                if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    handleLoginState(
                        it,
                        delay
                    )
                }
            }
        ) ?: return
    }

    /**
     * Maps each login status to UI changes; statuses other than the three handled ones change
     * nothing.
     */
    private fun handleLoginState(state: ViewModelState, delay: Boolean) {
        when (state.status) {
            ViewModelState.Status.IN_PROGRESS -> {
                requireView().findViewById<AppTextInputLayout>(R.id.passwordEditTextLayout).error = null
                fun startProcessing(){
                    requireView().findViewById<AppButton>(R.id.loginButton).startProcessing(requireView().findViewById<AppProgressBar>(R.id.progressBar))
                }
                // With delay, the spinner starts after FingerprintView.SUCCESS_DELAY_MILLIS_LOGIN,
                // and the posted block checks view for null because the view may be destroyed
                // during the wait. Inputs are locked immediately in both cases.
                if (delay) {
                    requireView().findViewById<AppButton>(R.id.loginButton).postDelayed(
                        { if (view != null) startProcessing() },
                        FingerprintView.SUCCESS_DELAY_MILLIS_LOGIN
                    )
                } else {
                    startProcessing()
                }
                setInputEnabled(false)
            }
            ViewModelState.Status.DONE -> {
                // The saved login is the field text after formatting, so on a later visit it
                // equals the formatted field text and setFingerprint can match it.
                mViewModel.saveLogin(requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).text.toString())
                mViewModel.savePassword(AesCrypt.encrypt(requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).text.toString(),
                    AesCrypt.AES_CRYPT_KEY))
                requireView().findViewById<AppButton>(R.id.loginButton).stopProcessing()
                setInputEnabled(true)

                // Navigation after success is left to the view model, using the tag that came with
                // the arguments.
                mViewModel.checkBackStack(backTag)
            }
            ViewModelState.Status.FAILED -> {
                // Server-side failures are shown under the password field, using the same spot as
                // the IME Done validation error.
                requireView().findViewById<AppTextInputLayout>(R.id.passwordEditTextLayout).error = state.message
                requireView().findViewById<AppButton>(R.id.loginButton).stopProcessing()
                setInputEnabled(true)
            }
            else -> {
            }
        }
    }

    /**
     * The cast requires the host activity to be an AppCompatActivity; any other host throws a
     * ClassCastException.
     */
    private fun setupToolbar() {
        //setup toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = (getString(R.string.login_toolbar_title))
        // The toolbar's up arrow goes through the view model rather than the activity's default
        // back handling.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{
            mViewModel.back()
        }
        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))
    }

    private fun setInputEnabled(enabled: Boolean) {
        Log.d("enabled=$enabled")
        // The login field is locked by switching its input type to TYPE_NULL rather than by
        // disabling it, and unlocking sets it to email-style text. The password is locked through
        // its layout's enabled flag.
        requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).inputType =
            if (enabled) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_NULL
        requireView().findViewById<AppTextInputLayout>(R.id.passwordEditTextLayout).isEnabled = enabled
    }

    private fun updateCountryCode() {
        // Installs the phone-number formatter with a fixed prefix on the login field.
        requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).addTextChangedListener(PhoneNumberFormattingTextWatcherFull("+380"))
    }

    /**
     * Only ACTION_UP is checked. A tap counts as hitting the icon when rawX is at least the
     * field's right minus the width of the right compound drawable (index 2). For example, with
     * right 1000 and a 64-pixel icon, taps at rawX 936 or more start fingerprint auth and consume
     * the event. All other touches return false, so normal editing still works.
     */
    private fun addOnTouchListener() {
        requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).setOnTouchListener(View.OnTouchListener { _, event ->
            val editText = requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText)
            if (event?.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= editText.right - editText.compoundDrawables[2].bounds.width()) {
                    fingerprintAuth()
                    return@OnTouchListener true
                } else {
                    return@OnTouchListener false
                }
            }
            false
        })
    }

    /**
     * Every edit of the login re-runs setFingerprint, so the icon appears or disappears as the
     * text starts or stops matching the saved login.
     */
    private fun loginTextChange() {
        requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setFingerprint()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    private fun showFingerprintAuth(fingerprintCallback: FingerprintCallback){
        val dialog = FingerprintDialog.newInstance(getString(R.string.confirmation_of_the_person), fingerprintCallback)
        // Shown with the fragment manager under FingerprintDialog.FRAGMENT_TAG; the callback is
        // handed to the dialog, which decides when setPassword is called.
        dialog.show(fragmentManager!!, FingerprintDialog.FRAGMENT_TAG)
    }

    /**
     * Hardware and enrollment are checked again at tap time; if either is missing, the icon is
     * hidden instead of opening the dialog.
     */
    private fun fingerprintAuth() {
        val fingerprintManager = FingerprintManagerCompat.from(context!!)
        if(fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()){
            showFingerprintAuth(object : FingerprintCallback{
                override fun setPassword() {
                    // The password is decrypted with the same key used when it was saved. The
                    // cursor is placed at the end of the filled text. A click subscription that
                    // passes delay true is added, and performClick then fires it, so the spinner
                    // starts only after the success delay. Without a saved password, the icon is
                    // hidden.
                    if(autoPassword != null && autoPassword?.isNotEmpty() == true) {
                        val decrypt =
                            AesCrypt.decrypt(autoPassword, AesCrypt.AES_CRYPT_KEY)
                        requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).setText(decrypt)
                        val position: Int = requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).text.toString().length
                        requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).setSelection(position)
                        //submit button click
                        disposable += requireView().findViewById<AppButton>(R.id.loginButton).clicks()
                            .compose(mViewModel.submit())
                            .subscribeBy(
                                onError = ::handleCriticalError,
                                onNext = {
                                    hideKeyboard()
                                    dataDisposable.add(it)
                                    bindLoginState(
                                        disposable,
                                        true
                                    )
                                }
                            )
                        requireView().findViewById<AppButton>(R.id.loginButton).performClick()
                    }else{
                        hideFingerprint()
                    }
                }
            })
        }else{
            hideFingerprint()
        }
    }

    /**
     * All three checks must pass: a non-empty saved password, fingerprint hardware with enrolled
     * prints, and a login text exactly equal to autoLogin. For example, if one character of the
     * saved login is deleted, the texts differ and the icon is hidden.
     */
    private fun setFingerprint(){
        val fingerprintManager = FingerprintManagerCompat.from(context!!)
        if(autoPassword == null || autoPassword?.isEmpty() == true){
            hideFingerprint()
        }
        else if(!fingerprintManager.isHardwareDetected || !fingerprintManager.hasEnrolledFingerprints()){
            hideFingerprint()
        }
        else{
            if(requireView().findViewById<AppTextInputEditText>(R.id.loginEditText).text.toString() == autoLogin){
                showFingerprint()
            }else{
                hideFingerprint()
            }
        }
    }

    /**
     * Puts the icon in the right drawable slot, which the touch listener measures, and reattaches
     * the listener.
     */
    private fun showFingerprint() {
        requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fingerprint, 0)
        addOnTouchListener()
    }

    /**
     * Clears the right drawable slot and removes the touch listener, so taps at the field's edge
     * no longer start fingerprint auth.
     */
    private fun hideFingerprint() {
        requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.color.transparent, 0)
        requireView().findViewById<AppTextInputEditText>(R.id.passwordEditText).setOnTouchListener(null)
    }
}
