package com.solvonia.app.presentation.scene.moviedetails

import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.utlis.mapper.mapTechToUIModelMovieDetails
import com.solvonia.app.presentation.utlis.mapper.mapTechToUIModelWithVerticalSeparator

import java.util.Date

/**
 * Arguments are positional, so their order must match the MovieUIModel constructor.
 */
fun Movie.mapMovie(
    resources: ResourcesProvider
): FavoriteMoviesViewModel.MovieUIModel {
    // An ageLimit of "-" means no limit and maps to null.
    return FavoriteMoviesViewModel.MovieUIModel(
        id,
        uid,
        name,
        nameOriginal,
        country,
        length,
        sinceDate,
        endDate,
        ticketsSince,
        discountSince,
        genres,
        actors,
        directed,
        ageLimit?.let { if (it != "-") it else null },
        movieLink,
        posterHQ,
        null,
        description,
        isFavorite ?: false,
        false,
        frames,
        imdbRating,
        imdbVote,
        trailers.firstOrNull()?.let {
            // Only the first trailer is used; no trailers gives null.
            it.trailer
        },
        languageDubbing.joinToString(", "),
        technologies.mapTechToUIModelWithVerticalSeparator(resources),
        technologies.mapTechToUIModelMovieDetails(resources),
        null,
        null,
        showTimes.asSequence().filter {st ->
            st.timeEnd > Date()
        }.toList(),
        realShowDates
    )
}
