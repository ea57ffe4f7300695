/*
 * Returns the favoriteMovies array from the favorites query result as the Movie array for the
 * getFavorites call, without filtering or ordering it.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.repository.remote.queries.MovieQL

private object FavoriteMoviesMapper : (MovieQL.GetFavoriteResult) -> Array<Movie> {
    override fun invoke(it: MovieQL.GetFavoriteResult) = it.favoriteMovies
}

/**
 * The mapping step of ApiService.getFavorites.
 */
internal fun getFavoritesMapper(result: MovieQL.GetFavoriteResult) = FavoriteMoviesMapper(result)
