/*
 * Turns each continue event that carries AuthData into navigation to the phone step, and forwards
 * back presses; both go through the injected NavigationManager.
 */
package com.solvonia.app.presentation.scene.auth.gender

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthPhone
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.auth.AuthData
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class AuthGenderViewModel @Inject constructor(
    private val dataModel: AuthDataModel,
    private val navigationManager: NavigationManager
) : BaseViewModel {

    fun continueHandler(): ObservableTransformer<AuthData, Unit> {
        return ObservableTransformer {
            // Navigation happens as a side effect inside map, and the stream then emits whatever
            // showAuthPhone returns, typed here as Unit.
            it.map { authData ->
                navigationManager.showAuthPhone(authData)
            }
        }
    }

    fun back() {
        navigationManager.back()
    }
}
