/*
 * Declares the Seat fragment: seat id, sector, row, seat type and the x, y, width and height
 * fields.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object SeatQL {

    val fragment = GraphQLFragment("Seat", fields = listOf("id", "idSector",
        "row", "seat", "x", "y", "width", "height",
        "idTypeOfSeat"))

}
