/*
 * Holds one ticket's price breakdown, covering base price, discount, fees, and cash and bonus
 * amounts, for display.
 */
package com.solvonia.app.presentation.utlis.UIModel

/**
 * Every field has a default, so an empty constructor works; all fields are vars and can change
 * after creation.
 */
data class TicketPriceUI(
    var method : String? = "",
    var ticketPrice: Float = 0f,
    var discount: Float = 0f,
    var priceTicketInclDiscount: Float = 0f,
    var purchaseFree : Float = 0f,
    var bookingFree : Float = 0f,
    var cashAmount : Float = 0f ,
    var bonusAmount: Float = 0f,
    var discountType : String? = "",
    var algorithm: String? = "",
    var discountValue: Float = 0f
)
