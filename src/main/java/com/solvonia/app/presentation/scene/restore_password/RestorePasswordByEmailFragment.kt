/*
 * Screen for restoring a password by email: a user types an address and then triggers a restore
 * request. bindUI wires the Rx streams. Pressing the keyboard DONE action validates the text and
 * shows an error. A valid DONE or a button click sends the text through the view model's restore
 * transformer. Each request result then leads bindQueryState to subscribe to the restore state.
 * That subscription drives the button's progress display and locks the input while the request
 * runs.
 */
package com.solvonia.app.presentation.scene.restore_password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.pushContent
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.validation.InputValidator.Event
import com.solvonia.app.presentation.utlis.validation.InputValidator.State
import com.solvonia.app.presentation.utlis.validation.InputValidator.State.VALID
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_restore_password_by_email.*

class RestorePasswordByEmailFragment : RestorePasswordBaseFragment() {
    private val constraintSet = ConstraintSet()
    // Holds the current restore-state subscription, so the next request can drop it before
    // subscribing again.
    private var queryStateDisposable: Disposable? = null

    companion object {
        fun newInstance() = RestorePasswordByEmailFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_restore_password_by_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar)
        constraintSet.clone(restoreByEmailLayout)
        showKeyboard(restoreEmailEditText)
        setLightNavigationIcon(toolbar)

        // Pads only the toolbar's top by the status bar height, so its content stays clear of the
        // status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)

        pushContent(restoreByEmailLayout, toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Create single observable on editor action DONE
        val doneActionObservable = restoreEmailEditText.editorActionEvents { event ->
            event.actionId() == EditorInfo.IME_ACTION_DONE
        }

        // Validation state of the entered email on editor action DONE
        val validateProgressObservable = doneActionObservable
            .map { Event.Validate(restoreEmailEditText.text.toString()) }
            .compose(viewModel.validateEmail()).publish()
        // Publishing lets the filter below and the error subscriber share one validation run per
        // DONE action. Connecting before they subscribe loses nothing, because items appear only
        // on later DONE actions.
        disposable += validateProgressObservable.connect()

        // Only a VALID state from the editor action passes on to the restore request
        val validEditorDoneObservable = validateProgressObservable
            .filter(State.VALID::equals)
            .map { }

        // Clicks skip validation here, because the text-change stream below enables the button
        // only while the email validates as VALID.
        val validButtonClickObservable = restoreByEmailButton.clicks().map { }
        val validInputObservable = validEditorDoneObservable
            .mergeWith(validButtonClickObservable)
            .map { restoreEmailEditText.text.toString() }
            .compose(viewModel.restorePasswordToEmail())

        // Each item from restorePasswordToEmail is stored in dataDisposable. bindQueryState is
        // then re-run so every request gets a fresh state subscription.
        disposable += validInputObservable.subscribeBy(
            onError = this::handleCriticalError,
            onNext = {
                dataDisposable.add(it)

                bindQueryState(disposable)

            })

        // Only DONE actions reach this subscriber. A non-VALID result shows the email error and a
        // VALID one clears it.
        disposable += validateProgressObservable.subscribeBy(
            onError = this::handleCriticalError,
            onNext = { validationState ->
                restoreEmailInputLayout.error =
                    if (validationState == VALID) null else getString(R.string.auth_email_input_error)
            })

        // Toggle restore button state according to input validation state
        disposable += restoreEmailEditText.textChanges()
            .map { Event.Validate(it.toString()) }
            .compose(viewModel.validateEmail())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = { validationState ->
                    restoreByEmailButton.isEnabled = validationState == VALID

                    restoreEmailInputLayout.error = null
                })
    }

    // With no state stream from the view model, the progress and failure UI is not bound.
    private fun bindQueryState(disposable: CompositeDisposable) {
        val restoreByEmailState = viewModel.restoreByEmailState() ?: return

        // Removing the old subscription from the composite also disposes it, so repeated requests
        // do not stack handlers that would each react to every state.
        queryStateDisposable?.let(disposable::remove)
        disposable += restoreByEmailState.subscribeBy(
            onError = this::handleCriticalError,
            onNext = { state ->
                when (state.status) {
                    ViewModelState.Status.IN_PROGRESS -> {
                        restoreByEmailButton.startProcessing(progressBar)
                        setInputEnabled(false)
                    }
                    ViewModelState.Status.DONE -> {
                        restoreByEmailButton.stopProcessing()
                        setInputEnabled(true)
                        // Success is handed to the view model only after the button and input have
                        // been reset.
                        viewModel.congratulationRestoreByEmail()
                    }
                    ViewModelState.Status.FAILED -> {
                        // The failure message is shown as the input's error, and the field is
                        // unlocked again for correction.
                        restoreEmailInputLayout.error = state.message

                        restoreByEmailButton.stopProcessing()
                        setInputEnabled(true)
                    }
                    else -> { }
                }
            }).also { queryStateDisposable = it }
    }

    private fun setInputEnabled(enable: Boolean) {
        // TYPE_NULL blocks typing while a request runs. true restores text input with the
        // email-address variation, and false locks it.
        restoreEmailEditText.inputType = if (enable) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_NULL
    }
}
