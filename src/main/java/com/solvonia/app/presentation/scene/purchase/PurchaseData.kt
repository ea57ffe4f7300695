/*
 * Tracks a purchase in progress: the chosen seats, their split between bonus and cash payment, the
 * priced transaction and an SMS code. updateSeatsDistribution or setSeatsForMoneyOnly sets the
 * split, and detectPaymentMethod reads it back. The totals then price that split from transaction,
 * which must be set first because they dereference it with !!.
 */
package com.solvonia.app.presentation.scene.purchase

import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.data.TransactionSeatPrice
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesViewModel

data class PurchaseData(
    val theaterId: String,
    val movieId: String,
    val showtimeId: String,
    val seatIds: List<String> = emptyList(),
    val glassesCount: Int = 0,

    var transaction: Transaction? = null,
    var bonusSeatIds: List<String>? = emptyList(),
    var cashSeatIds: List<String>? = emptyList(),

    var smsCode: String? = null
) {
    // Helpers

    fun isMixedPaymentMethod(): Boolean =
        bonusSeatIds?.isNotEmpty() == true && cashSeatIds?.isNotEmpty() == true

    /**
     * Mixed is checked first, so BONUSES means a non-empty bonus list with an empty or null cash
     * list; when both lists are empty or null the result is CASH.
     */
    fun detectPaymentMethod() = when {
        isMixedPaymentMethod() -> PaymentMethod.MIXED
        bonusSeatIds?.isNotEmpty() == true -> PaymentMethod.BONUSES
        else -> PaymentMethod.CASH
    }

    fun getMixedMethodOrNull() = if (!isMixedPaymentMethod()) {
        null
    } else {
        PaymentMethod.MIXED
    }

    fun totalCashToPay(): Int {
        var total = 0.0
        val method = detectPaymentMethod()

        when (method) {
            // For CASH every seat in the transaction is summed, not only those in cashSeatIds, and
            // a seat without a CASH price adds 0.
            PaymentMethod.CASH -> total += transaction!!.seats.sumOf { s ->
                s.prices.firstOrNull { it.method == PaymentMethod.CASH }?.cashAmount ?: 0.0
            }
            // For MIXED only seats in cashSeatIds count, and each must have a CASH price because
            // first() throws otherwise; BONUSES adds nothing for seats.
            PaymentMethod.MIXED -> cashSeatIds?.let { ids ->
                transaction!!.seats.forEach { seat ->
                    ids.forEach { seatId ->
                        if (seat.id == seatId) {
                            total += seat.prices
                                .filter { it.method == PaymentMethod.CASH }
                                .map { it.cashAmount }
                                .first()
                        }
                    }
                }
            }
            else -> {
            }
        }

        transaction!!.items.forEach { item ->
            when {
                // An item with one price adds it whatever its method; an item with several prices
                // adds only its CASH ones, so a cash price of 100 plus a bonus price adds 100.
                item.prices.size == 1 ->
                    item.prices.forEach { total += it.cacheAmount }
                else ->
                    item.prices.filter { it.method == PaymentMethod.CASH }
                                        .forEach { total += it.cacheAmount }
            }
        }

        // The fraction is dropped, so 149.9 becomes 149.
        return total.toInt()
    }

    fun totalBonusesToPay(): Int {
        var total = 0.0
        // A null bonusSeatIds gives 0; each listed seat found in the transaction adds its first
        // BONUSES price.
        bonusSeatIds?.let { ids ->
            transaction!!.seats.forEach { seat ->
                ids.forEach { seatId ->
                    if (seat.id == seatId) {
                        total += seat.prices
                            .filter { it.method == PaymentMethod.BONUSES }
                            .map { it.bonusAmount }
                            .first()
                    }
                }
            }
        }

        return total.toInt()
    }

    fun requiresCash() = totalCashToPay() > 0

    fun updateSeatsDistribution(info: PurchaseBonusesViewModel.Info, bonusSeats: List<PurchaseBonusesViewModel.SeatInfo>) {
        // SEAT OFFERS | with bonuses

        val bonusSeatIds = bonusSeats.slice(0 until info.count).map { it.id }
        val cashSeatIds = seatIds.filter { !bonusSeatIds.contains(it) }

        this.bonusSeatIds = bonusSeatIds
        this.cashSeatIds = cashSeatIds
    }

    fun setSeatsForMoneyOnly() {
        // SINGLE ONLY METHOD OFFER (CASH/CARD)

        bonusSeatIds = emptyList()
        cashSeatIds = seatIds.toMutableList()
    }

    fun getSeatIdsAbleToConsumePromo(): List<String> {
        val ids = mutableListOf<String>()

        transaction?.let {
            for (seat in it.seats) {
                // A null cashSeatIds ends the outer loop and yields an empty list; a seat is added
                // once for each CASH price that has no promocode.
                for (seatId in cashSeatIds ?: break) {
                    if (seat.id == seatId) {
                        for (price in seat.prices) {
                            if (price.canConsumePromocode) {
                                ids.add(seat.id)
                            }
                        }
                    }
                }
            }
        }

        return ids
    }

    private val TransactionSeatPrice.canConsumePromocode: Boolean
        get() {
            if (!promocode.isNullOrEmpty()) {
                return false
            }
            return method == PaymentMethod.CASH
        }

    fun isTotalPriceZero() = totalCashToPay() <= 0

    fun onCancel() {
        smsCode = null
    }
}
