/*
 * Function object forwarding each received Throwable unchanged to the fragment's
 * handleCriticalError.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler10(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
