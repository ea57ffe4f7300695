/*
 * Keeps the seat, seats and row labels plus copies whose first character is lowercased in the
 * default locale.
 */
package com.solvonia.app.presentation.utlis.extensions

import java.util.Locale

class PlacesLabels(val seat: String, val seats: String, val row: String) {
    val seatLower: String
    val seatsLower: String
    val rowLower:String

    init {val locale = Locale.getDefault()
        // Each label must be non-empty, because substring(0, 1) throws on an empty string.
        seatLower = seat.substring(0, 1).lowercase(locale) + seat.subSequence(1, seat.length)
        seatsLower = seats.substring(0, 1).lowercase(locale) + seats.subSequence(1, seats.length)
        rowLower = row.substring(0, 1).lowercase(locale) + row.subSequence(1, row.length)
    }
}
