/*
 * Stateless singleton function turning each Seat into a ValidateSeat by calling the toValidateSeat
 * extension.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import com.solvonia.app.model.data.Seat
import com.solvonia.app.presentation.utlis.extensions.ValidateSeat
import com.solvonia.app.presentation.utlis.extensions.toValidateSeat

private object BindSelectSeatsMapper : (Seat) -> ValidateSeat {
    override fun invoke(seat: Seat): ValidateSeat = seat.toValidateSeat()
}
