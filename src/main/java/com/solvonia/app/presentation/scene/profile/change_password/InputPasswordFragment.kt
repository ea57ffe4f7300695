/*
 * Shows a password entry screen in the profile change-password flow, wiring Rx streams from the
 * password field, the keyboard Done action and the submit button through view-model transformers.
 * The login passed to newInstance is kept in a field and handed to the view model on submit and
 * when the change-password step is shown. A submit click yields a disposable that the fragment
 * stores in dataDisposable. It then subscribes to the view model's login state, which drives the
 * progress display, error text and the next step.
 */
package com.solvonia.app.presentation.scene.profile.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_input_password.*

import javax.inject.Inject

class InputPasswordFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: InputPasswordViewModel

    /**
     * Empty until newInstance sets it; the same value goes to both submit and showChangePassword.
     */
    private var login = ""

    companion object {
        fun newInstance(login: String) = InputPasswordFragment().apply {
            this.login = login
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is populated before the rest of the
        // lifecycle touches it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_input_password, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            requireActivity(),
            toolbar,
            getString(R.string.profile_input_password_title),
        ) {
            // The toolbar's navigation click is handed to the view model rather than handled here.
            viewModel.back()
        }
        setLightNavigationIcon(toolbar)
        showKeyboard(passwordEditText)
        // Pads the toolbar's top by the status-bar inset so it sits below the status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }

    /**
     * Every subscription made here and in bindLoginState is added to the given disposable, so they
     * all end together.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        // Password
        val passwordChanges =
            passwordEditText.textChanges()
                .startWith(passwordEditText.text)
                .map { it.toString() }
                .compose(viewModel.passwordTextChanges())
        // The text stream starts with the field's current contents, so the view model gets a value
        // before any typing; each emission clears any error shown.
        disposable += passwordChanges.subscribeBy(
            onNext = {
                passwordEditTextLayout.error = null
            },
            onError = ::handleCriticalError,
        )

        disposable += viewModel.submitButtonEnabled().subscribeBy(
            onNext = { enabled ->
                changeButton.isEnabled = enabled
            },
            onError = ::handleCriticalError,
        )
        // Only IME_ACTION_DONE events pass the filter; the view model turns each into a validity
        // flag, and false shows the input error.
        val passwordDoneEvents = passwordEditText
            .editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .compose(viewModel.passwordDoneEvent())
        disposable += passwordDoneEvents.subscribeBy(
            onNext = { isValid ->
                passwordEditTextLayout.error =
                    if (isValid) null else getString(R.string.login_password_input_error)
            },
            onError = ::handleCriticalError,
        )
        // Each click goes through submit(login), which emits a Disposable rather than a result.
        val submitEvents = changeButton
            .clicks()
            .compose(viewModel.submit(login))
        // The emitted disposable is kept in dataDisposable, and the login state is subscribed on
        // each emission.
        disposable += submitEvents.subscribeBy(
            onNext = { d ->
                hideKeyboard()
                dataDisposable.add(d)
                bindLoginState(disposable)
            },
            onError = ::handleCriticalError,
        )
        // Keyboard
        bindKeyboardChangesSimple(disposable, layout, keyboard)
    }

    private fun bindLoginState(disposable: CompositeDisposable) {
        // When the view model has no login state stream, nothing is bound.
        val loginState = viewModel.loginState() ?: return
        disposable += loginState.subscribeBy(
            onNext = {
                when (it.status) {
                    ViewModelState.Status.IN_PROGRESS -> {
                        passwordEditTextLayout.error = null
                        changeButton.startProcessing(progressBar)
                        changeButton.setEnabled(false)
                    }
                    // The button stays disabled on success so it can't be pressed again while the
                    // next step opens.
                    ViewModelState.Status.DONE -> {
                        changeButton.stopProcessing()
                        changeButton.setEnabled(false)
                        viewModel.showChangePassword(login)
                    }
                    ViewModelState.Status.FAILED -> {
                        // A null or empty failure message falls back to the generic error string.
                        if (it.message.isNullOrEmpty()) {
                            passwordEditTextLayout.error = getString(R.string.profile_input_password_error)
                        } else {
                            passwordEditTextLayout.error = it.message
                        }
                        changeButton.stopProcessing()
                        // Re-enabling the button on failure lets the user retry.
                        changeButton.setEnabled(true)
                    }
                }
            },
            onError = ::handleCriticalError,
        )
    }
}
