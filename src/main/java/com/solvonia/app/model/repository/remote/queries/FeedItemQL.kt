/*
 * Declares one reusable GraphQL fragment on the FeedItem type.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object FeedItemQL {

    val fragment = GraphQLFragment("FeedItem", fields = listOf(""))

}
