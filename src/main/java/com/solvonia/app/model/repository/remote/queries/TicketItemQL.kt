/*
 * Declares the ticket item fragment, with a prices list from TicketItemPriceQL; TicketQL nests it
 * under each ticket's items.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode

object TicketItemQL {

    val fragment = GraphQLFragment("TicketItem", fields = listOf("id", "name", "vaTrate", "statusDate",
        GraphQLNode("prices", fields = listOf(TicketItemPriceQL.fragment))))

}
