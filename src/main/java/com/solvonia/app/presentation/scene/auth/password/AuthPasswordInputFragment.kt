/*
 * The fragment collects a password and its confirmation, passing the text, focus, editor-action
 * and click streams through transformers from the injected view model. The results come back as
 * field errors and as the submit button's enabled state. bindUI subscribes every stream into the
 * composite it is given. A submit click then subscribes to the view model's registration state,
 * which drives the progress display, failure messages and navigation. Submit and navigate both
 * receive the fragment's authData, which newInstance sets; otherwise it stays a default
 * AuthData().
 */
package com.solvonia.app.presentation.scene.auth.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.pushContent
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth_password_input.*

class AuthPasswordInputFragment : BaseFragment() {
    private var authData: AuthData = AuthData()
    // Holds the current registration-state subscription, so a repeated submit can drop the earlier
    // one before subscribing again and only one observer updates the UI.
    private var registrationStateDisposable: Disposable? = null
    private val constraintSet = ConstraintSet()

    @Inject
    lateinit var viewModel: AuthPasswordInputViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_password_input, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is set before any later lifecycle
        // callback, bindUI included, reads it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        constraintSet.clone(layout)
        setupToolbar()
        showKeyboard(passwordEditText)
        pushContent(content, toolbar)
    }

    // Every subscription joins the given composite and routes errors to handleCriticalError, so
    // clearing that composite stops all UI bindings at once.
    override fun bindUI(disposable: CompositeDisposable) {
        // startWith pushes the field's current text first, so the view model validates the
        // existing value before any typing; each result clears the password error.
        disposable += passwordEditText
            .textChanges()
            .startWith(passwordEditText.text)
            .map { text -> text.toString() }
            .compose(viewModel.passwordTextChanges())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    passwordEditTextLayout.error = null
                }
            )
        // A change in either field emits a new pair of both texts.
        disposable += confirmPasswordEditText
            .textChanges()
            .mergeWith(passwordEditText.textChanges())
            .startWith(confirmPasswordEditText.text)
            .map { Pair(passwordEditText.text.toString(), confirmPasswordEditText.text.toString()) }
            .compose(viewModel.confirmPasswordTextChanges())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    confirmPasswordEditTextLayout.error = null
                }
            )
        // The button's enabled state simply mirrors the latest boolean from the view model.
        disposable += viewModel.submitButtonEnabled()
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    submitButton.isEnabled = it
                }
            )
        // The view model maps focus changes to a boolean: true clears the error and false shows
        // the too-short message.
        disposable += passwordEditText
            .focusChanges()
            .compose(viewModel.passwordNextEvent())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    passwordEditTextLayout.error = if (it) null else getString(R.string.auth_password_input_error_less_than_4_chars)
                }
            )
        // Only IME_ACTION_DONE events pass the filter. For a failing check, a 10-character
        // confirmation shows the unconfirmed message, while a 5-character one shows the too-short
        // message.
        disposable += confirmPasswordEditText
            .editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .compose(viewModel.passwordDoneEvent())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    confirmPasswordEditTextLayout.error =
                        if (it) null
                        else {
                            // A long enough confirmation that still fails means the passwords differ
                            val error =
                                if ((confirmPasswordEditText.text?.length ?: 0) >= 8) getString(R.string.auth_password_input_error_unconfirmed_pass)
                                else getString(R.string.auth_password_input_error_less_than_4_chars)
                            error
                        }
                }
            )
        // Each click passes through viewModel.submit with authData. The emitted Disposable is
        // handed to dataDisposable, and then the registration state is bound again.
        disposable += submitButton
            .clicks()
            .compose(viewModel.submit(authData))
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    hideKeyboard()
                    dataDisposable.add(it)
                    bindRegistrationState(disposable)
                }
            )
    }

    private fun bindRegistrationState(disposable: CompositeDisposable) {
        // When the view model has no registration state, nothing is subscribed and the UI stays as
        // it is.
        val registrationState = viewModel.registrationState() ?: return
        // CompositeDisposable.remove also disposes the earlier subscription, so a second submit
        // does not leave two observers reacting to state.
        registrationStateDisposable?.let { disposable.remove(it) }
        registrationStateDisposable = registrationState
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    when (it.status) {
                        // While registering, the button shows progress and is disabled so it
                        // cannot be pressed again.
                        ViewModelState.Status.IN_PROGRESS -> {
                            passwordEditTextLayout.error = null
                            submitButton.startProcessing(progressBar)
                            submitButton.isEnabled = false
                        }
                        // On success the button is restored before navigating onward with the same
                        // authData that was submitted.
                        ViewModelState.Status.DONE -> {
                            submitButton.stopProcessing()
                            submitButton.isEnabled = true
                            viewModel.navigate(authData)
                        }
                        ViewModelState.Status.FAILED -> {
                            // A failure message is shown under the confirmation field, and the
                            // button is re-enabled for a retry.
                            confirmPasswordEditTextLayout.error = it.message
                            submitButton.stopProcessing()
                            submitButton.isEnabled = true
                        }
                    }
                }
            ).also { disposable += it }
    }

    private fun setupToolbar() {
        toolbar.setTitleTextAppearance(activity, R.style.ToolbarStyleText)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.auth_password_input_toolbar_title)
        }
        // The toolbar's up arrow hands back-navigation to the view model instead of handling it in
        // the fragment.
        toolbar.setNavigationOnClickListener {
            viewModel.back()
        }
    }

    companion object {
        /**
         * This sets authData before the fragment is attached, so the submit binding in bindUI
         * captures this instance.
         */
        fun newInstance(authData: AuthData): AuthPasswordInputFragment {
            val fragment = AuthPasswordInputFragment()
            fragment.authData = authData
            return fragment
        }
    }
}
