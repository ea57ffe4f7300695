/*
 * Exposes a single back action that delegates straight to the NavigationManager supplied through
 * the injected constructor.
 */
package com.solvonia.app.presentation.scene.favorite_movies.push_settings

import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import javax.inject.Inject

class FavoritePushViewModel @Inject constructor(
    private val navigationManager: NavigationManager,
) : BaseViewModel {

    fun back() {
        navigationManager.back()
    }

}
