/*
 * Passes a movie id straight to the injected data model and returns its list of screenshot strings
 * unchanged.
 */
package com.solvonia.app.presentation.scene.moviedetails.screenshots

import com.solvonia.app.presentation.scene.BaseViewModel
import javax.inject.Inject

class ScreenshotsViewModel @Inject constructor(
        private val screenshotsDataModel: ScreenshotsDataModel
) : BaseViewModel {

    fun getScreenshots(movieId: String):List<String>{
        return screenshotsDataModel.getScreenshots(movieId)
    }
}
