/*
 * Turns each AuthData emitted from the password step into navigation to the password-input screen,
 * and back returns to the previous screen.
 */
package com.solvonia.app.presentation.scene.auth.password

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthPasswordInput
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.auth.AuthData
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class AuthPasswordViewModel @Inject constructor(private val dataModel: AuthDataModel,
                                              private val navigationManager: NavigationManager): BaseViewModel {

    fun back() = navigationManager.back()

    /**
     * Each AuthData event triggers one navigation call and yields Unit, so downstream learns only
     * that the navigation happened.
     */
    fun addPasswordHandler(): ObservableTransformer<AuthData, Unit> {
        return ObservableTransformer { events ->
            events.map {
                navigationManager.showAuthPasswordInput(it)
            }
        }

    }
}
