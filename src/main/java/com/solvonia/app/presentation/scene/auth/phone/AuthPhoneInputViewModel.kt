/*
 * Runs the phone-number entry screen with RxJava. Typed text is validated, and a submit comes from
 * the button or from a keyboard action on a valid number. On submit, the server is asked whether
 * the number is already taken before an SMS code is sent. The transformers share state through
 * lateinit fields, so phoneTextChanges must be composed first, then phoneDoneEvent, then
 * verifyPhone, and submitButtonEnabled also reads phoneValid. Each submission replaces
 * verifyPhoneObservable, which the screen reads through verificationState.
 */
package com.solvonia.app.presentation.scene.auth.phone

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthVerifyCode
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.startStateAndHandleError
import com.solvonia.app.presentation.utlis.validation.Validator
import com.solvonia.app.presentation.utlis.validation.isDebugPhoneNumber
import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AuthPhoneInputViewModel @Inject constructor(
    private val dataModel: AuthDataModel,
    private val navigationManager: NavigationManager,
    private val resources: ResourcesProvider,
    private val errorConsumer: ErrorConsumer
) {

    /**
     * Debug numbers skip every check. Other numbers must match the Android PHONE pattern and then
     * parse with no default region, so a number without a leading + and country code throws
     * NumberParseException and is rejected.
     */
    private val phoneValidator = Validator<String> { phoneNumber ->
        if (phoneNumber.isDebugPhoneNumber()) {
            true
        } else {
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
            if (Patterns.PHONE.matcher(phoneNumber).matches()) {
                try {
                    val numberProto = phoneUtil.parse(phoneNumber, null)
                    phoneUtil.isValidNumber(numberProto)
                } catch (e: NumberParseException) {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Holds the replayed state stream of the latest submission, and stays null until the first
     * submit.
     */
    private var verifyPhoneObservable: Observable<ViewModelState>? = null

    private lateinit var phone: Observable<String>
    private lateinit var phoneValid: Observable<Boolean>
    private lateinit var submitEvents: Observable<Unit>

    /**
     * Digits-only number that the server reported as already registered, set just before the
     * failure state is emitted.
     */
    var alreadyRegisteredPhone: String? = null

    private fun verifyPhone(phone: String): Disposable {
        // Strips every non-digit, so "+1 (555) 123-4567" becomes "15551234567" before any request.
        val phone = phone.replace(Regex("\\D+"), "")

        // A false check result leads to sending the SMS, and a true result yields a FAILED state.
        // replay(1) with connect() starts the request at once and lets a later subscriber still
        // receive the last state.
        val observable = dataModel.checkPhone(phone).toObservable()
            .flatMap {
                if (!it) {
                    sendCode(phone)
                } else {
                    alreadyRegisteredPhone = phone
                    Observable.just(
                        ViewModelState(
                            ViewModelState.Status.FAILED,
                            LocalException(resources.getString(R.string.auth_phone_input_error_is_exist))
                        )
                    )
                }
            }.startStateAndHandleError(errorConsumer)
            .replay(1)
        verifyPhoneObservable = observable
        return observable.connect()
    }

    /**
     * Maps the boolean result of the SMS send to a DONE or FAILED state.
     */
    private fun sendCode(phone: String) = dataModel.sendSms(phone).map {
        if (it) {
            ViewModelState(ViewModelState.Status.DONE)
        } else {
            ViewModelState(ViewModelState.Status.FAILED)
        }
    }.toObservable()

    fun back() {
        navigationManager.back()
    }

    fun continueRegistration(authData: AuthData) {
        navigationManager.showAuthVerifyCode(authData)
    }

    /**
     * Must be composed before the other transformers because it sets phone and phoneValid. publish
     * with refCount shares one validation run among all subscribers of phoneValid.
     */
    fun phoneTextChanges(): ObservableTransformer<String, Unit> =
        ObservableTransformer<String, Unit> {
            it.also {
                phone = it
                phoneValid = it.compose(phoneValidator.validate())
                    .publish()
                    .refCount()
            }
                .map { Unit }
        }

    fun submitButtonEnabled(): Observable<Boolean> = phoneValid

    /**
     * Pairs each keyboard action with the latest validity, which counts as false before any text
     * arrives. Only true results feed submitEvents, which verifyPhone merges in.
     */
    fun phoneDoneEvent(): ObservableTransformer<TextViewEditorActionEvent, Boolean> =
        ObservableTransformer { events: Observable<TextViewEditorActionEvent> ->
            events
                .withLatestFrom(
                    phoneValid.startWith(false)
                ) { _: TextViewEditorActionEvent, valid: Boolean -> valid }
                .publish()
                .refCount()
                .also { o: Observable<Boolean> ->
                    submitEvents = o.filter { it }.map { Unit }
                }
        }


    /**
     * Each button click or valid keyboard action starts a new verification with the latest text.
     * withLatestFrom drops triggers that arrive before any text has been emitted, and the caller
     * owns each returned Disposable.
     */
    fun verifyPhone(): ObservableTransformer<Unit, Disposable> =
        ObservableTransformer {
            Observable.merge(it, submitEvents).withLatestFrom(phone,
                BiFunction<Unit, String, Disposable> { _, phoneString ->
                    verifyPhone(phoneString)
                })
        }

    /**
     * Returns null before the first submission and a new stream after each one.
     */
    fun verificationState(): Observable<ViewModelState>? = verifyPhoneObservable
}
