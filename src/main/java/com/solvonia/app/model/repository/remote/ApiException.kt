/*
 * The default API failure, which keeps the raw GraphQL errors alongside its message, code and
 * cause.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.graphql.GraphQLError

class ApiException(
    message: String? = null,
    code: Int? = null,
    cause: Throwable? = null,
    val graphQLErrors: Array<out GraphQLError>? = null
) : AppException(message, code, cause)
