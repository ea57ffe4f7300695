/*
 * Lets the user request a password-restore SMS for a phone number. onViewCreated prepares the
 * toolbar, insets, keyboard and a phone formatter, and bindUI wires the Rx streams. The SMS
 * request starts from either a valid "done" keyboard action or a button click. Each request's
 * state is then observed in bindQueryState, which toggles progress and input, shows failures and,
 * on success, opens the code screen with the phone saved at request time.
 */
package com.solvonia.app.presentation.scene.restore_password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.PhoneNumberFormattingTextWatcherFull
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.pushContent
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.validation.InputValidator
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_restore_password_by_phone.*

class RestorePasswordByPhoneFragment : RestorePasswordBaseFragment() {

    // Assigned just before each SMS request and read when the request reports DONE; reading it
    // before any request would throw.
    private lateinit var phone: String

    companion object {
        fun newInstance() = RestorePasswordByPhoneFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_restore_password_by_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar)
        showKeyboard(restorePhoneEditText)
        setLightNavigationIcon(toolbar)

        // Pads the toolbar by the status bar height so it is not drawn under the status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)

        pushContent(restoreByEmailLayout, toolbar)

        // Formats the typed number as the user edits, using the country code string resource.
        restorePhoneEditText.addTextChangedListener(
            PhoneNumberFormattingTextWatcherFull(
                getString(
                    R.string.country_code
                )
            )
        )
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Shared validation of the "done" keyboard action: drives both the error hint and the SMS request
        val actionEvents = restorePhoneEditText.editorActionEvents {
            it.actionId() == EditorInfo.IME_ACTION_DONE
        }.map { InputValidator.Event.Validate(restorePhoneEditText.text.toString()) }
            .compose(viewModel.validatePhone())
            .publish()

        // publish lets one validation pass feed both the SMS path and the error hint below, and
        // adding the connect disposable tears down that shared upstream along with the others.
        disposable += actionEvents.connect()

        actionEvents.filter { it == InputValidator.State.VALID }
            .map { Unit }
            .mergeWith(restoreByPhoneButton.clicks())
            .map {
                // The number is taken from the field at emission time, so a button click uses
                // whatever text is current when it fires.
                phone = restorePhoneEditText.text.toString()
                return@map phone
            }
            .compose(viewModel.sendActivationSMS())
            .apply {
                // Each emitted request disposable goes to dataDisposable, and bindQueryState is
                // called on every request, adding a new state subscription each time.
                disposable += subscribeBy(
                    onError = ::handleCriticalError,
                    onNext = { requestDisposable ->
                        dataDisposable.add(requestDisposable)
                        bindQueryState(disposable)
                    }
                )
            }

        // The error hint appears only after a "done" action; a VALID result clears it and anything
        // else shows the phone error text.
        disposable += actionEvents.subscribeBy(onError = ::handleCriticalError, onNext = {
            restorePhoneInputLayout.error = if (it == InputValidator.State.VALID) {
                null
            } else {
                getString(R.string.auth_phone_input_error)
            }
        })

        // Re-validates on every text change, enabling the button only for a VALID number and
        // clearing any hint left by an earlier "done" action or a failed request.
        disposable += restorePhoneEditText.textChanges()
            .map { InputValidator.Event.Validate(it.toString()) }
            .compose(viewModel.validatePhone())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    val validated = it == InputValidator.State.VALID
                    restoreByPhoneButton.isEnabled = validated
                    restorePhoneInputLayout.error = null
                })
    }

    private fun bindQueryState(disposable: CompositeDisposable) {
        // If the view model returns no state stream, the elvis return skips subscribing, so
        // nothing is added to the disposable.
        disposable += viewModel.restoreByPhoneSMSState()?.subscribeBy(
            onError = ::handleCriticalError,
            onNext = {
                when (it.status) {
                    ViewModelState.Status.IN_PROGRESS -> {
                        restoreByPhoneButton.startProcessing(progressBar)
                        setInputEnabled(false)
                    }

                    ViewModelState.Status.FAILED -> {
                        restorePhoneInputLayout.error = it.message
                        restoreByPhoneButton.stopProcessing()
                        setInputEnabled(true)
                    }

                    ViewModelState.Status.DONE -> {
                        restoreByPhoneButton.stopProcessing()
                        setInputEnabled(true)

                        // Navigates with the number captured when the request was sent, not the
                        // current field text.
                        viewModel.showRestoreByPhoneCode(phone)
                    }
                }
            }
        ) ?: return
    }

    // TYPE_NULL stops keyboard editing while a request is in flight; TYPE_CLASS_PHONE restores the
    // phone keypad afterwards.
    private fun setInputEnabled(enable: Boolean) {
        restorePhoneEditText.inputType = if (enable) {
            InputType.TYPE_CLASS_PHONE
        } else {
            InputType.TYPE_NULL
        }
    }
}
