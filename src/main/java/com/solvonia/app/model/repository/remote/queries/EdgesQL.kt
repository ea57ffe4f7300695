/*
 * Holds a fragment on FeedItemEdge that selects only the edge cursor.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object EdgesQL {

    val fragment = GraphQLFragment("FeedItemEdge", fields = listOf(
        "cursor"))

}
