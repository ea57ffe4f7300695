/*
 * Declares the ProfileTicketSeat fragment: a ticket seat's barcode, ids, seat and row, glasses
 * flag and status date. It also nests the seat's prices through TicketPriceQL.fragment.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode

object ProfileTicketSeatQL {

    val fragment = GraphQLFragment(
        "ProfileTicketSeat",
        fields = listOf(
            "ticketBarcode",
            "ticketId",
            "seatId",
            "seat",
            "row",
            "hasGlasses",
            "statusDate",
            GraphQLNode(
                name = "prices",
                fields = listOf(TicketPriceQL.fragment)
            )
    )
    )

}
