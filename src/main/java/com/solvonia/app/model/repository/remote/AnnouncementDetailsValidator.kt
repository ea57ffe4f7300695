/*
 * Validates a raw announcement-details response instead of transforming it: the response either
 * passes through unchanged or NotFoundApiException is thrown, and the internal wrapper delegates
 * to the private singleton.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.graphql.GraphQLResponse
import com.solvonia.app.model.repository.remote.queries.MovieQL

private object AnnouncementDetailsValidator : (GraphQLResponse<MovieQL.FavoriteMovieResult>) -> GraphQLResponse<MovieQL.FavoriteMovieResult> {
    override fun invoke(it: GraphQLResponse<MovieQL.FavoriteMovieResult>): GraphQLResponse<MovieQL.FavoriteMovieResult> {
        val result = it.data?.result
        // Missing data, a null result, or an id that is empty or whitespace-only all count as not
        // found.
        if (result == null || result.id.isBlank()) {
            throw NotFoundApiException()
        } else {
            return it
        }
    }
}

/**
 * Checks the raw response of ApiService.queryAnnouncementDetails, before its error handler runs.
 */
internal fun queryAnnouncementDetailsResponseMapper(result: GraphQLResponse<MovieQL.FavoriteMovieResult>) = AnnouncementDetailsValidator(result)
