/*
 * Orders tickets by seat place alone, comparing the values with compareAsInt.
 */
package com.solvonia.app.presentation.utlis.extensions

import java.util.Comparator

class PlacesComparator : Comparator<CompareTicket> {
    override fun compare(o1: CompareTicket, o2: CompareTicket) =
            (o1.seatPlace.compareAsInt(o2.seatPlace))
}
