/*
 * Backs the sign-up step where an email is typed: it checks the address format, asks the auth data
 * model whether the address is already registered, and navigates back or on to the password step.
 * Each email passed into verifyEmail starts its own lookup, whose status stream is replayed and
 * kept so verificationState can hand the latest one to observers. Call verificationState after
 * verifyEmail has processed an email, because it returns null before that.
 */
package com.solvonia.app.presentation.scene.auth.email

import android.util.Patterns
import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthPassword
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.startStateAndHandleError
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AuthEmailInputViewModel @Inject constructor(
    private val dataModel: AuthDataModel,
    private val navigationManager: NavigationManager,
    private val resources: ResourcesProvider,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    private var verifyEmailObservable: Observable<ViewModelState>? = null

    // Valid address with a top-level domain of at least two characters
    private val validator = InputValidator {
        val valid = Patterns.EMAIL_ADDRESS.matcher(it).matches()

        if (valid) {
            val rIndex = it.lastIndexOf(".") + 1
            val length = it.substring(rIndex).length

            length > 1
        } else {
            false
        }
    }

    fun back() {
        navigationManager.back()
    }

    fun navigate(authData: AuthData) {
        navigationManager.showAuthPassword(authData)
    }

    fun validateEmail(): ObservableTransformer<InputValidator.Event, InputValidator.State> {
        return validator.handleEvent()
    }

    fun verifyEmail(): ObservableTransformer<String, Disposable> {
        return ObservableTransformer {
            // Each emitted email starts a new check, and the emitted Disposable comes from
            // connect, so disposing it stops that check.
            it.map {
                val observable =
                dataModel.checkEmail(it).toObservable()
                    .flatMap { exist ->
                        if (!exist) {
                            Observable.just(ViewModelState(ViewModelState.Status.DONE))
                        } else {
                            Observable.just(
                                ViewModelState(
                                    ViewModelState.Status.FAILED,
                                    LocalException(
                                        resources.getString(R.string.auth_email_input_error_is_exist)
                                    )
                                )
                            )
                        }
                    }
                    .startStateAndHandleError(errorConsumer)
                    .replay(1)
                // Stored before connect so verificationState returns this run, and replay(1) lets
                // a late subscriber still receive its most recent state.
                verifyEmailObservable = observable
                observable.connect()
            }
        }
    }

    /**
     * Each new email replaces the stored stream, so earlier subscribers keep watching the previous
     * check.
     */
    fun verificationState(): Observable<ViewModelState>? {
        return verifyEmailObservable
    }

}
