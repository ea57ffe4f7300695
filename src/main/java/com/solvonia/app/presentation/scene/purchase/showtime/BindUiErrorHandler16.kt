/*
 * Function object that delivers every Throwable it receives to handleCriticalError on the
 * fragment.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiErrorHandler16(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
