/*
 * Declares the Hall fragment, id and name, which CityQL's halls node reuses.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object HallQL {

    val fragment = GraphQLFragment("Hall", fields = listOf(
        "id",
        "name"
    ))

}
