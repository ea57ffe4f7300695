/*
 * Holds an injected NavigationManager and exposes back(), which only delegates to it and keeps no
 * state.
 */
package com.solvonia.app.presentation.scene.share

import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import javax.inject.Inject

class ShareViewModel @Inject constructor(private val navigationManager: NavigationManager) : BaseViewModel{

    fun back(){
        navigationManager.back()

    }


}
