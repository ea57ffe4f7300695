/*
 * Backs the screen that sends a verification SMS and opens the code input screen. Sending strips
 * non-digits, wraps the request in a connectable state stream, stores it for smsState and connects
 * it, returning the connection's Disposable.
 */
package com.solvonia.app.presentation.scene.profile.phone

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.observableTransformerClickEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ProfilePhoneVerifyViewModel @Inject constructor(
    private val authDataModel: AuthDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer) : BaseViewModel {

    private var smsObservable: Observable<ViewModelState>? = null

    fun back() {
        navigationManager.back()
    }

    /**
     * Each click shows the code input screen with the phone exactly as typed.
     */
    fun verify(phone: String): ObservableTransformer<Unit, Unit> =
        observableTransformerClickEvent {
            navigationManager.show(ProfilePhoneVerifyInputFragment.newInstance(phone))
        }

    fun sendActivationSMS(phone: String): Disposable =
        phone.replace("\\D".toRegex(), "")
            .run {
                authDataModel.sendSms(this).toObservable()
            }
            .connectableViewModelState(errorConsumer, true)
            .apply {
                // Stored before connect so that smsState subscribers get this send's states.
                // smsState returns null until the first send.
                smsObservable = this
            }.connect()

    fun smsState(): Observable<ViewModelState>? = smsObservable

    /**
     * Each event starts a new send and replaces the stream that smsState returns.
     */
    fun resent(phone : String) : ObservableTransformer<Unit, Disposable> = ObservableTransformer { events ->
        events.map { sendActivationSMS(phone) }
    }
}
