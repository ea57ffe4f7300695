/*
 * Rejects movie-details responses that lack a movie before the error handler of
 * ApiService.queryMovieDetails runs.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.graphql.GraphQLResponse
import com.solvonia.app.model.repository.remote.queries.MovieDetailsQL

internal object MovieDetailsResponseValidator : (GraphQLResponse<MovieDetailsQL.Result>) -> GraphQLResponse<MovieDetailsQL.Result>
{
	/**
	 * Returns the same response instance, and throws NotMovieApiException when either data or
	 * data.movie is null.
	 */
	override fun invoke(it: GraphQLResponse<MovieDetailsQL.Result>) = it.apply {
		data?.movie ?: throw NotMovieApiException()
	}
}

/**
 * Checks the raw response of ApiService.queryMovieDetails, before its error handler runs.
 */
internal fun queryMovieDetailsResponseMapper(result: GraphQLResponse<MovieDetailsQL.Result>) = MovieDetailsResponseValidator(result)
