/*
 * Function object that hands every Throwable it receives to the fragment's handleCriticalError,
 * unchanged.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BlockSelectSeatsErrorHandler1(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
