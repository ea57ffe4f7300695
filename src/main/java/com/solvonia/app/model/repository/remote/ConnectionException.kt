/*
 * An AppException for connection failures, with message, code and cause all defaulting to null.
 */
package com.solvonia.app.model.repository.remote

class ConnectionException(message: String? = null,
                          code: Int? = null,
                          cause: Throwable? = null) : AppException(message, code, cause)
