package com.solvonia.app.model.repository.remote

/**
 * Base of the app's own errors (ApiException, AuthException, ConnectionException,
 * LocalException): the message is meant for the user, and code is the server's error code when
 * there is one.
 */
open class AppException(
    message: String? = null,
    val code: Int? = null,
    cause: Throwable? = null
) : Exception(message, cause)
