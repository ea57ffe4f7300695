/*
 * Declares the show time preview fragment: ids, busy and empty seat fields, and a minPrice node
 * whose fields come from ShowTimePreviewPriceQL.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode

object ShowTimePreviewQL {

    val fragment = GraphQLFragment("ShowTimePreview", fields = listOf(
        "showTimeId",
        "hallId",
        "busySeats",
        "emptySeats",
        GraphQLNode("minPrice", fields = listOf(ShowTimePreviewPriceQL.fragment))
    ))

}
