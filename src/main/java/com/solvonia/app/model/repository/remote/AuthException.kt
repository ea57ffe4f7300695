/*
 * Represents an authentication failure as an AppException, optionally carrying the GraphQL errors
 * that came back with it.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.graphql.GraphQLError

class AuthException(message: String? = null,
                    code: Int? = null,
                    cause: Throwable? = null,
                    val graphQLErrors: Array<out GraphQLError>? = null) : AppException(message, code, cause)
