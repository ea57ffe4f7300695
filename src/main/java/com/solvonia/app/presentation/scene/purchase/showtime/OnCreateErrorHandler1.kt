/*
 * Keeps the fragment and passes each Throwable it gets to handleCriticalError.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class OnCreateErrorHandler1(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
