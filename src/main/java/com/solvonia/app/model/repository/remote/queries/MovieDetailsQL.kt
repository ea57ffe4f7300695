/*
 * Builds one GraphQL query that loads what a movie's details need for a given theater: the movie
 * itself, its show-time previews and the theater's hall schemes. fragmentMovie fixes the movie's
 * scalar fields and nests the fragments of related objects. query() places three top-level nodes
 * side by side in a single request. The properties of Result (movie, showTimePreviews and
 * hallSchemes) line up with those node names, so the combined response decodes in one step.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.ShowTimePreview
import com.solvonia.app.model.domain.Connection
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable

object MovieDetailsQL {

    /**
     * Plain strings are scalar fields, and each GraphQLNode opens a nested selection built from
     * another object's fragment. tags and availableShowTimeTags both reuse TagQL.fragment, so
     * changing that fragment alters both selections.
     */
    val fragmentMovie = GraphQLFragment("Movie", fields = listOf(
        "id",
        "uid",
        "name",
        "sinceDate",
        "endDate",
        "ageLimit",
        "movieLink",
        "poster",
        "posterHQ",
        "bigPoster",
        "nameOriginal",
        "length",
        "country",
        "genres",
        "description",
        "actors",
        "directed",
        "ticketsSince",
        "discountSince",
        "languageDubbing",
        "frames",
        "imdbRating",
        "imdbVote",
        GraphQLNode(
            name = "label",
            fields = listOf(LabelQL.fragment)
        ),
        GraphQLNode(
            name = "tags",
            fields = listOf(TagQL.fragment)
        ),
        GraphQLNode(
            name = "technologies",
            fields = listOf(TechnologyQL.fragment)
        ),
        GraphQLNode(
            name = "trailers",
            fields = listOf(MovieTrailerQL.fragment)
        ),
        GraphQLNode(
            name = "showTimes",
            fields = listOf(ShowTimeQL.fragment)
        ),
        GraphQLNode(
            name = "availableShowTimeTags",
            fields = listOf(TagQL.fragment)
        )

    ))

    /**
     * movieId and theaterId are both sent as required ID variables. theaterId feeds all three
     * nodes, so the movie, its previews and the schemes all come back for the same theater.
     */
    fun query(movieId: String, theaterId: String): GraphQLQuery {
        val nodeMovie =
            GraphQLNode(
                "movie",
                variables = listOf(
                    // the movie id is passed under the "movieId" variable alias
                    GraphQLVariable(
                        "id",
                        "movieId",
                        GraphQLVariable.Type.ID,
                        true,
                        movieId
                    ),
                    GraphQLVariable(
                        argument = "theaterId",
                        value = theaterId,
                        type = GraphQLVariable.Type.ID,
                        required = true
                    )
                ),
                fields = listOf(fragmentMovie))

        // Selects the connection's edges, each with its cursor and a node holding a show-time
        // preview. This is the layout that Connection<ShowTimePreview> in Result reads.
        val nodeShowTimePreviews =
            GraphQLNode(
                "showTimePreviews",
                variables = listOf(
                    GraphQLVariable(
                        argument = "movieId",
                        value = movieId,
                        type = GraphQLVariable.Type.ID,
                        required = true
                    ),
                    GraphQLVariable(
                        argument = "theaterId",
                        value = theaterId,
                        type = GraphQLVariable.Type.ID,
                        required = true
                    )
                ),
                fields = listOf(GraphQLNode(
                    name = "edges",
                    fields = listOf(
                    GraphQLNode(
                        name = "cursor"
                    ),
                    GraphQLNode(
                        name = "node",
                        fields = listOf(ShowTimePreviewQL.fragment)
                    )
                )
                ))
            )

        // Only HallSchemeQL.fragment is selected here, with no seats node, unlike
        // MovieQL.getSchemes.
        val nodeHallSchemes =
            GraphQLNode(
                "hallSchemes",
                variables = listOf(
                    GraphQLVariable(
                        argument = "theaterId",
                        value = theaterId,
                        type = GraphQLVariable.Type.ID,
                        required = true
                    )
                ),
                fields = listOf(HallSchemeQL.fragment)
            )

        return GraphQLQuery.query(
            nodeMovie,
            nodeShowTimePreviews,
            nodeHallSchemes
        )
    }

    /**
     * Each property keeps the exact name of its node in query(), because that name is the key the
     * response field arrives under.
     */
    class Result(
        val movie: Movie,
        val showTimePreviews: Connection<ShowTimePreview>,
        val hallSchemes: Array<HallScheme>
    )

}
