/*
 * Holds the fragment and passes every Throwable it gets to handleCriticalError.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler1(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
