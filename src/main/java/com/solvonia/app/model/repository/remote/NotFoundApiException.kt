/*
 * A plain Exception, not an AppException, that only wraps an optional cause.
 */
package com.solvonia.app.model.repository.remote

class NotFoundApiException(cause: Throwable? = null) : Exception(cause) {
}
