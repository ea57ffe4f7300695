/*
 * Sealed result type for UI work: Initial, InProgress, Done carrying data, or Failed carrying the
 * error that occurred.
 */
package com.solvonia.app.presentation.scene

sealed class UiResource<out T> {

    object Initial : UiResource<Nothing>()

    object InProgress : UiResource<Nothing>()

    class Done<T>(val data: T) : UiResource<T>()

    class Failed(val error: Throwable) : UiResource<Nothing>()
}
