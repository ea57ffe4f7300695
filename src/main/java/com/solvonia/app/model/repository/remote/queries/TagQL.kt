/*
 * Declares the tag fragment, id and title, that ShowTimeQL nests under tags.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object TagQL {

    val fragment = GraphQLFragment("Tag", fields = listOf("id", "title"))

}
