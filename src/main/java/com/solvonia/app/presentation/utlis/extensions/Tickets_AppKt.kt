/*
 * Turns a list of tickets into text with one line per row, listing that row's seats.
 * mapRowsToSeats first sorts the tickets with PlacesComparator. It then groups their seat places
 * into a TreeMap keyed by row, ordered by StringAsIntComparator. placesToStringConverter walks
 * that map in key order to build the lines.
 */
package com.solvonia.app.presentation.utlis.extensions

import java.util.TreeMap

fun placesToStringConverter(
    labels: PlacesLabels,
    seatList: List<CompareTicket>,
    capitalizeFirst: Boolean = true
): String {
    var result = ""
    val mappedSeats = mapRowsToSeats(seatList)

    mappedSeats.entries.forEach {
        val seatsLabel: String =
            if (it.value.size > 1) labels.seatsLower else labels.seatLower
        result += (if (capitalizeFirst) labels.row else labels.rowLower) +
                ": ${it.key}, $seatsLabel: ${it.value.joinToString(separator = ", ")}\n"
    }
    // Drop the trailing line break
    return result.substring(0, result.length - 1)
}

fun mapRowsToSeats(seatList: List<CompareTicket>): TreeMap<String, ArrayList<String>> {
    val sortedPlaces = seatList.sortedWith(PlacesComparator())
    val mappedSeats = TreeMap<String, ArrayList<String>>(StringAsIntComparator())
    sortedPlaces.forEach {
        // A row's list is created the first time it is seen, and the input is already sorted, so
        // seats within a row keep PlacesComparator order.
        if (mappedSeats[it.seatRow] == null) mappedSeats[it.seatRow] = arrayListOf()
        mappedSeats[it.seatRow]!!.add(it.seatPlace)
    }
    return mappedSeats
}

// Compares numerically when both values are integers, otherwise as plain strings
fun String.compareAsInt(other: String): Int {
    return try {
        // "10" vs "9" compares as 10 > 9 here, while plain string order would put "10" first.
        toInt().compareTo(other.toInt())
    } catch (exception: NumberFormatException) {
        compareTo(other)
    }
}
