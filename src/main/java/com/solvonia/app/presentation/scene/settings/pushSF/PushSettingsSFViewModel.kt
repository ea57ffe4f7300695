/*
 * Exposes the current user from UserDataModel to the push settings screen, reading it afresh on
 * every access without caching.
 */
package com.solvonia.app.presentation.scene.settings.pushSF

import com.solvonia.app.model.data.User
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.scene.BaseViewModel

import javax.inject.Inject

class PushSettingsSFViewModel @Inject constructor(

    private val userDataModel: UserDataModel
) : BaseViewModel {

    val user: User?
        get() = userDataModel.getUser()
}
