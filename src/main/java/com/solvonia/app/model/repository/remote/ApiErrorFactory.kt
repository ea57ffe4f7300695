/*
 * Turns a failed API call into an AppException subtype. parseType scans the GraphQL errors for
 * either auth-token code. create then builds an AuthException with a fixed localized message for
 * that case, or an ApiException with the caller's message otherwise. Unless given, the code is the
 * first GraphQL error's code, or 0.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.R
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.graphql.GraphQLError

class ApiErrorFactory {

    companion object {
        const val CODE_ERROR_NOT_FOUND = 404
        const val CODE_ERROR_AUTH_TOKEN_NOT_FOUND = 403
        const val CODE_ERROR_AUTH_TOKEN_NOT_FOUND_LEGACY = -100

        fun create(
            resources: ResourcesProvider,
            message: String,
            cause: Throwable? = null,
            graphQLErrors: Array<out GraphQLError>? = null,
            type: Type = parseType(graphQLErrors),
            code: Int = if (graphQLErrors?.isNotEmpty() == true)
                graphQLErrors[0].code
            else 0
        ): AppException {
            return when (type) {
                Type.AuthError -> {
                    // The message argument is ignored here, and the text comes from the
                    // error_token string instead.
                    AuthException(
                        resources.getString(R.string.error_token),
                        code,
                        cause,
                        graphQLErrors
                    )
                }
                Type.DefaultError -> ApiException(message, code, cause, graphQLErrors)
            }
        }
    }

    enum class Type {
        AuthError,
        DefaultError
    }
}

/**
 * One matching error anywhere is enough: codes [500, 403] give AuthError, while null or an empty
 * array give DefaultError.
 */
fun parseType(graphQLErrors: Array<out GraphQLError>? = null): ApiErrorFactory.Type {
    var type: ApiErrorFactory.Type = ApiErrorFactory.Type.DefaultError
    if (graphQLErrors?.isNotEmpty() == true) {
        for (error in graphQLErrors) {
            if (error.code == ApiErrorFactory.CODE_ERROR_AUTH_TOKEN_NOT_FOUND_LEGACY
                || error.code == ApiErrorFactory.CODE_ERROR_AUTH_TOKEN_NOT_FOUND
            ) {
                type = ApiErrorFactory.Type.AuthError
            }
        }
    }
    return type
}
