/*
 * Fetches every city in one request and nests under each city its theaters, their halls and each
 * hall's technologies, so the whole city, theater and hall tree arrives at once. Result wraps the
 * array read from the cities key.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.City
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery

object CityQL {

    class Result(val cities: Array<City>)

    val fragment = GraphQLFragment(
        "City",
        fields = listOf(
            "id",
            "name"
        )
    )

    /**
     * No variables are sent, so no argument filters the list.
     */
    fun query(): GraphQLQuery {

        val technologies = GraphQLNode(
            name = "technologies",
            fields = listOf(TechnologyQL.fragment)
        )

        val halls = GraphQLNode(
            name = "halls",
            fields = listOf(HallQL.fragment, technologies)
        )

        val theaters = GraphQLNode(
            name = "theaters",
            fields = listOf(TheaterQL.fragment, halls)
        )

        // cities
        val cities = GraphQLNode(
            name = "cities",
            fields = listOf(fragment, theaters)
        )

        return GraphQLQuery.query(cities)
    }

}
