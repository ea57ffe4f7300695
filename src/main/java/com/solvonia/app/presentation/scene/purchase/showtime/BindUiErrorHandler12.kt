/*
 * Keeps a fragment reference and sends any Throwable to its handleCriticalError.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler12(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
