/*
 * Keeps the fragment and forwards every Throwable given to it to handleCriticalError.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindSelectSeatsErrorHandler3(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
