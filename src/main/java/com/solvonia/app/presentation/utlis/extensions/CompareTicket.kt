/*
 * Contract for objects exposing a mutable seat row and seat place as strings.
 */
package com.solvonia.app.presentation.utlis.extensions

interface CompareTicket {

    var seatRow: String
    var seatPlace: String
}
