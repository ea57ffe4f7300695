/*
 * Forwards each Throwable, as received, to handleCriticalError on the held fragment.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler7(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
