/*
 * Backs the screen that says a code was sent. Its transformers turn AuthData events into
 * navigation to the code-input screen or back to phone entry. They also turn phone strings into a
 * request to resend the SMS. Each resend builds a connectable state stream and stores it in
 * sendSMSCodeObservable before connecting it. sentState is null until the first resend and returns
 * the latest stream after that.
 */
package com.solvonia.app.presentation.scene.auth.code

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthInputPhone
import com.solvonia.app.presentation.navigation.showAuthVerifyCodeInput
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AuthVerifyCodeViewModel @Inject constructor(
        private val dataModel: AuthDataModel,
        private val navigationManager: NavigationManager,
        private val errorConsumer: ErrorConsumer
) {
    private var sendSMSCodeObservable: Observable<ViewModelState>? = null

    /**
     * Emits Unit once per AuthData event, after opening the code-input screen with that data.
     */
    fun continueHandler() =
            ObservableTransformer<AuthData, Unit> {
                it.map {
                    navigationManager.showAuthVerifyCodeInput(it)
                }
            }

    /**
     * Opens the phone-input screen with the current AuthData so the number can be changed.
     */
    fun editPhoneHandler() =
            ObservableTransformer<AuthData, Unit> {
                it.map {
                    navigationManager.showAuthInputPhone(it)
                }
            }

    fun sentState(): Observable<ViewModelState>? = sendSMSCodeObservable

    fun sendSMSAgain() =
            ObservableTransformer<String, Disposable> {
                it.map { phone ->
                    // Only digits of the phone number are sent
                    val observable = dataModel.sendSms(phone.replace("\\D+".toRegex(), "")).toObservable()
                    // Failures are reported through errorConsumer as a top-level error.
                    val connectable = observable.connectableViewModelState(errorConsumer, showTopError = true)
                    // Replaces any earlier resend stream, so sentState only reflects the latest
                    // resend.
                    sendSMSCodeObservable = connectable
                    connectable.connect()
                }
            }

    fun back() {
        navigationManager.back()
    }
}
