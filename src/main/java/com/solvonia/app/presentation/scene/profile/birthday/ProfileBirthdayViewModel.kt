/*
 * Turns each chosen birthday into a profile update and exposes the state stream of the latest
 * update. continueHandler maps each Date to an update started by updateUser. updateUser stores the
 * connectable state stream before connecting it, so updateProfileState() already returns that
 * stream by the time the Disposable is emitted.
 */
package com.solvonia.app.presentation.scene.profile.birthday

import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

import java.util.Date

import javax.inject.Inject

class ProfileBirthdayViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {
    /**
     * Null until the first update, and each later update replaces it, so callers of
     * updateProfileState get only the most recent request.
     */
    private var updateProfileObservable: Observable<ViewModelState>? = null

    fun back() {
        navigationManager.back()
    }

    fun continueHandler(): ObservableTransformer<Date, Disposable> {
        return ObservableTransformer {
            it.flatMap { birthday ->
                val profile = UserDataModel.InputProfile(birthday = birthday)
                Observable.just(updateUser(profile))
            }
        }
    }

    internal fun updateUser(data: UserDataModel.InputProfile): Disposable {
        val observable = userDataModel.updateProfile(data).connectableViewModelState(errorConsumer, true)
        updateProfileObservable = observable
        return observable.connect()
    }

    fun updateProfileState(): Observable<ViewModelState>? {
        return updateProfileObservable
    }
}
