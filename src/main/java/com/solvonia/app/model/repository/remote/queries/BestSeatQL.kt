/*
 * Builds the query for the best available seats of one showtime. The required showtime and theater
 * ids and the optional VIP and seat-count filters become variables of a single bestSeats node,
 * which requests each row and its seats. Result reads the answer under the bestSeats key, the
 * node's own name, because no alias is set.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.domain.BestSeatsDataModel
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.BOOLEAN
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.ID
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.INT
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.STRING

object BestSeatQL {

    /**
     * The array is nullable, so callers must handle an answer that carries no bestSeats value.
     */
    class Result(val bestSeats: Array<BestSeatsDataModel.BestSeatsBundle>?)

    fun query(params: BestSeatsDataModel.BestSeatsParams): GraphQLQuery {
        /**
         * In fields, "row:number" uses GraphQL alias syntax, so each row's number field comes back
         * under the key row. Within a row, every seat brings its number, empty flag and sectorId.
         * isVip and count are marked not required.
         */
        val bestSeat = GraphQLNode(
            name = "bestSeats",
            variables = listOf(
                GraphQLVariable(
                    argument = "showtimeId",
                    type = ID,
                    required = true,
                    value = params.showtimeId
                ),
                GraphQLVariable(
                    argument = "theaterId",
                    type = STRING,
                    required = true,
                    value = params.theaterId
                ),
                GraphQLVariable(
                    argument = "isVip",
                    type = BOOLEAN,
                    required = false,
                    value = params.isVip
                ),
                GraphQLVariable(
                    argument = "count",
                    type = INT,
                    required = false,
                    value = params.count
                )
            ),
            fields = listOf(
                "row:number",
                GraphQLNode("seats", fields = listOf("number", "empty", "sectorId"))
        ))

        return GraphQLQuery.query(bestSeat)
    }

}
