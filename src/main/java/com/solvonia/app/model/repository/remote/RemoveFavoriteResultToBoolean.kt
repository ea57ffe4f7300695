/*
 * Reduces a remove-from-favorites result to its removeMovieFromFavorites boolean, which
 * ApiService.removeMovieFromFavorite returns; no other field of the result is read.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.MovieQL

internal object RemoveFavoriteResultToBoolean : (MovieQL.RemoveFavoriteResult) -> Boolean
{
	override fun invoke(it: MovieQL.RemoveFavoriteResult) = it.removeMovieFromFavorites
}

/**
 * The mapping step of ApiService.removeMovieFromFavorite.
 */
internal fun removeMovieFromFavoriteMapper(result: MovieQL.RemoveFavoriteResult) = RemoveFavoriteResultToBoolean(result)
