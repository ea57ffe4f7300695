/*
 * Drives the screen before email entry: each AuthData emitted through addEmailHandler opens the
 * email input step with that data, and back returns to the previous screen.
 */
package com.solvonia.app.presentation.scene.auth.email

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthEmailInput
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.auth.AuthData
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class AuthEmailViewModel @Inject constructor(
    private val dataModel: AuthDataModel,
    private val navigationManager: NavigationManager
): BaseViewModel {

    fun addEmailHandler(): ObservableTransformer<AuthData, Unit> {
        return ObservableTransformer {
            // The map emits Unit, so the result stream only signals that navigation happened.
            it.map {
                navigationManager.showAuthEmailInput(it)
            }
        }
    }

    fun back() {
        navigationManager.back()
    }
}
