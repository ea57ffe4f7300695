/*
 * Holds the auth and theater data models for the name step. Its Facebook handler passes each
 * emitted Unit through unchanged, with no side effect.
 */
package com.solvonia.app.presentation.scene.auth.name

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.presentation.scene.BaseViewModel
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class AuthNameViewModel
@Inject constructor(
    private val dataModel: AuthDataModel,
    private val theatersDataModel: TheatersDataModel,
) : BaseViewModel {

    fun connectFacebookHandler() = ObservableTransformer<Unit, Unit> { observable ->
        observable
    }

}
