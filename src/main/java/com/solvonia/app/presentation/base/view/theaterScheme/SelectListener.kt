/*
 * Single-method callback that receives a selected Seat.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

import com.solvonia.app.model.data.Seat

interface SelectListener {
    fun onSelect(seat: Seat)
}
