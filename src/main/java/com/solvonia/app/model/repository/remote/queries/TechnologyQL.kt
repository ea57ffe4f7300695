/*
 * Declares the technology fragment of id and name pairs, which TicketQL nests under each ticket.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object TechnologyQL {

    val fragment = GraphQLFragment("Technology", fields = listOf("id", "name",
        "idFormat", "nameFormat", "idAggrTechnology", "nameAggrTechnology"))

}
