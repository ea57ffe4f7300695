/*
 * Drives the email step of authentication: it checks the typed address, sends it for verification
 * and moves on once verification succeeds. When the keyboard "done" action is pressed, the text
 * goes through the view model's validator; that one result stream feeds both the error label and,
 * when the result is valid, the submit path. Button clicks join that submit path, which passes the
 * current text to the view model's verify step and then follows its verification state. Typing
 * re-validates separately, so the button's enabled state tracks validity.
 */
package com.solvonia.app.presentation.scene.auth.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.pushContent
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth_email_input.*

class AuthEmailInputFragment : BaseFragment() {

    companion object {
        /**
         * The given authData is kept in the field; bindQueryState later writes the verified email
         * into it and passes it on to navigation.
         */
        fun newInstance(authData: AuthData): AuthEmailInputFragment = AuthEmailInputFragment().apply {
            this.authData = authData
        }
    }

    @Inject
    lateinit var viewModel: AuthEmailInputViewModel

    private var authData: AuthData = AuthData()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is set before any later lifecycle
        // step such as bindUI uses it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_auth_email_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        showKeyboard(emailEditText)
        pushContent(content, toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Validation results of the email when the keyboard "done" action is pressed
        val emailObservable = emailEditText.editorActionEvents { event -> event.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { InputValidator.Event.Validate(emailEditText.text.toString()) }
            .compose(viewModel.validateEmail())
            .publish()
        // publish plus connect shares one validation run per "done" press between the submit
        // filter and the error subscriber below; without it, each subscriber would call
        // validateEmail on its own.
        disposable += emailObservable.connect()

        // Mapping to Unit gives this stream the same element type as submitButton.clicks(), so the
        // two can be merged.
        val submitEvents = emailObservable
            .filter { it == InputValidator.State.VALID }
            .map { }

        // Either a valid "done" press or a button click sends the current text to verifyEmail.
        // Each result goes into dataDisposable, and the fragment then subscribes to the
        // verification state.
        disposable += submitEvents
            .mergeWith(submitButton.clicks())
            .map { emailEditText.text.toString() }
            .compose(viewModel.verifyEmail())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    dataDisposable.add(it)
                    bindQueryState(disposable)
                }
            )

        // This error label is set only on the "done" action, not while the user types.
        disposable += emailObservable.subscribeBy(
            onError = this::handleCriticalError,
            onNext = {
                emailEditTextLayout.error =
                    if (it == InputValidator.State.VALID) null else getString(R.string.auth_email_input_error)
            }
        )

        // While typing, the button is enabled only for valid input. Any earlier error is cleared,
        // so it does not stay on screen during editing.
        disposable += emailEditText.textChanges()
            .map { InputValidator.Event.Validate(it.toString()) }
            .compose(viewModel.validateEmail())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    submitButton.isEnabled = it == InputValidator.State.VALID
                    emailEditTextLayout.error = null
                }
            )
    }

    private fun bindQueryState(disposable: CompositeDisposable) {
        // verificationState() may return null; in that case nothing is subscribed and the method
        // returns early.
        disposable += viewModel.verificationState()?.subscribeBy(
            onError = this::handleCriticalError,
            onNext = {
                when (it.status) {
                    // The button stays disabled while a request is running, which blocks a second
                    // submit.
                    ViewModelState.Status.IN_PROGRESS -> submitButton.isEnabled = false
                    // On success, the typed email is stored in authData before the view model
                    // navigates with it.
                    ViewModelState.Status.DONE -> {
                        submitButton.isEnabled = true
                        emailEditTextLayout.error = null
                        authData.email = emailEditText.text.toString()
                        viewModel.navigate(authData)
                    }
                    // On failure, the message from the state is shown under the field and the
                    // button is enabled again, so the user can retry.
                    ViewModelState.Status.FAILED -> {
                        emailEditTextLayout.error = it.message
                        submitButton.isEnabled = true
                    }
                    else -> {
                    }
                }
            }
        ) ?: return
    }

    private fun setupToolbar() {
        with(toolbar) {
            setTitleTextAppearance(activity, R.style.ToolbarStyleText)
            (activity as AppCompatActivity).setSupportActionBar(this)
        }

        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.auth_email_input_toolbar_title)
        }

        // The toolbar's up arrow goes through viewModel.back() and does not pop the fragment
        // directly.
        toolbar.setNavigationOnClickListener {
            viewModel.back()
        }
    }
}
