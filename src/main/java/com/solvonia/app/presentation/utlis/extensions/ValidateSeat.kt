/*
 * Holds a seat's validation state, where equality and hashing depend on id alone. Two instances
 * with the same id but different row, state or errorRes are therefore equal, and a HashSet keeps
 * only the first.
 */
package com.solvonia.app.presentation.utlis.extensions

import com.solvonia.app.presentation.base.view.theaterScheme.SelectedSeats

data class ValidateSeat(
    override var id: String,
    var row: String,
    var seat: String,
    var idSector: String,
    override var seatState: String?,
    var errorRes: Int?
) :
    SelectedSeats {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required, so subclass instances never equal a ValidateSeat.
        if (javaClass != other?.javaClass) return false

        other as ValidateSeat

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
