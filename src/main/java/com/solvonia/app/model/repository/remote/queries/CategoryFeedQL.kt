/*
 * Builds the GraphQL request for the category feed out of reusable fragments. query() always asks
 * for the categorizedFeed connection, aliased as feed, whose edge nodes may be any of five types
 * chosen through inline fragments. When the params carry an auth token, it adds a tickets
 * connection and the favoriteMovies list to the same request. The fragment vals are built once,
 * when the object is first accessed, and every call shares them.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.domain.Connection
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.AUTH_TOKEN
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.BOOLEAN
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.ID
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.INT

object CategoryFeedQL {

    /**
     * Fields match the response keys feed, tickets and favorite; tickets and favorite are nullable
     * because query() leaves both nodes out when there is no auth token.
     */
    class Result(
        val feed: Connection<FeedItem.Value>,
        val tickets: Connection<Ticket>?,
        val favorite: Array<Movie>?
    )

    /**
     * Every feed fragment asks for __typename so that the concrete type of each node can be told
     * apart; announcements carry no date or showTimes, unlike movies.
     */
    val fragmentAnnouncement = GraphQLFragment("Announcement", fields = listOf(
        "__typename",
        "id",
        "uid",
        "name",
        "nameOriginal",
        "sinceDate",
        "endDate",
        "bigPoster",
        "posterHQ",
        "ageLimit",
        GraphQLNode("technologies", fields = listOf(TechnologyQL.fragment)),
        GraphQLNode("label", fields = listOf(LabelQL.fragment)),
        GraphQLNode("tags", fields = listOf(TagQL.fragment)),
        GraphQLNode("trailers", fields = listOf("id", "trailer", "preview"))
    ))

    val fragmentMovie = GraphQLFragment("Movie", fields = listOf(
        "__typename",
        "id",
        "uid",
        "name",
        "nameOriginal",
        "date",
        "sinceDate",
        "endDate",
        "ageLimit",
        "bigPoster",
        "posterHQ",
        GraphQLNode("technologies", fields = listOf(TechnologyQL.fragment)),
        GraphQLNode("label", fields = listOf(LabelQL.fragment)),
        GraphQLNode("tags", fields = listOf(TagQL.fragment)),
        GraphQLNode("showTimes", fields = listOf(ShowTimeQL.fragmentTimeAndPrices)),
        GraphQLNode("trailers", fields = listOf("id", "trailer", "preview"))
    ))

    val fragmentConditionValue = GraphQLFragment("PromocodeConditionValue", fields = listOf(
        "id", "description"))

    /**
     * Object properties initialize in declaration order, so fragmentConditionValue must stay above
     * this val or it would not yet be set when this fragment is built.
     */
    val fragmentCondition = GraphQLFragment("PromocodeCondition", fields = listOf(
        "type",
        GraphQLNode("values", fields = listOf(fragmentConditionValue))))

    val fragmentProfilePromocode = GraphQLFragment("ProfilePromocode", fields = listOf(
        "__typename",
        "code",
        "description",
        "comment",
        "stateDescription",
        "startDate",
        "endDate",
        "usedDate",
        "discount",
        "count",
        "description",
        "state",
        "type"
    ))

    val fragmentUncompletedProfile =
        GraphQLFragment("UncompletedProfile", fields = listOf(
            "__typename",
            "missingBirthday",
            "missingEmail"
        ))

    val fragmentFeedInfoItem =
        GraphQLFragment("FeedInfoItem", fields = listOf(
            "__typename",
            "id",
            "title",
            "message",
            "imageLink",
            "link",
            "linkTitle"
        ))

    /**
     * Builds the selection bottom-up: first the edges with cursor and node for the feed and the
     * tickets, then the root nodes with their variables. It returns one root for a guest and three
     * for a logged-in user.
     */
    fun query(params: FeedDataModel.FeedQueryParams): GraphQLQuery {

        // A single leaf node reused under both edges nodes, so each edge of either connection
        // returns its cursor.
        val cursor = GraphQLNode(name = "cursor")

        // Inline fragments on five types; each edge node returns only the fields of the fragment
        // that matches its concrete type.
        val feedNode =
            GraphQLNode(
                name = "node",
                fields = listOf(
                    fragmentMovie,
                    fragmentAnnouncement,
                    fragmentProfilePromocode,
                    fragmentUncompletedProfile,
                    fragmentFeedInfoItem
                )
            )

        val feedEdges = GraphQLNode(name = "edges", fields = listOf(cursor, feedNode))

        val ticketNode = GraphQLNode(name = "node", fields = listOf(TicketQL.fragment))

        val ticketEdges = GraphQLNode("edges", fields = listOf(cursor, ticketNode))

        val auth = params.authToken

        // Set only in the auth branch below and read only when auth is non-null, which is what
        // keeps the !! at the end from throwing.
        var ticketsNode: GraphQLNode? = null
        var favoriteNode: GraphQLNode? = null

        // Tickets and favorites are only requested for a logged-in user
        val feedVariables = if (auth != null) {

            // forceSync is always sent as false.
            val tickets = GraphQLNode(
                name = "tickets",
                variables = listOf(
                    GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = params.authToken),
                    GraphQLVariable("forceSync", type = BOOLEAN, required = false, value = false)
                ),
                fields = listOf(ticketEdges)
            )

            // Aliased to favorite to match Result.favorite; fetches only id, uid and name per
            // movie, for the same theaterId as the feed.
            val favoriteMovies = GraphQLNode(
                name = "favoriteMovies",
                alias = "favorite",
                fields = listOf("id", "uid", "name"),
                variables = listOf(
                    GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = params.authToken),
                    GraphQLVariable("theaterId", type = ID, required = true, value = params.theaterId)
                )
            )

            ticketsNode = tickets
            favoriteNode = favoriteMovies

            // The feed also gets the token when one exists; the list is mutable so that first can
            // be appended next.
            mutableListOf(
                GraphQLVariable("theaterId", type = ID, required = true, value = params.theaterId),
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = params.authToken)
            )

        } else {

            mutableListOf(
                GraphQLVariable("theaterId", type = ID, required = true, value = params.theaterId)
            )

        }

        // For quickLoadQuantity 0, first is left out entirely; for 10, it adds first: 10 as a
        // required INT.
        if (params.quickLoadQuantity != 0) feedVariables.add(
            GraphQLVariable(
                "first",
                type = INT,
                required = true,
                value = params.quickLoadQuantity
            )
        )

        val feedConnectionFeed = GraphQLNode(
            name = "categorizedFeed",
            alias = "feed",
            variables = feedVariables,
            fields = listOf(feedEdges)
        )

        // Guest path: the request holds only the feed, so the reply has no tickets or favorite
        // keys.
        if (auth == null) return GraphQLQuery.query(
            feedConnectionFeed
        )

        // Roots go in the order feed, tickets, favorite; both extra nodes were assigned in the
        // auth branch.
        return GraphQLQuery.query(
            feedConnectionFeed, ticketsNode!!, favoriteNode!!
        )
    }

}
