/*
 * Seat availability for one showtime: tickets left, busy and empty seat ids, and prices.
 */
package com.solvonia.app.model.data

class ShowTimeSeats {

    var idShowtime = ""
    var ticketsLeftForPurchasing = 0
    var busySeats = listOf<String>()
    var emptySeats = listOf<String>()
    var prices = listOf<ShowTimeSeatPrice>()

}
