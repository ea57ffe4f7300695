/*
 * Declares the ticket price fragment, giving base price, discount details, fees and cash and bonus
 * amounts per method.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object TicketPriceQL {

    val fragment = GraphQLFragment("TicketPrice", fields = listOf("method", "ticketPrice",
        "discount", "priceTicketInclDiscount", "purchaseFee", "bookingFee", "cashAmount", "bonusAmount", "discountType", "algorithm", "discountValue"))

}
