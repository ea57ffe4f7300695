/*
 * Drives the SMS code entry screen: it validates the typed code, turns button taps and the
 * keyboard done action into submissions, verifies the code and, on success, saves the digits-only
 * phone to the profile. The transformers share lateinit streams, so codeTextChanged must be
 * composed first, then phoneDoneEvent and submitButtonEnabled, and submit last. Otherwise an
 * uninitialized property is read.
 */
package com.solvonia.app.presentation.scene.profile.phone

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.startStateAndHandleError
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class ProfilePhoneVerifyInputViewModel @Inject constructor(
    private val authDataModel: AuthDataModel,
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val resources: ResourcesProvider,
    private val errorConsumer: ErrorConsumer) : BaseViewModel {

    /**
     * Checks the length of the raw text only, so "123" fails and "1234" passes.
     */
    private val codeValidator = Validator { value: String -> value.length >= 4 }
    private var codeObservable: Observable<ViewModelState>? = null
    private lateinit var submitEvents: Observable<Unit>
    private lateinit var valid: Observable<Boolean>
    private lateinit var codeValid: Observable<Boolean>
    private lateinit var code: Observable<String>

    fun codeTextChanged(): ObservableTransformer<String, Unit> = ObservableTransformer { events ->
        code = events
        // Shared and replayed so that phoneDoneEvent and submitButtonEnabled both see the latest
        // validity.
        codeValid = events.compose(codeValidator.validate()).replay(1).refCount()
        events.map { Unit }
    }

    /**
     * Pairs each editor action with the latest validity, which is false until the code first
     * changes; submitEvents keeps only the valid actions for submit.
     */
    fun phoneDoneEvent(): ObservableTransformer<TextViewEditorActionEvent, Boolean> = ObservableTransformer { events ->
        events.withLatestFrom(codeValid.startWith(false), BiFunction<TextViewEditorActionEvent, Boolean, Boolean> { _, valid ->
            valid
        }).replay(1).refCount().apply {
            submitEvents = filter { it }.map { Unit }
        }
    }

    /**
     * Also stored as valid, which submit uses to drop taps while the code is too short.
     */
    fun submitButtonEnabled(): Observable<Boolean> = codeValid.replay(1)
        .refCount()
        .apply {
            valid = this
        }

    /**
     * Button taps and valid done actions are gated by validity and then sent with the latest typed
     * code. Each accepted event yields the Disposable of one request.
     */
    fun submit(phone: String): ObservableTransformer<Unit, Disposable> = ObservableTransformer { events ->
        Observable.merge(events, submitEvents)
            .withLatestFrom(valid, BiFunction<Unit, Boolean, Boolean> { _, valid ->
                valid
            })
            .filter { it }
            .map { phone }
            .withLatestFrom(code, BiFunction<String, String, Disposable> { phone, code ->
                sendActivationSMSCode(code, phone)
            })
    }

    fun sendActivationSMSCode(code: String, phone: String): Disposable {
        // Only digits are sent to the server
        val trimPhone = phone.replace("\\D".toRegex(), "")
        // A code typed as "12 34" is sent as "1234".
        val trimCode = code.replace("\\D".toRegex(), "")
        val observable = authDataModel.verifyCode(trimPhone, trimCode).toObservable()
            .flatMap {
                // DONE is emitted only after the profile update with the digits-only phone
                // completes.
                if (it) {
                    userDataModel
                        .updateProfile(UserDataModel.InputProfile(phone = trimPhone))
                        .andThen(Observable.just(ViewModelState(ViewModelState.Status.DONE)))
                } else {
                    Observable.just(ViewModelState(ViewModelState.Status.FAILED,
                        Error(resources.getString(R.string.restore_password_phone_not_verify))))
                }
            }
            .startStateAndHandleError(errorConsumer)
            .replay(1)
        // Stored before connect so that codeState hands out this request's replayed states. A
        // later submission replaces it, and codeState returns null until the first submission.
        codeObservable = observable
        return observable.connect()
    }

    fun codeState(): Observable<ViewModelState>? = codeObservable

    fun back() {
        navigationManager.back()
    }

    fun logOut() {
        userDataModel.logout()
        authDataModel.logout()
    }
}
