/*
 * Function object forwarding each BestSeatsDataModel.BestSeats result to the fragment's
 * handleReceivedBestSeats, with no filtering or change.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import com.solvonia.app.model.domain.BestSeatsDataModel

private class FindBestPlaceHandler2(
    private val fragment: ShowTimePurchaseFragment
) : (BestSeatsDataModel.BestSeats) -> Unit {
    override fun invoke(bestSeats: BestSeatsDataModel.BestSeats) {
        fragment.handleReceivedBestSeats(bestSeats)
    }
}
