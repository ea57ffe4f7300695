/*
 * Turns the collected registration data into a profile update and exposes that update's progress
 * to the birthday screen. continueHandler maps each submit to a started update and stores its
 * state stream, so updateProfileState returns it afterwards and null before. The fragment calls
 * navigate once it sees DONE, which logs a completion event with the saved user's details and then
 * shows the success screen.
 */
package com.solvonia.app.presentation.scene.auth.birthday

import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthSuccess
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AuthBirthdayInputViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    /**
     * Holds only the latest update's stream; each new submit overwrites it.
     */
    private var updateProfileObservable: Observable<ViewModelState>? = null

    fun back() = navigationManager.back()

    fun continueHandler(authData: AuthData): ObservableTransformer<Unit, Disposable> {
        return ObservableTransformer { sourceObservable ->
            sourceObservable.flatMap {
                // Built inside flatMap so the fields are read at click time, which picks up the
                // birthday the fragment has just written.
                val inputProfile = UserDataModel.InputProfile(
                    firstName = authData.name,
                    phone = authData.phoneNumber,
                    email = authData.email,
                    gender = authData.gender,
                    birthday = authData.birthDay
                )
                // updateProfile has already connected by the time just wraps it, so the request
                // starts while the click is processed. Downstream receives only its Disposable.
                Observable.just(updateProfile(inputProfile))
            }
        }
    }

    private fun updateProfile(inputProfile: UserDataModel.InputProfile) =
        userDataModel.updateProfile(inputProfile)
            .connectableViewModelState(errorConsumer, true).also {
                // Stored before connect(), which starts the update and returns the Disposable that
                // continueHandler emits.
                updateProfileObservable = it
            }.connect()

    fun updateProfileState() = updateProfileObservable

    fun navigate() {
        // The event data comes from the user the model returns after the update.
        // navigationManager.context!! throws if no context is held.
        val user = userDataModel.getUser()
        AnalyticsV2.logEvent(
            navigationManager.context!!,
            "af_complete_registration",
            mapOf(
                "af_user_name" to "${user?.firstName} ${user?.lastName}",
                "af_user_email" to user?.email,
                "af_user_phone" to user?.phone,
                "af_user_pk_id" to user?.customerCard
            )
        )
        println("APPSFLYER: af_complete_registration")
        navigationManager.showAuthSuccess()
    }

}
