/*
 * Converts ticket seat data models into UI models, with each seat's prices converted element by
 * element through maToUI.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.ProfileTicketSeat
import com.solvonia.app.model.data.TicketPrice

/**
 * Copies fields one to one, renaming row to seatRow and seat to seatPlace; an empty prices list
 * gives an empty list.
 */
fun ProfileTicketSeat.mapToUI(): ProfileTicketSeatUI {
    return ProfileTicketSeatUI(
        ticketId = ticketId,
        ticketBarcode = ticketBarcode,
        seatId = seatId,
        seatRow = row,
        seatPlace = seat,
        vaTrade = vaTrade,
        statusDate = statusDate,
        prices = prices.map { it.maToUI() },
        hasGlasses = hasGlasses
    )
}

/**
 * Field-for-field copy with identical names on both sides.
 */
fun TicketPrice.maToUI(): TicketPriceUI {
    return TicketPriceUI(
        method = method,
        ticketPrice = ticketPrice,
        discount = discount,
        priceTicketInclDiscount = priceTicketInclDiscount,
        purchaseFree = purchaseFree,
        bookingFree = bookingFree,
        cashAmount = cashAmount,
        bonusAmount = bonusAmount,
        discountType = discountType,
        algorithm = algorithm,
        discountValue = discountValue
    )
}
