package com.solvonia.app.presentation.base.view.theaterScheme

/**
 * Exposes a seat's id and state, both as strings.
 */
interface SelectedSeats {
    fun getId(): String
    fun getSeatState(): String
}
