/*
 * Holds the fragment and forwards each incoming Throwable to its handleCriticalError.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler18(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
