/*
 * Request body pairing a query string with its variables, built directly or from a GraphQLQuery.
 */
package com.solvonia.app.model.repository.remote.graphql

class GraphQLBody(val query: String, val variables: Map<String, Any?>) {
    constructor(graphQLQuery: GraphQLQuery) : this(graphQLQuery.query(), graphQLQuery.variables())
}
