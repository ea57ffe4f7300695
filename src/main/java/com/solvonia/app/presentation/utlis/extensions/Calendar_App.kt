/*
 * Calendar helpers that work on clones, so the receiver is never changed. They truncate to the
 * start of a day or month, compare days in the receiver's zone, and find the next Thursday at
 * midnight.
 */
package com.solvonia.app.presentation.utlis.extensions

import java.util.Calendar
import java.util.Date

fun Calendar.getNextTheaterWeekStartDay(): Date {
    val calendar = startOfDay()
    // Stepping one day before the check makes the result strictly later. From a Thursday it
    // returns the Thursday seven days on.
    calendar.add(Calendar.DAY_OF_WEEK, 1)
    while (calendar[Calendar.DAY_OF_WEEK] != Calendar.THURSDAY){
        calendar.add(Calendar.DAY_OF_WEEK, 1)
    }
    return calendar.time
}

fun Date.isInSameDay(time: Long): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val today = calendar.isInSameDay(Date(time))
    return today
}

fun Calendar.isInSameDay(date: Date): Boolean {
    // The clone keeps the receiver's time zone, so both moments are split into fields in that same
    // zone.
    val otherDate = clone() as Calendar
    otherDate.time = date
    return get(Calendar.YEAR) == otherDate.get(Calendar.YEAR)
        && get(Calendar.MONTH) == otherDate.get(Calendar.MONTH)
        && get(Calendar.DAY_OF_MONTH) == otherDate.get(Calendar.DAY_OF_MONTH)
}

fun Calendar.startOfMonth(): Calendar {
    val calendar = startOfDay()
    calendar[Calendar.DAY_OF_MONTH] = 1
    return calendar
}

fun Calendar.startOfDay(): Calendar {
    val calendar = clone() as Calendar
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar
}
