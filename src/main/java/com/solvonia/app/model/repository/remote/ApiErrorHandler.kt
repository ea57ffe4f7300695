/*
 * Contract for an Rx transformer that unwraps a GraphQL response into its data or fails the
 * stream; a mapper may supply the message.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.graphql.GraphQLBaseResponse
import com.solvonia.app.model.repository.remote.graphql.GraphQLError

import io.reactivex.ObservableTransformer

interface ApiErrorHandler {
    fun <T>handleErrors(
        apiErrorMapper: ((Array<out GraphQLError>) -> String?)? = null
    ): ObservableTransformer<GraphQLBaseResponse<T, out GraphQLError>, T>
}
