/*
 * Pairs a status with an optional error; message is copied from the error once at construction and
 * can be reassigned later.
 */
package com.solvonia.app.presentation.scene

open class ViewModelState(
    val status: Status,
    val error: Throwable? = null
) {

    var message: String? = null

    init {
        message = this.error?.message
    }

    enum class Status {
        DEFAULT,
        IN_PROGRESS,
        FAILED,
        DONE
    }
}
