/*
 * Works out which chosen seats the user's bonus balance can cover, walking data.seatIds in order
 * and spending the balance greedily.
 */
package com.solvonia.app.presentation.scene.purchase

import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesViewModel

object PurchaseUtil {

    fun availableBonusSeats(data: PurchaseData, dataModel: PurchaseDataModel): List<PurchaseBonusesViewModel.SeatInfo>? {
        val seats = mutableListOf<PurchaseBonusesViewModel.SeatInfo>()

        val showtime = dataModel.showtime(data.showtimeId)
        val user = dataModel.user()
        // Null means the showtime or user is unknown, and the same holds for a seat or sector
        // price not found below; an empty list means no price takes bonuses.
        if (showtime == null || user == null) {
            return null
        }
        var bonuses = user.bonuses

        val bonusPrices = showtime.prices.filter { it.bonusAmount > 0 }
        if (bonusPrices.isEmpty()) {
            return seats
        }

        // Calculate max seats count able to purchase for bonuses
        for (seatId in data.seatIds) {
            val sector = showtime.seats.firstOrNull { it.id == seatId }?.idSector ?: return null
            val price = bonusPrices.firstOrNull { it.idSector == sector } ?: return null
            // The test is strictly greater, so with 500 bonuses and three seats at 200 each, two
            // seats are added and 100 is left.
            if (bonuses > price.bonusAmount) {
                seats.add(PurchaseBonusesViewModel.SeatInfo(seatId, price.bonusAmount, price.cashAmount))
                bonuses -= price.bonusAmount
            }
        }

        return seats
    }

}
