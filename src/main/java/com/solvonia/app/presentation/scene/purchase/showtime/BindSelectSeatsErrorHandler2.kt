/*
 * Function object that hands each Throwable it receives to the fragment's handleCriticalError,
 * unchanged.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindSelectSeatsErrorHandler2(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
