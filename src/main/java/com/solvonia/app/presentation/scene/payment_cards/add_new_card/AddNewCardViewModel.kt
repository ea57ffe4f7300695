/*
 * Handles navigation for the add-card screen: back() passes the request to the injected
 * NavigationManager.
 */
package com.solvonia.app.presentation.scene.payment_cards.add_new_card

import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel

import javax.inject.Inject

class AddNewCardViewModel @Inject constructor(
    private val navigationManager: NavigationManager
) : BaseViewModel {

    fun back() {
        navigationManager.back()
    }
}
