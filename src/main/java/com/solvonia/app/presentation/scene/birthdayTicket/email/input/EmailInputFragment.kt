/*
 * Collects an email address, validates it as the user types and when the keyboard's Done action
 * fires, and submits it through the injected view model. Validation results decide whether the
 * save button is enabled and whether the field shows an error. A submit starts a subscription to
 * the view model's verification state, which shows progress, shows a failure message, or navigates
 * away once it is done. Every subscription goes into the disposable passed to bindUI.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.input

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showConfirmEmail
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailFragment
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_profile_email.*
import javax.inject.Inject

class EmailInputFragment : BaseFragment(R.layout.fragment_profile_email) {

    @Inject
    lateinit var mViewModel: EmailInputViewModel

    companion object {
        fun newInstance(): EmailInputFragment {
            return EmailInputFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mViewModel is assigned before anything later in
        // the lifecycle reads it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back action goes through the view model rather than popping the stack
        // here; activity!! throws if the fragment is detached.
        setupToolbar(
            activity!!,
            toolbar,
            getString(R.string.profile_email)
        ) { mViewModel.back() }
        setLightNavigationIcon(toolbar)
        showKeyboard(profileEmail)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // publish lets the two subscriptions below share one validation chain, so each Done press
        // runs validateEmail once rather than once per subscriber; connect starts it, and that
        // connection is disposed with the rest.
        val actionEvents = profileEmail.editorActionEvents { event -> event.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { InputValidator.Event.Validate(profileEmail.text.toString()) }
            .compose(mViewModel.validateEmail())
            .publish()
        disposable += actionEvents.connect()

        // Each save click reads the field's text at that moment and passes it to checkAndConfirm;
        // every emission is added to dataDisposable and starts observing the verification state.
        actionEvents
            .filter { false }
            .map { Unit }.mergeWith(saveButton.clicks())
            .map { profileEmail.text.toString() }
            .compose(mViewModel.checkAndConfirm())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    dataDisposable.add(it)
                    bindCheckEmailState(disposable)
                }
            ).also { disposable += it }

        // After Done, an invalid result shows the input error and hides the description, while a
        // valid result clears the error.
        actionEvents
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    val isValid = it == InputValidator.State.VALID
                    profileEmailLayout.error = if (isValid) null else getString(R.string.auth_email_input_error)
                    description.visibility = if (isValid) View.VISIBLE else View.INVISIBLE
                }
            ).also { disposable += it }

        // textChanges also emits the current text when subscribed, so the button state is set at
        // bind time; each edit clears any error left by Done or by a failed submit.
        profileEmail.textChanges()
            .map { InputValidator.Event.Validate(it.toString()) }
            .compose(mViewModel.validateEmail())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    saveButton.isEnabled = it == InputValidator.State.VALID
                    profileEmailLayout.error = null
                    description.visibility = View.VISIBLE
                }
            ).also { disposable += it }

        bindKeyboardChangesSimple(disposable, layout, keyboard)
    }

    private fun bindCheckEmailState(disposable: CompositeDisposable) {
        // If verificationState returns null, nothing is subscribed and no progress or result is
        // shown.
        mViewModel.verificationState()
            ?.subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    when (it.status) {
                        ViewModelState.Status.IN_PROGRESS -> {
                            // Disabling save while the request runs blocks a second submit.
                            saveButton.isEnabled = false
                            saveButton.startProcessing(progressBar)
                        }
                        ViewModelState.Status.DONE -> {
                            saveButton.stopProcessing()
                            profileEmailLayout.error = null
                            description.visibility = View.VISIBLE
                            // When isEmailConfirm is true, the fragment returns to a
                            // ConfirmEmailFragment already on the stack, or opens that screen if
                            // backTo reports none; otherwise it returns to BirthdayTicketFragment.
                            if (mViewModel.isEmailConfirm) {
                                if (!navigationManager.backTo(ConfirmEmailFragment::class)) {
                                    navigationManager.showConfirmEmail()
                                }
                            } else {
                                navigationManager.backTo(BirthdayTicketFragment::class)
                            }
                        }
                        ViewModelState.Status.FAILED -> {
                            // On failure the state's message becomes the field error and save is
                            // re-enabled so the user can retry; other statuses are ignored.
                            saveButton.stopProcessing()
                            profileEmailLayout.error = it.message
                            description.visibility = View.INVISIBLE
                            saveButton.isEnabled = true
                        }
                        else -> {
                        }
                    }
                }
            )?.also { disposable += it }
    }
}
