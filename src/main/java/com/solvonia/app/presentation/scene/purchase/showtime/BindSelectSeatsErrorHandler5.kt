/*
 * Function object passing each incoming Throwable directly to the fragment's handleCriticalError
 * method.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindSelectSeatsErrorHandler5(
    private val fragment: ShowTimePurchaseFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleCriticalError(error)
    }
}
