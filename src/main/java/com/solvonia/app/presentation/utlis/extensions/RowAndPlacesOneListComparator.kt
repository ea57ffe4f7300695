/*
 * Orders tickets by row, then by seat place within a row, both with compareAsInt.
 */
package com.solvonia.app.presentation.utlis.extensions

import java.util.Comparator

class RowAndPlacesOneListComparator : Comparator<CompareTicket> {
    /**
     * Holds only the row result of the current call.
     */
    private var returnTempValue: Int = 0

    override fun compare(o1: CompareTicket, o2: CompareTicket): Int {
        returnTempValue = o1.seatRow.compareAsInt(o2.seatRow)
        if (returnTempValue == 0) {
            return o1.seatPlace.compareAsInt(o2.seatPlace)
        }
        return returnTempValue

    }
}
