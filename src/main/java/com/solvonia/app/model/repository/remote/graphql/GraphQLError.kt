package com.solvonia.app.model.repository.remote.graphql

/**
 * One entry of a GraphQL response's "errors" array, as Gson reads it: the server's message and
 * its numeric code (404 for a missing movie, 403 or -100 for a missing or expired auth token).
 */
class GraphQLError(val message: String, val code: Int)
