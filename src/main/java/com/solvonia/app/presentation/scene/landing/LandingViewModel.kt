/*
 * Exposes the current user from UserDataModel to the landing screen.
 */
package com.solvonia.app.presentation.scene.landing

import com.solvonia.app.model.data.User
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.scene.BaseViewModel

import javax.inject.Inject

class LandingViewModel @Inject constructor(
    private val userDataModel: UserDataModel
) : BaseViewModel {

    /**
     * Asks userDataModel again on every read, with no caching, and may be null.
     */
    val user: User? get() = userDataModel.getUser()

}
