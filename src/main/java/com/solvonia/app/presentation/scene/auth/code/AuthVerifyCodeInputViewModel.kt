/*
 * Drives the screen where the user types the code they received. Text-input events go through an
 * InputValidator built on validCode. Each (phone, code) pair passed through verify sends a
 * verification request through AuthDataModel. Each request becomes a connectable state stream,
 * which is stored in verifyObservable and then connected. verificationState hands out the stored
 * stream, and back and navigate move to the previous screen or to the email step.
 */
package com.solvonia.app.presentation.scene.auth.code

import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthEmail
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.validation.InputValidator

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AuthVerifyCodeInputViewModel @Inject constructor(
        private val dataModel: AuthDataModel,
        private val navigationManager: NavigationManager,
        private val resources: ResourcesProvider,
        private val errorConsumer: ErrorConsumer
) {
    private val validator =
            InputValidator(::validCode)

    private var verifyObservable: Observable<ViewModelState>? = null

    fun validateCode(): ObservableTransformer<InputValidator.Event, InputValidator.State> =
            validator.handleEvent()

    /**
     * The check trims the code before counting characters, so " 12 3 " counts as "12 3", which is
     * four characters and passes.
     */
    private fun validCode(code: String) =
            code.trim().length >= 4

    /**
     * Returns null until verify has handled its first pair; after that it returns the stream for
     * the most recent pair.
     */
    fun verificationState(): Observable<ViewModelState>? = verifyObservable

    fun verify()  =
            ObservableTransformer<Pair<String, String>, Disposable> {
                it.map { (phone, code) ->
                    val observable = dataModel.verifyCode(phone, code).toObservable()
                    // If the request fails, errors go to errorConsumer, with the localized
                    // verify-code message as the fallback text.
                    val connectable = observable.connectableViewModelState(errorConsumer,
                            defaultErrorMessage = resources.getString(R.string.auth_verify_code_input_error))
                    // Stored before connect() so verificationState already returns this stream
                    // when the request starts; a later pair overwrites it.
                    this.verifyObservable = connectable
                    // The Disposable from connect() is what the transformer emits, so the
                    // subscriber owns stopping the request.
                    connectable.connect()
                }
            }

    fun back() {
        navigationManager.back()
    }

    fun navigate(authData: AuthData) = navigationManager.showAuthEmail(authData)
}
