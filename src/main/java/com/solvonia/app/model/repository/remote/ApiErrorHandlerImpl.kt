/*
 * Wraps an Observable of GraphQL responses so that it emits only their data. A ConnectionException
 * from upstream marks the monitor as disconnected. A response with errors is thrown as an
 * exception built by ApiErrorFactory, and one with neither errors nor data is thrown as a parse
 * failure. Clean responses mark the connection as up, and auth failures also show a top error
 * through the consumer.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.R
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.graphql.GraphQLBaseResponse
import com.solvonia.app.model.repository.remote.graphql.GraphQLError
import com.solvonia.app.presentation.helper.ErrorAction
import com.solvonia.app.presentation.helper.ErrorConsumer

import io.reactivex.ObservableTransformer

class ApiErrorHandlerImpl(
    private val resources: ResourcesProvider,
    private val connectionMonitor: ConnectionMonitor,
    private val errorConsumer: ErrorConsumer
) : ApiErrorHandler {

    override fun <T> handleErrors(
        apiErrorMapper: ((Array<out GraphQLError>) -> String?)?
    ): ObservableTransformer<GraphQLBaseResponse<T, out GraphQLError>, T> {
        return ObservableTransformer { apiResponseObservable ->
            apiResponseObservable
                .doOnError { throwable ->
                    if (throwable is ConnectionException) {
                        connectionMonitor.connected(false, throwable)
                    }
                }
                .map { baseResponse ->
                    if (baseResponse.errors != null) {
                        val mappedMessage = apiErrorMapper?.let {
                            it(baseResponse.errors)
                        }
                        // If there is no mapper or it returns null, the GraphQL messages are
                        // joined instead.
                        val errorMessage =
                            mappedMessage ?: parseGraphQLErrorMessage(resources, baseResponse.errors)
                        throw ApiErrorFactory.create(
                            resources,
                            errorMessage,
                            graphQLErrors = baseResponse.errors
                        )
                    }

                    // This is reached only when errors is null, so a response carrying errors
                    // never reports the connection as up.
                    connectionMonitor.connected(true)

                    if (baseResponse.data == null)
                        throw ApiErrorFactory.create(
                            resources,
                            resources.getString(R.string.error_something_wrong),
                            Throwable(resources.getString(R.string.error_failed_to_parse))
                        )
                    else return@map baseResponse.data
                }
                .doOnError { throwable ->
                    if (throwable is AuthException)
                        // This sits after map, so it also catches the AuthException thrown there;
                        // other errors pass through unchanged.
                        errorConsumer.showTopError(
                            errorAction = ErrorAction(throwable)
                        )
                }
        }
    }

    private fun parseGraphQLErrorMessage(
        resources: ResourcesProvider,
        graphQLErrors: Array<out GraphQLError>
    ): String = if (graphQLErrors.isNotEmpty())
        /**
         * Messages "a" and "b" become "a\nb"; a non-null but empty array still fails, with the
         * generic message.
         */
        graphQLErrors.joinToString("\n") { it.message }
    else resources.getString(R.string.error_something_wrong)

}
