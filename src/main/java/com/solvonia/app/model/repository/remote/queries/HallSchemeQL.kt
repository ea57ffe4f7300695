/*
 * Declares the HallScheme fragment: hall id and name plus a nested seats list whose fields come
 * from SeatQL, so changing SeatQL.fragment changes this selection.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode

object HallSchemeQL {

    val fragment =
        GraphQLFragment(
            "HallScheme",
            fields = listOf(
                "hallId",
                "hallName",
                GraphQLNode(
                    name = "seats",
                    fields = listOf(SeatQL.fragment)
                )
            )
        )

}
