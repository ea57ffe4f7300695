/*
 * Gives the club card screen the user's card number, read from UserDataModel on every access (null
 * without a user), and forwards back navigation to NavigationManager.
 */
package com.solvonia.app.presentation.scene.barcode

import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel

import javax.inject.Inject

class ClubCardViewModel @Inject constructor(
		private val userDataModel: UserDataModel,
		private val navigationManager: NavigationManager
) : BaseViewModel {

	val customerCard: String?
		get() = userDataModel.getUser()?.customerCard

	fun back() = navigationManager.back()
}
