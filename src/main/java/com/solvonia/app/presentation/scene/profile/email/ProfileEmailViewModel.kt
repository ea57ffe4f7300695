/*
 * Validates a typed email address and, on submit, checks it through the auth data model before
 * possibly saving it to the user profile. verifyEmail turns each submitted string into a newly
 * connected state stream and stores it in a field. verificationState returns that field, so it is
 * null until the first email has been processed and afterwards gives the latest stream. The class
 * also offers back navigation and logout.
 */
package com.solvonia.app.presentation.scene.profile.email

import android.util.Patterns
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ProfileEmailViewModel @Inject constructor(
    private val dataModel: AuthDataModel,
    private val authDataModel: AuthDataModel,
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    private val validator = InputValidator {
        Patterns.EMAIL_ADDRESS.matcher(it).matches() &&
                it.substring(it.lastIndexOf(".") + 1).length > 1
    }

    fun back() = navigationManager.back()

    fun validateEmail(): ObservableTransformer<InputValidator.Event, InputValidator.State> = validator.handleEvent()

    private var verifyEmailObservable: Observable<ViewModelState>? = null

    /**
     * Each email builds its own connectable, and map emits the Disposable from connect(), so the
     * subscriber owns and must dispose every verification it starts.
     */
    fun verifyEmail(): ObservableTransformer<String, Disposable> = ObservableTransformer { observable ->
        observable.map { email ->
            val connectable = dataModel.checkEmail(email)
                .toObservable()
                .flatMap { result ->
                    if (result)
                        // A true result from checkEmail emits false and skips the update; any
                        // other result updates the profile and then emits true.
                        Observable.just(false)
                    else
                        userDataModel
                            .updateProfile(data = UserDataModel.InputProfile(email = email))
                            .andThen(Observable.just(true))
                }
                .connectableViewModelState(errorConsumer)

            verifyEmailObservable = connectable
            connectable.connect()
        }
    }

    fun verificationState() = verifyEmailObservable

    /**
     * Clears user data first, then auth data.
     */
    fun logOut() {
        userDataModel.logout()
        authDataModel.logout()
    }
}
