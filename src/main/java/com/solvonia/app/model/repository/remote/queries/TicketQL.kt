/*
 * Builds the paged tickets query and a batched return mutation, and declares their result types.
 * query wraps the Ticket fragment in edges, and Result reads it as a Connection of Ticket. refund
 * makes one returnTickets node per transaction, all inside a single mutation.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.domain.Connection
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable

object TicketQL {

    /**
     * The movie node takes a second argument, extra, and asks for two fields. technology, seats
     * and items nest fragments from other objects.
     */
    val fragment = GraphQLFragment("Ticket", fields = listOf("transactionId", "status", "transactionDate",
        "paymentSystemId", "paymentSystemTransactionId", "theaterId", "theaterName",
        "hallId", "hallName", "showtimeId", "realMovieId",
        "movieDate", "movieName", "paymentStatus", "movieEndDate",
        GraphQLNode("movie", "extra", fields = listOf("bigPoster", "ageLimit")),
        GraphQLNode("technology", fields = listOf(TechnologyQL.fragment)),
        GraphQLNode("seats", fields = listOf(ProfileTicketSeatQL.fragment)),
        GraphQLNode("items", fields = listOf(TicketItemQL.fragment))
    ))

    fun query(authToken: String, forceSync: Boolean): GraphQLQuery {
        // Each edge pairs a cursor with a node that holds one ticket.
        val node = GraphQLNode("edges", fields = listOf(GraphQLNode("cursor"),
            GraphQLNode("node", fields = listOf(fragment)))
        )
        return GraphQLQuery.query(GraphQLNode("tickets", variables = listOf(
            GraphQLVariable("authToken", type = GraphQLVariable.Type.AUTH_TOKEN, required = true,
                value = authToken),
            GraphQLVariable("forceSync", type = GraphQLVariable.Type.BOOLEAN, required = false,
                value = forceSync)
        ), fields = listOf(node)))
    }

    fun refund(authToken: String, transactionsSeatIds: HashMap<String, ArrayList<String>>): GraphQLQuery {

        // An empty map gives an empty node array.
        return GraphQLQuery.mutationArray(transactionsSeatIds.keys.map {
            // Each node is tagged with its transaction id, so key 42 gives returnTickets42, and
            // the nodes in one mutation differ.
            val tag = "returnTickets" + it
            GraphQLNode("returnTickets", tag, variables = listOf(
                GraphQLVariable("authToken", type = GraphQLVariable.Type.AUTH_TOKEN,
                    required = true, value = authToken),
                GraphQLVariable("saleSource", type = GraphQLVariable.Type.SALE_SOURCE,
                    required = false, value = "MOBILE_APP"),
                GraphQLVariable("transactionId", "transaction$it", type = GraphQLVariable.Type.ID,
                    required = true, value = it),
                GraphQLVariable("seatIds", "seatIds$it", type = GraphQLVariable.Type.LIST(GraphQLVariable.Type.ID),
                    required = true, value = transactionsSeatIds[it]!!.toArray())
            ))
        }.toTypedArray())

    }

    class Result(
        val tickets: Connection<Ticket>
    )

    /**
     * A plain String to String map, so no fixed fields are set out for the refund response.
     */
    class RefundResult: HashMap<String, String>()

}
