/*
 * Handles the screen shown before phone entry. Each AuthData event opens the phone input scene
 * with that data, and back goes to the navigation manager.
 */
package com.solvonia.app.presentation.scene.auth.phone

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthInputPhone
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.auth.AuthData
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class AuthPhoneViewModel @Inject constructor(
    //не используется
    private val dataModel: AuthDataModel,
    internal val navigationManager: NavigationManager
) : BaseViewModel {
    /**
     * Navigates once per incoming AuthData and emits Unit, so the caller can chain on each
     * navigation.
     */
    fun addPhoneHandler(): ObservableTransformer<AuthData, Unit> =
        ObservableTransformer { events ->
            events.map {  navigationManager.showAuthInputPhone(it) }
        }
    fun back() = navigationManager.back()
}
