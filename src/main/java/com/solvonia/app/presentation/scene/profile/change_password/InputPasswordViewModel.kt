/*
 * Drives a password screen that logs a user in. The view composes passwordTextChanges first,
 * because it assigns password and passwordValid. submitButtonEnabled then sets valid, and
 * passwordDoneEvent sets submitEvents; submit reads all of these when composed. Each accepted
 * submit starts a login, and loginState exposes that login's progress.
 */
package com.solvonia.app.presentation.scene.profile.change_password

import android.util.Patterns
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showChangePassword
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.startStateAndHandleError
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class InputPasswordViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val authDataModel: AuthDataModel,
    private val navigationManager: NavigationManager,
    private val inboxSFDataModel: MessageDataModel,
    private val errorConsumer: ErrorConsumer) : BaseViewModel {

    /**
     * A password of four or more characters passes: "abcd" is valid, "abc" is not.
     */
    private val passwordValidator = Validator<String> { it.length >= 4 }

    private lateinit var password: Observable<String>

    private lateinit var passwordValid: Observable<Boolean>

    private lateinit var valid: Observable<Boolean>

    private var loginObservable: Observable<ViewModelState>? = null

    private lateinit var submitEvents: Observable<Unit>

    private fun login(login: String, password: String): Disposable {
        // Phone numbers are sent with digits only
        val formattedLogin = if (Patterns.PHONE.matcher(login).matches()) login.replace(Regex("\\D+"), "") else login
        // Logs in, then fetches and saves the user; the token is stored only after that succeeds.
        // replay(1) lets a late loginState subscriber see the last state, and nothing runs until
        // connect.
        val observable = authDataModel
                .login(formattedLogin, password)
                .flatMap { token ->
                    userDataModel.getUser(token)
                            .map {
                                userDataModel.saveUser(it)
                                // The contact key is set only when the user has a customer card.
                                it.customerCard?.let { inboxSFDataModel.setContactKey(it) }
                                Pair(it, token)
                            }
                }
                .flatMap {
                    authDataModel.setAuthToken(it.second)
                    Observable.just(ViewModelState(ViewModelState.Status.DONE))
                }
                .startStateAndHandleError(errorConsumer)
                .replay(1)

        // Each login replaces the previously exposed observable; the caller owns the returned
        // Disposable.
        loginObservable = observable
        return observable.connect()
    }

    fun back() {
        navigationManager.back()
    }

    fun passwordTextChanges(): ObservableTransformer<String, Unit> {
        return ObservableTransformer { changes ->
            password = changes
            // replay(1).refCount shares one validation run and hands its latest result to new
            // subscribers.
            passwordValid = changes.compose<Boolean>(passwordValidator.validate()).replay(1).refCount()
            changes.map { }
        }
    }

    fun submitButtonEnabled(): Observable<Boolean> {
        // Throws if passwordTextChanges has not been composed yet, since passwordValid is
        // lateinit.
        valid = passwordValid.replay(1).refCount()
        return valid
    }

    fun passwordDoneEvent(): ObservableTransformer<TextViewEditorActionEvent, Boolean> {
        return ObservableTransformer {
            // startWith(false) makes an editor action before any validation count as invalid.
            // share lets submitEvents and the returned stream use one upstream subscription.
            it.withLatestFrom(passwordValid.startWith(false), BiFunction<TextViewEditorActionEvent, Boolean, Boolean> { _, isValid -> isValid })
                    .share()
                    .also {
                        submitEvents = it.filter { it }.map { }
                    }
        }
    }

    fun submit(login: String): ObservableTransformer<Unit, Disposable> {
        return ObservableTransformer {
            // Clicks and valid done-actions are checked against valid again; each one that passes
            // starts a login with the latest password.
            Observable.merge(it, submitEvents)
                    .withLatestFrom(valid, BiFunction<Unit, Boolean, Boolean> { _, isValid -> isValid })
                    .filter { it }
                    .withLatestFrom(password, BiFunction<Boolean, String, Disposable> { _, password -> login(login, password) })
        }
    }

    /**
     * Null until the first login starts.
     */
    fun loginState(): Observable<ViewModelState>? {
        return loginObservable
    }

    fun showChangePassword(login: String) {
        navigationManager.showChangePassword(login)
    }
}
