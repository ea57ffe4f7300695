/*
 * Function object passing each PurchaseState carrying a ShowTimePurchaseViewModel.Segue straight
 * to the fragment's handlePurchase, unchanged.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import com.solvonia.app.presentation.scene.purchase.PurchaseState

private class BindUiPurchaseHandler(
    private val fragment: ShowTimePurchaseFragment
) : (PurchaseState<ShowTimePurchaseViewModel.Segue>) -> Unit {
    override fun invoke(state: PurchaseState<ShowTimePurchaseViewModel.Segue>) {
        fragment.handlePurchase(state)
    }
}
