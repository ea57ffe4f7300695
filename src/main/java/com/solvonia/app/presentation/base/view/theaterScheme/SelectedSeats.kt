/*
 * Describes a seat entry by a string id and an optional state string.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

interface SelectedSeats {
    val id: String
    val seatState: String?
}
