/*
 * Turns each e-mail string into a confirmation request and emits the Disposable of that request.
 * confirmEmail builds a profile from the address and wraps the model call with
 * connectableViewModelState. It stores the wrapped observable in confirmEmailObservable, then
 * connects it. confirmEmailState returns whatever was stored last, so it returns null before the
 * first e-mail arrives. addEmailHandler turns every emission into a back navigation.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm

import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class EmailNotConfirmViewModel @Inject constructor(
    internal val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    internal val errorConsumer: ErrorConsumer
):BaseViewModel{

    internal var confirmEmailObservable: Observable<ViewModelState>? = null

    fun confirmEmail(): ObservableTransformer<String, Disposable> =
        ObservableTransformer { inputs ->
            inputs.flatMap { email ->
                UserDataModel.InputProfile(email = email).let { profile ->
                    val confirmEmailObservable = userDataModel.confirmEmail(profile).connectableViewModelState(errorConsumer)
                    // The observable is stored before connect is called, and each new e-mail
                    // overwrites it, so confirmEmailState only ever sees the latest request.
                    this.confirmEmailObservable = confirmEmailObservable

                    // connect() supplies the Disposable that becomes this transformer's output, so
                    // whoever subscribes downstream holds it.
                    Observable.just(confirmEmailObservable.connect())
                }
            }
        }

    fun addEmailHandler(): ObservableTransformer<Unit, Unit> =
            ObservableTransformer { inputs -> inputs.map { back() } }

    fun confirmEmailState(): Observable<ViewModelState>? = confirmEmailObservable

    fun back(){
        navigationManager.back()
    }
}
