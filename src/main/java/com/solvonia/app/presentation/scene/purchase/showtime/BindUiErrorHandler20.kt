/*
 * Sends every Throwable given to this function to the fragment's handleCriticalError, unchanged.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler20(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
