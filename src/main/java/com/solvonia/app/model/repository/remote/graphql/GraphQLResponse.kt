package com.solvonia.app.model.repository.remote.graphql

/**
 * Fixes GraphQLBaseResponse's error type to GraphQLError, leaving the data type open.
 */
open class GraphQLResponse<T>(data: T?, errors: Array<GraphQLError>?) :
    GraphQLBaseResponse<T, GraphQLError>(data, errors)
