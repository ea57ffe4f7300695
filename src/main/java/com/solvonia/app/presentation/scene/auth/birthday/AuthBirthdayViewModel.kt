/*
 * Drives the birthday step of sign-in: one transformer turns each incoming AuthData into
 * navigation to the birthday input, and another turns each continue event into a profile update
 * built from the AuthData given when that transformer was made. Each update is kept as a
 * connectable ViewModelState stream in a field. updateProfileState returns null until the first
 * update and afterwards returns the latest stream.
 */
package com.solvonia.app.presentation.scene.auth.birthday

import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthBirthdayInput
import com.solvonia.app.presentation.navigation.showAuthSuccess
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AuthBirthdayViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    internal val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer,
) : BaseViewModel {

    /**
     * Replaced on every updateProfile call, so a caller holding an earlier stream keeps watching
     * the older request.
     */
    private var updateProfileObservable: Observable<ViewModelState>? = null

    fun addBirthdayHandler(): ObservableTransformer<AuthData, Unit> = ObservableTransformer { authData ->
        authData.map { data ->
            navigationManager.showAuthBirthdayInput(data)
        }
    }

    fun continueHandler(
        authData: AuthData,
    ): ObservableTransformer<Unit, Disposable> = ObservableTransformer { observable ->
        observable.flatMap {
            // updateProfile runs as soon as each Unit arrives, so every emission starts a new
            // request and the stream carries only its Disposable.
            Observable.just(
                updateProfile(
                    UserDataModel.InputProfile(
                        firstName = authData.name,
                        phone = authData.phoneNumber,
                        email = authData.email,
                        gender = authData.gender,
                    ),
                ),
            )
        }
    }

    /**
     * The field is set inside also before connect, so updateProfileState already returns this
     * stream when the request begins.
     */
    internal fun updateProfile(
        profile: UserDataModel.InputProfile,
    ): Disposable = userDataModel.updateProfile(profile).connectableViewModelState(
        errorConsumer,
        true,
    ).also { updateProfileObservable = it }.connect()

    fun navigate() {
        navigationManager.showAuthSuccess()
    }

    fun updateProfileState(): Observable<ViewModelState>? = updateProfileObservable

    fun back() {
        navigationManager.back()
    }
}
