/*
 * Builds the GraphQL queries and mutations for favorite movies, announcement view marks and hall
 * schemes. A movie can come back as one of two types, SingleMovie or Announcement. Requests that
 * return movies therefore select both fragments, plus technologies and trailers, and __typename
 * tells the types apart. Mutations select no fields and yield a Boolean. Each result class names
 * its property after the node name or alias of its request. GetAllSchemesResult is instead a map
 * keyed by the per-theater aliases from the array form of getSchemes.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.ShowTimePreviewConnection
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.presentation.utlis.extensions.toAlias

object MovieQL {

    /**
     * __typename is selected so a response mixing both types shows which fragment applied. The
     * field list mirrors that of fragmentSingleMovie.
     */
    val fragmentAnnouncement = GraphQLFragment(
        "Announcement",
        fields = listOf(
            "__typename",
            "id",
            "uid",
            "name",
            "nameOriginal",
            "country",
            "length",
            "sinceDate",
            "endDate",
            "genres",
            "actors",
            "directed",
            "ageLimit",
            "ticketsSince",
            "discountSince",
            "poster",
            "promoPoster",
            "bigPoster",
            "posterHQ",
            "movieLink",
            "description",
            "languageDubbing",
            "frames",
            "trailers"

        )
    )

    /**
     * Has the same field list as fragmentAnnouncement and applies when the returned object is a
     * SingleMovie.
     */
    val fragmentSingleMovie = GraphQLFragment(
        "SingleMovie",
        fields = listOf(
            "__typename",
            "id",
            "uid",
            "name",
            "nameOriginal",
            "country",
            "length",
            "sinceDate",
            "endDate",
            "genres",
            "actors",
            "directed",
            "ageLimit",
            "ticketsSince",
            "discountSince",
            "poster",
            "promoPoster",
            "bigPoster",
            "posterHQ",
            "movieLink",
            "description",
            "languageDubbing",
            "frames",
            "trailers"

        )
    )

    /**
     * Has the same type and fields as MovieTrailerQL.fragment. It feeds the trailers node of the
     * favorites and unionMovie queries.
     */
    val fragmentMovieTrailer = GraphQLFragment(
        "MovieTrailer",
        fields = listOf(
            "id",
            "trailer",
            "preview"
        )
    )

    /**
     * theaterId is the only optional variable among these builders, and authToken goes out as
     * AUTH_TOKEN rather than a plain string. The unaliased node name favoriteMovies is the key
     * that GetFavoriteResult reads.
     */
    fun getFavoritesMovie(authToken: String, theaterID: String) =  GraphQLQuery.query(
        GraphQLNode(
            name = "favoriteMovies",
            variables = listOf(
                GraphQLVariable("authToken", value = authToken, required = true, type = GraphQLVariable.Type.AUTH_TOKEN),
                GraphQLVariable("theaterId", value = theaterID, required = false, type = GraphQLVariable.Type.ID)

            ),
            fields = listOf(
                fragmentSingleMovie,
                fragmentAnnouncement,
                GraphQLNode("technologies", fields = listOf(TechnologyQL.fragment)),
                GraphQLNode("trailers", fields = listOf(fragmentMovieTrailer))
            )
        )
    )

    /**
     * Aliased to result to match FavoriteMovieResult.result. Both type fragments are
     * selected, plus technologies and trailers.
     */
    fun unionMovie(movieId: String, theaterId: String) =  GraphQLQuery.query(
        GraphQLNode(
            name ="unionMovie",
            alias = "result",
            variables = listOf(
                GraphQLVariable("id", value = movieId, required = true, type = GraphQLVariable.Type.ID),
                GraphQLVariable("theaterId", value = theaterId, required = true, type = GraphQLVariable.Type.ID)
            ),
            fields = listOf(
                fragmentSingleMovie,
                fragmentAnnouncement,
                GraphQLNode("technologies", fields = listOf(TechnologyQL.fragment)),
                GraphQLNode("trailers", fields = listOf(fragmentMovieTrailer))
            )
        )
    )

    /**
     * Selects nothing, so the reply is the bare Boolean that RemoveFavoriteResult reads under the
     * node name removeMovieFromFavorites.
     */
    fun removeMovieFromFavorites(authToken: String, movieId: String) : GraphQLQuery {
        val nodeRemove =
            GraphQLNode(
                "removeMovieFromFavorites",
                variables = listOf(
                    GraphQLVariable(
                        argument = "authToken",
                        value = authToken,
                        type = GraphQLVariable.Type.AUTH_TOKEN,
                        required = true
                    ),
                    GraphQLVariable(
                        argument = "movieId",
                        value = movieId,
                        type = GraphQLVariable.Type.ID,
                        required = true
                    )
                )
            )
        return GraphQLQuery.mutation(nodeRemove)
    }

    /**
     * Works like removeMovieFromFavorites but also requires the theater. AddMovieToFavoritesResult
     * reads the Boolean reply under the node name.
     */
    fun addMovieToFavorites(authToken: String, movieId: String, theaterId: String) : GraphQLQuery {
        val node =
            GraphQLNode(
                "addMovieToFavorites",
                variables = listOf(
                    GraphQLVariable(
                        argument = "authToken",
                        value = authToken,
                        type = GraphQLVariable.Type.AUTH_TOKEN,
                        required = true
                    ),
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
                )
            )
        return GraphQLQuery.mutation(node)
    }

    /**
     * movieUids goes out as a required list of IDs under the announcementUids argument. The second
     * GraphQLNode argument, "result", lines up with MarkAsViewedResult.result.
     */
    fun markAsViewed(authToken: String, movieUids: Array<String>): GraphQLQuery {
        val nodeMarkViewed =
            GraphQLNode(
                "markAnnouncementsAsViewed",
                "result",
                listOf(
                    GraphQLVariable(
                        argument = "authToken",
                        value = authToken,
                        type = GraphQLVariable.Type.AUTH_TOKEN,
                        required = true
                    ),
                    GraphQLVariable(
                        argument = "announcementUids",
                        value = movieUids,
                        type = GraphQLVariable.Type.LIST(GraphQLVariable.Type.ID),
                        required = true
                    )
                )
            )

        return GraphQLQuery.mutation(nodeMarkViewed)
    }

    /**
     * In this single-theater form, the node is aliased result so that GetSchemesResult.result
     * receives the array of hall schemes. Each scheme carries its seats, nested through
     * SeatQL.fragment.
     */
    fun getSchemes(theaterId: String): GraphQLQuery {
        val id = "theaterId"
        val seats = GraphQLNode("seats", fields = listOf(SeatQL.fragment))
        return GraphQLQuery.query(
            GraphQLNode(
                name = "hallSchemes",
                alias = "result",
                variables = listOf(
                    GraphQLVariable(
                        argument = id,
                        value = theaterId,
                        type = GraphQLVariable.Type.ID,
                        required = true
                    )
                ),
                fields = listOf(
                    HallSchemeQL.fragment,
                    seats
                )
            )
        )
    }

    /**
     * Builds one hallSchemes node per theater within a single request. For example, given ["7",
     * "9"] it makes two nodes whose variables are aliased theaterId0 and theaterId1, with values
     * "7" and "9". Their node aliases are the toAlias() forms of "7" and "9". The response then
     * holds one scheme array per alias, which is the shape of GetAllSchemesResult. An empty array
     * adds no nodes.
     */
    fun getSchemes(theaterIds: Array<String>): GraphQLQuery {
        // This seats node is built once and shared by every theater's node.
        val seats = GraphQLNode("seats", fields = listOf(SeatQL.fragment))
        val nodes = ArrayList<GraphQLNode>()
        for ((i, theaterId) in theaterIds.withIndex()) {
            val id = "theaterId"
            nodes.add(
                GraphQLNode(
                    name = "hallSchemes",
                    alias = theaterId.toAlias(),
                    variables = listOf(
                        // each theater gets its own variable alias so the nodes can share one query
                        GraphQLVariable(
                            id,
                            "$id$i",
                            GraphQLVariable.Type.ID,
                            true,
                            theaterId
                        )
                    ),
                    fields = listOf(
                        HallSchemeQL.fragment,
                        seats
                    )
                )
            )
        }
        return GraphQLQuery.queryArray(*nodes.toTypedArray())
    }

    class GetFavoriteResult (
        val favoriteMovies: Array<Movie>
    )

    class MarkAsViewedResult(
        val result: Boolean
    )

    class RemoveFavoriteResult(
        val removeMovieFromFavorites: Boolean
    )

    class AddMovieToFavoritesResult(
        val addMovieToFavorites: Boolean
    )

    class FavoriteMovieResult(
        val result: Movie
    )

    class GetSchemesResult (
        val result: Array<HallScheme>
    )

    /**
     * Keys are the node aliases produced by theaterId.toAlias() in getSchemes(Array).
     */
    class GetAllSchemesResult : HashMap<String, Array<HallScheme>>()

    class GetShowTimePreviewsResult(
        val result: ShowTimePreviewConnection
    )

}
