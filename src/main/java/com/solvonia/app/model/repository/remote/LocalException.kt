/*
 * An AppException subtype whose message, code and cause all default to null.
 */
package com.solvonia.app.model.repository.remote

class LocalException(message: String? = null,
                     code: Int? = null,
                     cause: Throwable? = null
) : AppException(message, code, cause)
