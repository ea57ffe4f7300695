/*
 * Reduces the add-to-favorites response to its addMovieToFavorites flag; a private singleton
 * function object does the work and an internal wrapper exposes it to ApiService.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.MovieQL

private object AddMovieToFavoritesMapper : (MovieQL.AddMovieToFavoritesResult) -> Boolean {
    override fun invoke(it: MovieQL.AddMovieToFavoritesResult) = it.addMovieToFavorites
}

/**
 * The mapping step of ApiService.addMovieToFavorite.
 */
internal fun addMovieToFavoriteMapper(result: MovieQL.AddMovieToFavoritesResult) = AddMovieToFavoritesMapper(result)
