package com.solvonia.app.presentation.utlis.extensions

import androidx.annotation.StringRes
import com.solvonia.app.model.data.Seat

/**
 * Copy only exists value data
 * @return copied seat
 */
fun Seat.copy() = Seat().also {
    // Fields are copied one by one, so a field added to Seat is left at its default unless listed
    // here.
    it.id = id
    it.idSector = idSector
    it.row = row
    it.seat = seat
    it.x = x
    it.y = y
    it.width = width
    it.height = height
    it.seatState = seatState
    it.idTypeOfSeat = idTypeOfSeat
}

/**
 * Convert Seat to validate seat
 * @param seatState - seat status
 * @param errorRes - seat resources Id for show as error
 * @return validate seat
 */
fun Seat.toValidateSeat(
    seatState: String = this.seatState ?: "VACANT",
    @StringRes errorRes: Int? = null
) = ValidateSeat(
    id = id,
    row = row,
    seat = seat,
    idSector = idSector,
    seatState = seatState,
    errorRes = errorRes
)
