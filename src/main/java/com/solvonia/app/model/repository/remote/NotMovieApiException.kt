/*
 * Like NotFoundApiException, a plain Exception that wraps an optional cause and has no code.
 */
package com.solvonia.app.model.repository.remote

class NotMovieApiException(cause: Throwable? = null): Exception(cause) {
}
