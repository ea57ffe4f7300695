/*
 * Declares the MovieTrailer fragment, which selects a trailer's id, trailer and preview fields for
 * nesting in movie queries.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object MovieTrailerQL{

    val fragment = GraphQLFragment(
        "MovieTrailer",
        fields = listOf(
            "id",
            "trailer",
            "preview"
        )
    )
}
