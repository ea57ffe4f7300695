/*
 * Assembles the domain MovieDetails for ApiService.queryMovieDetails from a single query result,
 * passing the movie, its showtime previews and its hall schemes in that argument order.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.repository.remote.queries.MovieDetailsQL

internal object MovieDetailsResultToMovieDetails : (MovieDetailsQL.Result) -> MovieDataModel.MovieDetails
{
	override fun invoke(it: MovieDetailsQL.Result) = MovieDataModel.MovieDetails(
		it.movie,
		it.showTimePreviews,
		it.hallSchemes
	)
}

/**
 * The mapping step of ApiService.queryMovieDetails.
 */
internal fun queryMovieDetailsMapper(result: MovieDetailsQL.Result) = MovieDetailsResultToMovieDetails(result)
