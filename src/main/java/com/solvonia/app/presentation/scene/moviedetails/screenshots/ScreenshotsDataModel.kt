/*
 * Fetches a movie's screenshot strings by passing the movie id straight to the injected
 * LocalDataSource, with no caching or transformation here.
 */
package com.solvonia.app.presentation.scene.moviedetails.screenshots

import com.solvonia.app.model.domain.DataModel

import javax.inject.Inject

class ScreenshotsDataModel @Inject constructor(
    private val localDataSource: LocalDataSource
) : DataModel {

    fun getScreenshots(movieId: String): List<String> = localDataSource.getScreenshots(movieId)

    interface LocalDataSource {
        fun getScreenshots(movieId: String): List<String>
    }
}
