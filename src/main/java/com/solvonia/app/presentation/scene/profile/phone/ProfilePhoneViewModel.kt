/*
 * Runs a phone-number entry screen with RxJava. Typed text becomes a shared validity stream, and
 * the done key and submit button both feed one chain that sends an activation SMS for the current
 * number. The transformers assign lateinit streams when they are composed, so they must be
 * composed in order: phoneTextChanged first, then submitButtonEnabled and phoneDoneEvent, and
 * submit last. smsState stays null until an SMS is sent.
 */
package com.solvonia.app.presentation.scene.profile.phone

import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showProfilePhoneVerify
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlin.Unit

class ProfilePhoneViewModel @Inject constructor(
    private val authDataModel: AuthDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    private lateinit var phone: Observable<String>
    private lateinit var phoneValid: Observable<Boolean>
    private lateinit var valid: Observable<Boolean>
    private lateinit var submitEvents: Observable<Unit>
    private var smsObservable: Observable<ViewModelState>? = null

    /**
     * A number passes only if it matches the Android phone pattern and libphonenumber accepts it
     * as valid. With no default region, the number must carry a leading + and country code; a
     * parse failure yields false instead of an error.
     */
    private val phoneValidator = Validator<String> {
        try {
            PhoneNumberUtil.getInstance().run {
                Patterns.PHONE.matcher(it).matches() && isValidNumber(parse(it, null))
            }

        } catch (e: NumberParseException) {
            false
        }
    }

    fun phoneTextChanged() = ObservableTransformer<String, Unit> { editorAction ->
        phone = editorAction
        phoneValid = with(phone.compose(phoneValidator.validate())) {
            // replay(1).refCount() lets the done key and the button share one validation
            // subscription, and late subscribers get the last result.
            replay(1).refCount()
        }
        editorAction.map { Unit }
    }

    /**
     * startWith(false) makes a done press that comes before any validation result count as
     * invalid.
     */
    fun phoneDoneEvent() = ObservableTransformer<TextViewEditorActionEvent, Boolean> { editorAction ->
        val done = with(editorAction.withLatestFrom(phoneValid.startWith(false),
                BiFunction<TextViewEditorActionEvent, Boolean, Boolean> { _, t: Boolean -> t })) {
            replay(1).refCount()
        }
        // Only done presses made while the number was valid count as submissions.
        submitEvents = done.filter { it }.map { Unit }
        done
    }

    fun submitButtonEnabled(): Observable<Boolean> {
        valid = with(phoneValid) {
            replay(1).refCount()
        }
        return valid
    }

    /**
     * Button clicks and valid done presses are merged and checked against the latest validity.
     * Each event that passes sends one SMS with the newest phone text and emits that request's
     * Disposable.
     */
    fun submit() = ObservableTransformer<Unit, Disposable> { submitEvent ->
        with(Observable.merge(submitEvent, submitEvents)
                .withLatestFrom(valid, BiFunction<Unit, Boolean, Boolean> { _, isValid -> isValid })
                .filter { it }
                .withLatestFrom(phone, BiFunction<Boolean, String, Disposable> { _, t -> sendActivationSMS(t) })) {
            this
        }
    }

    fun sendActivationSMS(phone: String): Disposable {
        // Only the digits of the entered number are sent
        val observable = authDataModel
                .sendSms(phone.replace("\\D".toRegex(), ""))
                .toObservable()
                .connectableViewModelState(errorConsumer)
        // The latest request replaces the one smsState returns. connect starts it, and the caller
        // disposes the returned value to cancel it.
        smsObservable = observable
        return observable.connect()
    }

    fun smsState() = smsObservable

    fun showPhoneVerifyFragment() {
        // Navigation uses the latest phone text. It happens only if phone has emitted by the time
        // the single Unit arrives, and errors are ignored.
        ObservableJust<Unit>(Unit)
                .withLatestFrom(phone, BiFunction<Unit, String, Unit> { _, t2: String ->
                    navigationManager.showProfilePhoneVerify(t2)
                } ).subscribeBy(onError = { })
    }

    fun back() {
        navigationManager.back()
    }
}
