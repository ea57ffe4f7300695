/*
 * Drives the SMS-code step of a password change. Each transformer turns every upstream item into
 * one request. It wraps that request in a `ViewModelState` stream, stores the stream in a field,
 * connects it and emits the resulting `Disposable`. Screens read the stored streams through
 * `sendAgainSMSState` and `sendCodeState`. Those return null until the matching transformer has
 * processed an item, and each new item replaces the stored stream. A verified code leads directly
 * into the profile update that sets the new password.
 */
package com.solvonia.app.presentation.scene.profile.change_password

import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.observableViewModelState
import com.solvonia.app.presentation.utlis.extensions.startStateAndHandleError
import com.solvonia.app.presentation.utlis.validation.InputValidator

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class InputCodeViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val authDataModel: AuthDataModel,
    private val resources: ResourcesProvider,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    private val onlyNumbers = "[0-9]+".toRegex()

    private var codeObservable: Observable<ViewModelState>? = null

    private var smsObservable: Observable<ViewModelState>? = null

    /**
     * "1234" passes. "12a4" and "12345" fail, and so does an empty string, because it does not
     * match `[0-9]+`.
     */
    private val codeValidator = InputValidator { code -> code.matches(onlyNumbers) && code.length == 4 }


    fun validateCode() = codeValidator.handleEvent()

    fun sendAgainSMSState() = smsObservable

    fun sendCodeState() = codeObservable

    /**
     * All non-digits are stripped before sending, so "+7 900-12" becomes "790012".
     */
    fun sendActivationSMS() = ObservableTransformer<String, Disposable> { observable ->
        observable.map { token ->
            authDataModel.sendSms(
                token.replace("\\D".toRegex(), "")
            )
                .toObservable()
                .connectableViewModelState(errorConsumer).apply {
                    // The field is assigned before `connect()`, so the stream is already readable
                    // when the `Disposable` is emitted.
                    smsObservable = this
                }.connect()
        }
    }

    /**
     * `password` is captured for the whole transformer. A true result from `verifyCode` chains
     * into `changePassword`. A false result emits a single FAILED state carrying the localized
     * input-error message.
     */
    fun sendActivationCode(password: String) =
        ObservableTransformer<Pair<String, String>, Disposable> { observable ->
            observable.map { (phone, code) ->
                authDataModel.verifyCode(
                    phone.replace("\\D".toRegex(), ""),
                    code.replace("\\D".toRegex(), "")
                )
                    .toObservable()
                    .flatMap { status ->
                        if (status)
                            changePassword(
                                UserDataModel.InputProfile(
                                    password = password
                                )
                            )
                        else
                            Observable.just(
                                ViewModelState(
                                    ViewModelState.Status.FAILED,
                                    LocalException(resources.getString(R.string.auth_verify_code_input_error))
                                )
                            )

                    }
                    .startStateAndHandleError(errorConsumer)
                    .replay(1).apply {
                        // `replay(1)` lets a screen that subscribes after the request has started
                        // still receive the latest state.
                        codeObservable = this
                    }
                    .connect()
            }
        }

    /**
     * Wraps the profile update in the same state handling and error routing used by the other
     * streams.
     */
    fun changePassword(
        profile: UserDataModel.InputProfile
    ) =
        userDataModel.updateProfile(profile).observableViewModelState(errorConsumer)
}
