/*
 * Declares the theater fragment: identity, description and its URL, address, coordinates, phones
 * and photos.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object TheaterQL {

    val fragment = GraphQLFragment("Theater", fields = listOf("id", "name", "description",
        "descriptionURL", "address", "lat", "lon", "phones", "photos"))

}
