/*
 * Passes each Throwable, with no filtering or wrapping, to the fragment's handleCriticalError.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler14(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
