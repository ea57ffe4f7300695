/*
 * Wraps a predicate so it can test a single value directly, or map an Rx stream to one Boolean per
 * item.
 */
package com.solvonia.app.presentation.utlis.validation

import io.reactivex.ObservableTransformer

class Validator<T>(private val predicate: (element: T) -> Boolean) {

    fun validate(): ObservableTransformer<T, Boolean> =
        ObservableTransformer<T, Boolean> { observable -> observable.map { item -> predicate(item) } }

    fun validate(value: T): Boolean = predicate(value)
}
