/*
 * Passes each Long timeout it receives unchanged to the fragment's startTimer.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

private class BindUiStartTimer(
    private val fragment: ShowTimePurchaseFragment
) : (Long) -> Unit {
    override fun invoke(timeout: Long) {
        fragment.startTimer(timeout)
    }
}
