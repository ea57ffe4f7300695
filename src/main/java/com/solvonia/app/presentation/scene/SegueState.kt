/*
 * Extends ViewModelState with an optional segue and payload, both null by default.
 */
package com.solvonia.app.presentation.scene

open class SegueState<Segue : Any, Data>(
    status: Status,
    error: Throwable? = null,
    val segue: Segue? = null,
    val data: Data? = null
) : ViewModelState(status, error)
