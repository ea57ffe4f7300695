/*
 * Contract for showing top-level errors. accept wraps any non-Exception throwable in an Exception
 * and routes it to the Exception overload.
 */
package com.solvonia.app.presentation.helper

import io.reactivex.subjects.PublishSubject

interface ErrorConsumer {
    val topErrors: PublishSubject<ErrorAction>
    fun showTopError(exception: Exception)
    fun showTopError(text: String)
    fun showTopError(errorAction: ErrorAction)
    fun accept(throwable: Throwable) = showTopError(throwable as? Exception ?: Exception(throwable))
}
