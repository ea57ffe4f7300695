/*
 * Declares the per-method price fragment that TicketItemQL nests under each item's prices node.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object TicketItemPriceQL {

    val fragment = GraphQLFragment("TicketItemPrice", fields = listOf("method", "count", "cacheAmount"))

}
