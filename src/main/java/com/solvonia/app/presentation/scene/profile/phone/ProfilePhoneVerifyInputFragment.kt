/*
 * Screen where the user types a verification code for the phone number passed in its arguments and
 * submits it. Inside bindUI, code text, done-key presses and save clicks each go through a
 * view-model transformer, and the results drive the save button's enabled state and the error
 * text. Each submit emission calls bindChangeState, which observes the view model's code state,
 * replacing any earlier observer. That state drives the progress button, the input lock and the
 * error message, and a DONE status logs out and opens the login screen.
 */
package com.solvonia.app.presentation.scene.profile.phone

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.CodeEditText
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class ProfilePhoneVerifyInputFragment : BaseFragment() {

    companion object {
        private const val PHONE = "PHONE"

        /**
         * The phone travels in the arguments bundle under PHONE, and onCreate reads it back,
         * requiring it to be non-null.
         */
        fun newInstance(phone: String): ProfilePhoneVerifyInputFragment {
            val bundle = Bundle().apply {
                putString(PHONE, phone)
            }
            return ProfilePhoneVerifyInputFragment().apply {
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var viewModel: ProfilePhoneVerifyInputViewModel

    private lateinit var phone: String

    /**
     * Holds the current code-state subscription so that a later submit can drop it before adding a
     * new one.
     */
    private var codeStateDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills viewModel here, before any view callback or bindUI reads it.
        Injector.presentationComponent().inject(this)

        arguments?.let {
            phone = it.getString(PHONE)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile_phone_verify_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setupToolbar(
            toolbar = requireView().findViewById(R.id.toolbar),
            title = getString(R.string.auth_verify_code_input_title)
        ) { viewModel.back() }

        setLightNavigationIcon(toolbar = requireView().findViewById(R.id.toolbar))

        showKeyboard(view = requireView().findViewById<CodeEditText>(R.id.codeEditText))

        // Applies a top window inset to the toolbar as padding, so its content is pushed below
        // that inset.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(false, false, true))
            .applyToView(requireView().findViewById(R.id.toolbar))
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // startWith emits the field's current text first, so the view model gets a value before
        // any typing. Text is trimmed before it is passed on, and every emission clears any shown
        // error.
        disposable += RxTextView.textChanges(requireView().findViewById<CodeEditText>(R.id.codeEditText))
            .startWith(requireView().findViewById<CodeEditText>(R.id.codeEditText).text)
            .map { it.toString().trim() }
            .compose(viewModel.codeTextChanged())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    hideError()
                }
            )

        // The view model alone decides when saving is allowed, and each emitted boolean is copied
        // onto the save button.
        disposable += viewModel.submitButtonEnabled()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    requireView().findViewById<AppButton>(R.id.saveButton).isEnabled = it
                }
            )

        // Only IME_ACTION_DONE events pass the filter. The view model maps each one to a boolean:
        // true clears the error, and false shows the add-code message and marks the field.
        disposable += RxTextView.editorActionEvents(requireView().findViewById<CodeEditText>(R.id.codeEditText)) { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .compose(viewModel.phoneDoneEvent())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    if (it)
                        hideError()
                    else {
                        requireView().findViewById<TextView>(R.id.codeInputError).text = getString(R.string.auth_code_verify_add_code)
                        requireView().findViewById<CodeEditText>(R.id.codeEditText).setError(true)
                    }
                }
            )

        // Clicks are mapped to Unit for the submit transformer, which also receives the phone.
        // Each emission hides the keyboard and rebinds the state observer into the same composite,
        // so that observer is disposed together with the other bindings.
        disposable += RxView.clicks(requireView().findViewById(R.id.saveButton))
            .map(VoidToUnit)
            .compose(viewModel.submit(phone))
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    hideKeyboard()
                    bindChangeState(disposable)
                }
            )

        // Links keyboard changes to the root layout and the keyboard view, with the binding held
        // in the same composite.
        bindKeyboardChangesSimple(
            disposable,
            requireView().findViewById<ConstraintLayout>(R.id.layout),
            requireView().findViewById<View>(R.id.keyboard)
        )
    }

    private fun bindChangeState(disposable: CompositeDisposable) {
        // With no state stream there is nothing to observe, so the method returns and leaves any
        // earlier observer in place.
        val codeState = viewModel.codeState() ?: return
        // Removing the old subscription from the composite disposes it, so only one observer
        // updates the UI. Without this, two observers could both react to a DONE status.
        codeStateDisposable?.let { disposable.remove(it) }
        disposable += codeState.subscribeBy(
            onError = ::handleCriticalError,
            onNext = { state ->
                when (state.status) {
                    // While the request runs, the button shows progress and the field's input type
                    // becomes TYPE_NULL, which blocks typing.
                    ViewModelState.Status.IN_PROGRESS -> {
                        hideError()
                        requireView().findViewById<AppButton>(R.id.saveButton).startProcessing(requireView().findViewById(R.id.progressBar))
                        setInputEnabled(false)
                    }
                    ViewModelState.Status.DONE -> {
                        hideError()
                        requireView().findViewById<AppButton>(R.id.saveButton).apply {
                            stopProcessing()
                            setInputEnabled(true)
                        }
                        // The session is ended before the login screen opens, and that screen gets
                        // the tag of MainProfileDrawerFragment.
                        viewModel.logOut()
                        navigationManager.showLogin(String.getAppTag(MainProfileDrawerFragment::class))
                    }
                    // On failure, the view model's message is shown and the field is marked. The
                    // button and input are restored so the user can retry.
                    ViewModelState.Status.FAILED -> {
                        requireView().findViewById<TextView>(R.id.codeInputError).text = state.message
                        requireView().findViewById<CodeEditText>(R.id.codeEditText).setError(true)
                        requireView().findViewById<AppButton>(R.id.saveButton).apply {
                            stopProcessing()
                            setInputEnabled(true)
                        }
                    }
                    else -> {}
                }
            }
        ).also { codeStateDisposable = it }
    }

    /**
     * TYPE_CLASS_NUMBER restores numeric entry, and TYPE_NULL stops the field from accepting typed
     * input.
     */
    private fun setInputEnabled(isEnabled: Boolean) {
        requireView().findViewById<CodeEditText>(R.id.codeEditText).setInputType(
            if (isEnabled)
                InputType.TYPE_CLASS_NUMBER
            else
                InputType.TYPE_NULL
        )
    }

    /**
     * Clears both error signals: the field's error flag and the message text below it.
     */
    private fun hideError() {
        requireView().findViewById<CodeEditText>(R.id.codeEditText).setError(false)
        requireView().findViewById<TextView>(R.id.codeInputError).text = null
    }
}
