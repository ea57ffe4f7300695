/*
 * Holds fragments for show times and their seat data. It also builds the showTimeSeats query,
 * which joins seat counts with per-sector seat prices, and ShowTimeSeatsResult wraps that query's
 * response.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.ShowTimeSeats
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable

object ShowTimeQL {

    /**
     * Full show time fragment, with its tags nested through TagQL.
     */
    val fragment = GraphQLFragment("ShowTime", fields = listOf("id", "hallId", "timeBegin",
        "timeEnd", "format", "technology",
        "priceGlasses", "cashAmount", "bonusAmount",
        GraphQLNode("tags", fields = listOf(TagQL.fragment))
    ))

    /**
     * Carries the same name, ShowTime, as fragment but asks only for the id, the two times and the
     * two amounts, with no hall, format or tags.
     */
    val fragmentTimeAndPrices = GraphQLFragment("ShowTime", fields = listOf("id", "timeBegin",
        "timeEnd", "cashAmount", "bonusAmount"))

    val showtimeSeatsFragment = GraphQLFragment("ShowTimeSeats",
        fields = listOf("ticketsLeftForPurchasing", "busySeats", "emptySeats"))

    val showtimeSeatPriceFragment = GraphQLFragment("ShowTimeSeatPrice",
        fields = listOf("idSector", "idTypeOfSeat", "cashAmount", "bonusAmount"))

    /**
     * The variable is named showtimeId while the root node is showTimeSeats. The prices node lists
     * one entry per sector and seat type.
     */
    fun showtimeInfo(showtimeId: String): GraphQLQuery {

        return GraphQLQuery.query(GraphQLNode("showTimeSeats",
            variables = listOf(
                GraphQLVariable("showtimeId", type = GraphQLVariable.Type.ID,
                    required = true, value = showtimeId)
            ),
            fields = listOf(showtimeSeatsFragment,
                GraphQLNode("prices", fields = listOf(showtimeSeatPriceFragment)))
            ))
    }

    /**
     * Declared non-null and named after the root node showTimeSeats.
     */
    class ShowTimeSeatsResult(
        val showTimeSeats: ShowTimeSeats
    )

}
