/*
 * Maps each click event to navigation to the auth account screen and keeps no state of its own.
 */
package com.solvonia.app.presentation.scene.auth

import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthAccount
import com.solvonia.app.presentation.scene.BaseViewModel
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class AuthViewModel @Inject constructor(
    internal val navigationManager: NavigationManager
) : BaseViewModel {

    /**
     * Navigation runs as a side effect inside map, once per emitted click, and only while the
     * caller's subscription is active.
     */
    fun actionHandler() = ObservableTransformer<Unit, Unit> {
        it.map {
            navigationManager.showAuthAccount()
        }
    }
}
