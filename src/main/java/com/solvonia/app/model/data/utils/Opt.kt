/*
 * Carries a possibly null value; hasValue is computed once, when the wrapper is built.
 */
package com.solvonia.app.model.data.utils

class Opt<T>(val value: T?) {
    val hasValue = value != null
}
