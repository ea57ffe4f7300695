/*
 * Drives the password-entry step of registration. Two text streams are checked and turned into
 * shared boolean streams. Those streams gate the submit button, the keyboard actions and the
 * registration request. The transformers store their derived streams in lateinit fields, so the
 * order of calls matters: compose passwordTextChanges and confirmPasswordTextChanges first, then
 * submitButtonEnabled and passwordDoneEvent, and only then submit. Reading a field before it is
 * set throws. An accepted submit starts registration through AuthDataModel and keeps the resulting
 * state stream for registrationState.
 */
package com.solvonia.app.presentation.scene.auth.password

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthBirthday
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.regex.Pattern
import javax.inject.Inject

class AuthPasswordInputViewModel @Inject constructor(private val dataModel: AuthDataModel,
                                                     private val navigationManager: NavigationManager,
                                                     private val resources: ResourcesProvider,
                                                     private val errorConsumer: ErrorConsumer) : BaseViewModel {

    private val passwordValidator = Validator<String> { it.length >= 8 }

    /**
     * The Pair is (password, confirmation); the two must be equal and the confirmation must be at
     * least 8 long, so ("abcdefgh", "abcdefgh") passes while ("abcdefgh", "abcdefg") fails.
     */
    private val confirmPasswordsValidator = Validator<Pair<String, String>> { it.second.length >= 8 && it.second == it.first }

    private lateinit var password: Observable<String>

    private lateinit var confirmPasswords: Observable<Pair<String, String>>

    private lateinit var passwordValid: Observable<Boolean>

    private lateinit var confirmPasswordsValid: Observable<Boolean>

    private lateinit var valid: Observable<Boolean>

    private lateinit var submitEvents: Observable<Unit>

    /**
     * Null until the first registration call, and replaced by each later one.
     */
    private var registrationObservable: Observable<ViewModelState>? = null

    private fun registration(authData: AuthData): Disposable {

        val data = AuthDataModel.RegistrationData(
                authData.smsCode,
                authData.phoneNumber,
                authData.email,
                authData.password)

        val observable = dataModel.registration(data)
                .connectableViewModelState(errorConsumer)

        registrationObservable = observable

        // Connecting here starts the request at once, even if nothing has subscribed through
        // registrationState yet; the returned Disposable cancels it.
        return observable.connect()
    }

    fun back() = navigationManager.back()

    fun passwordTextChanges(): ObservableTransformer<String, Unit> {
        return ObservableTransformer { events ->

            password = events

            // replay(1).refCount() gives late subscribers such as submitButtonEnabled and
            // passwordNextEvent the latest validity at once, and lets them share one upstream
            // subscription.
            passwordValid = events
                    .compose(passwordValidator.validate())
                    .replay(1)
                    .refCount()

            // Emits only Unit for each keystroke; the text itself is read through the fields
            // assigned above.
            events.map { Unit }
        }
    }

    fun confirmPasswordTextChanges(): ObservableTransformer<Pair<String, String>, Unit> {
        return ObservableTransformer { events ->

            confirmPasswords = events

            confirmPasswordsValid = events
                    .compose(confirmPasswordsValidator.validate())
                    .replay(1)
                    .refCount()

            events.map { Unit }
        }
    }

    /**
     * Emits nothing until both validity streams have produced a value, and is true only when both
     * are true; the result is also stored in valid, which submit reads.
     */
    fun submitButtonEnabled() =
            Observable.combineLatest(passwordValid,
                    confirmPasswordsValid,
                    BiFunction {a: Boolean, b: Boolean ->
                        a && b
                    })
                    .replay(1)
                    .refCount()
                    .apply { valid = this }

    /**
     * A focused field passes true straight through; on focus loss the latest password validity is
     * emitted, so leaving "abc" yields false. Events that arrive before any validity value are
     * dropped.
     */
    fun passwordNextEvent() = ObservableTransformer<Boolean, Boolean> {
        it.withLatestFrom(passwordValid, BiFunction { isFocused: Boolean, isValid: Boolean ->
            if (isFocused) isFocused else isValid
        })
    }


    /**
     * startWith(false) makes a done action taken before any confirmation input yield false instead
     * of being dropped; share lets submitEvents and the returned stream use one upstream
     * subscription.
     */
    fun passwordDoneEvent() = ObservableTransformer<TextViewEditorActionEvent, Boolean> {
        it.withLatestFrom(
                confirmPasswordsValid.startWith(false),
                BiFunction { _: TextViewEditorActionEvent, isValid:Boolean -> isValid })
                .share()
                .apply {
                    // Keeps only the done actions taken while the confirmation is valid; submit
                    // depends on this field being set.
                    submitEvents = filter { it }.map { Unit }
                }
    }

    // Needs upper, lower and digit characters, no special characters and no repeated adjacent characters.
    private fun checkValid(pwd: String): Boolean {

        if (pwd.length < 8) return false

        val pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]")
        var upperChars = 0
        var lowerChars = 0
        var digitChars = 0
        var sequential = 0
        val chars = pwd.toCharArray()

        if (pattern.matcher(pwd).find()) return false

        for (char: Char in chars) {
            if (char.isUpperCase()) upperChars++
            if (char.isLowerCase()) lowerChars++
            if (char.isDigit()) digitChars++
        }

        for (i in 1 until chars.size) {
            if (chars[i] == pwd[i-1]) sequential++
        }

        if (upperChars == 0) return false
        if (lowerChars == 0) return false
        if (digitChars == 0 ) return false
        if (sequential != 0) return false
        return true
    }

    /**
     * A request comes either from the external trigger or from a valid done action. It goes ahead
     * only if the latest combined validity is true. It then writes the confirmation into
     * authData.password, starts registration and emits one Disposable for each accepted request.
     */
    fun submit(authData: AuthData) = ObservableTransformer<Unit, Disposable> { authDataObservable ->
        Observable.merge(authDataObservable, submitEvents)
                .withLatestFrom(valid, BiFunction { _: Unit, valid: Boolean -> valid })
                .filter { it }
                .withLatestFrom(confirmPasswords, BiFunction { _: Boolean, passwords: Pair<String, String> ->
                    authData.password = passwords.second
                    registration(authData)
                })
    }

    /**
     * Returns null if no registration has been started yet.
     */
    fun registrationState(): Observable<ViewModelState>? = registrationObservable

    fun navigate(authData: AuthData) = navigationManager.showAuthBirthday(authData)
}
