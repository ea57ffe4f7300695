/*
 * Extracts the movie from a favorite-movie query result for ApiService.queryAnnouncementDetails,
 * so announcement details arrive as this same Movie type.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.repository.remote.queries.MovieQL

internal object FavoriteMovieResultToMovie : (MovieQL.FavoriteMovieResult) -> Movie
{
	override fun invoke(it: MovieQL.FavoriteMovieResult) = it.result
}

/**
 * The mapping step of ApiService.queryAnnouncementDetails.
 */
internal fun queryAnnouncementDetailsMapper(result: MovieQL.FavoriteMovieResult) = FavoriteMovieResultToMovie(result)
