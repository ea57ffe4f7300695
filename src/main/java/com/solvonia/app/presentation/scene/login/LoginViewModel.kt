/*
 * Login screen state built from Rx streams: text changes feed validators, the combined result
 * enables submission, and button clicks or the keyboard "done" action start a login request. The
 * transformers share state through lateinit fields. So loginTextChanges and passwordTextChanges
 * must be applied before submitButtonEnabled, loginNextEvent and passwordDoneEvent.
 * passwordDoneEvent must be applied before submit. Each login() call stores its connectable result
 * in loginObservable, which loginState exposes.
 */
package com.solvonia.app.presentation.scene.login

import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.model.data.User
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showRestorePassword
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.observableTransformerClickEvent
import com.solvonia.app.presentation.utlis.validation.isDebugPhoneNumber
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.util.regex.Matcher
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    internal val userDataModel: UserDataModel,
    private val authDataModel: AuthDataModel,
    private val navigationManager: NavigationManager,
    private val inboxSFDataModel: MessageDataModel,
    private val errorConsumer: ErrorConsumer) : BaseViewModel {

    private lateinit var login:Observable<String>
    private lateinit var password:Observable<String>
    private var loginObservable: Observable<ViewModelState>? = null

    private lateinit var loginValid:Observable<Boolean>
    private lateinit var passwordValid:Observable<Boolean>
    private lateinit var valid:Observable<Boolean>

    private lateinit var submitEvents:Observable<Unit>

    /**
     * Digits put in front of a ten-digit local number that starts with 0 to build the
     * international form, e.g. 0501234567 becomes +380501234567.
     */
    private val phoneStartWith = "38"

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Receives the normalized login each time the login validator accepts a phone number or an
     * email.
     */
    private var loginAutocompleteSubject = PublishSubject.create<String>()

    /**
     * These are vars so the matching can be replaced. Only loginValidator reads them; login()
     * calls Patterns.PHONE directly.
     */
    var phoneMatcher: (String) -> Matcher = { input -> Patterns.PHONE.matcher(input) }
    var emailMatcher: (String) -> Matcher = { input -> Patterns.EMAIL_ADDRESS.matcher(input) }

    private val passwordValidator = Validator<String>({
        pass -> pass.length>=4
    })

    /**
     * Accepts a debug phone number, a valid local phone number, or an email address. Empty input
     * is always rejected.
     */
    private val loginValidator = Validator<String>({
        login ->
        Log.d("login: $login")

        var result = false

        if (login.isEmpty()) {
            result = false
        } else {
            if (login.isDebugPhoneNumber()) {
                result = true
            } else {
                if (phoneMatcher(login).matches()) {

                    // Keeps only digits and '+'. Then everything before the first zero is cut, so
                    // "+38 (050) 123-45-67" becomes "+380501234567" and then "0501234567".
                    var localPhone = login.replace(Regex("[^\\d+]"), "")
                    //drop everything before the first zero
                    val zeroPos = localPhone.indexOf("0")
                    if (zeroPos > -1) {
                        localPhone = localPhone.substring(zeroPos)
                    }

                    // Only exactly ten digits starting with 0 are parsed; a shorter or longer
                    // number, or one with no zero, fails.
                    if (localPhone.startsWith("0") && localPhone.length == 10) {
                        try {
                            // A null region is accepted because the string starts with '+'. A
                            // NumberParseException is logged and leaves result false.
                            val phoneNumber = phoneUtil.parse("+$phoneStartWith${localPhone}", null);
                            result = phoneUtil.isValidNumber(phoneNumber)
                        } catch (e: NumberParseException) {
                            Log.e(e)
                        }
                    } else {
                        result = false
                    }

                    if (result) {
                        // The emitted value has no '+', e.g. "380501234567".
                        loginAutocompleteSubject.onNext("${phoneStartWith}${localPhone}")
                    }
                } else {
                    result = emailMatcher(login).matches()

                    if(result) {
                        loginAutocompleteSubject.onNext(login)
                    }
                }
            }
        }

        result
    })

    fun back(){
        navigationManager.back()
    }

    fun loginTextChanges() = ObservableTransformer<String,Unit>{ events ->
        login = events
        // replay(1).refCount() lets every later consumer share one validation pass and receive the
        // latest verdict at once.
        loginValid = events.compose(loginValidator.validate()).replay(1).refCount()

        // Downstream gets only a Unit per change; the useful streams are kept in the fields above.
        events.map {}
    }

    fun passwordTextChanges() = ObservableTransformer<String,Unit>{ events ->
        password = events

        passwordValid = events.compose(passwordValidator.validate()).replay(1).refCount()

        events.map {}
    }

    fun submitButtonEnabled(): Observable<Boolean> {
        // combineLatest emits only after both validators have produced a value, so the button
        // state is unknown until both fields have emitted.
        valid =
                Observable.combineLatest(loginValid, passwordValid,
                        BiFunction { login: Boolean, password: Boolean ->
                            login && password
                        }).replay(1).refCount()

        return valid
    }

    fun loginNextEvent() : ObservableTransformer<TextViewEditorActionEvent, Boolean> {
        return ObservableTransformer {
            // startWith(false) makes an editor action that arrives before any validation report
            // invalid instead of being dropped.
            observable -> observable.withLatestFrom(loginValid.startWith(false), BiFunction {event:TextViewEditorActionEvent, valid: Boolean -> valid})
        }
    }

    fun passwordDoneEvent() : ObservableTransformer<TextViewEditorActionEvent, Boolean> {
        return ObservableTransformer {
            // share() lets submitEvents and the returned stream use one withLatestFrom
            // subscription. submitEvents is assigned when this transformer is applied.
            observable -> observable.withLatestFrom(passwordValid.startWith(false), BiFunction {event:TextViewEditorActionEvent, valid: Boolean -> valid}).share()
                .also {
                    submitEvents = it.filter { it }.map {  }
                }
        }
    }

    fun submit() = ObservableTransformer<Unit, Disposable>{ events ->
        Observable.merge(events, submitEvents) .withLatestFrom(valid, BiFunction { _: Unit, isValid: Boolean -> isValid }).filter { it }.withLatestFrom(password, login,
            Function3<Boolean, String, String, Disposable> { _, password:String, autocompleteLogin:String -> login(autocompleteLogin, password) })
    }

    fun loginState() = loginObservable

    /**
     * Returns to the fragment with the given tag if possible. Otherwise it returns to
     * MainProfileDrawerFragment, and if that is not in the back stack it shows a new one as root.
     */
    fun checkBackStack(tag: String? = null) {
        var submitted = false

        tag?.let {
            if (navigationManager.backTo(it)) {
                submitted = true
            }
        }

        if (!submitted) {
            if (!navigationManager.backTo(MainProfileDrawerFragment::class)) {
                navigationManager.showRoot(MainProfileDrawerFragment())
            }
        }
    }

    private fun login(login: String, password: String): Disposable {
        // A phone login is reduced to digits only, e.g. "+38 (050) 123-45-67" becomes
        // "380501234567". Any other login is sent unchanged.
        val email = if(Patterns.PHONE.matcher(login).matches()) login.replace(Regex("\\D+"), "") else login
        // The token fetches the user, which is saved. The token is then stored and, if the user
        // has a customer card, used as the message contact key. The chain ends in a connectable
        // view-model state that reports errors through errorConsumer.
        val observable = authDataModel.login(email, password)
            .flatMap { token -> userDataModel.getUser(token).map {userDataModel.saveUser(it); Pair(it, token) }}
            .doOnNext {(user: User, token: String) ->
                authDataModel.setAuthToken(token)
                user.customerCard?.let {
                    inboxSFDataModel.setContactKey(it)
                }
            }.map { true }.connectableViewModelState(errorConsumer)
        // Each login replaces the previous state stream; loginState() returns null until the first
        // submit.
        loginObservable = observable
        // connect() starts the request immediately; disposing the returned Disposable stops it.
        return observable.connect()
    }

    fun forgetPassword():ObservableTransformer<Unit,Unit> {
        return observableTransformerClickEvent({ navigationManager.showRestorePassword() })
    }

    fun saveLogin(text: String) {
        authDataModel.setLastLogin(text)
    }

    fun getSaveLogin(): String? {
        return authDataModel.lastLogin
    }

    fun savePassword(text: String) {
        authDataModel.setLastPassword(text)
    }

    fun getSavePassword(): String? {
        return authDataModel.lastPassword
    }

}
