/*
 * Date helpers working in the device's default time zone. They truncate to day bounds, map a
 * moment to its show day, label days relative to today, compute age, and convert to threetenbp
 * local types.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.content.Context

import com.solvonia.app.AppSettings
import com.solvonia.app.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * Subtracts AppSettings.DAY_MILLIS_DELAY before truncating, so the day a moment maps to is offset
 * by that delay.
 */
fun Date.mapToShowDate() = Date(this.time - AppSettings.DAY_MILLIS_DELAY).startOfDay()

fun Date.startOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

fun Date.endOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Hour 24 rolls over in the lenient Calendar, so this returns the next day's midnight as an
    // exclusive bound. For example, 5 May 15:00 becomes 6 May 00:00.
    calendar.set(Calendar.HOUR_OF_DAY, 24)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

fun Date.smartString(context: Context, dateFormat: SimpleDateFormat): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time
    // whole days between the start of that day and the start of today
    val diff = Math.round((calendar.startOfDay().timeInMillis - Calendar.getInstance().startOfDay().timeInMillis) / 86_400_000.0).toInt()
    return when (diff) {
        0 -> context.getString(R.string.main_feed_date_card_today)
        1 -> context.getString(R.string.main_feed_date_card_tomorrow)
        -1 -> context.getString(R.string.main_feed_date_card_yesterday)
        else ->  dateFormat.format(this)
    }
}

/**
 * The receiver is the birth date and timeX is the moment the age is measured at.
 */
fun Date.getAge(timeX: Date): Int {
    val dob = Calendar.getInstance()
    dob.time = this
    val today = Calendar.getInstance()
    today.time = timeX
    var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
    // One is subtracted until timeX reaches the birthday's month and day, so a leap day does not
    // shift it: born 10 May, 9 May twenty years later gives 19.
    if (today[Calendar.MONTH] < dob[Calendar.MONTH] ||
        today[Calendar.MONTH] == dob[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH]) {
        age--
    }
    return age
}

/**
 * Goes through epoch milliseconds in zoneId, so the same Date gives different local values in
 * different zones.
 */
fun Date.toLocalDateTime(
    zoneId: ZoneId = ZoneId.systemDefault()
): LocalDateTime = Instant.ofEpochMilli(this.time).atZone(zoneId).toLocalDateTime()

fun Date.toLocalDate(
    zoneId: ZoneId = ZoneId.systemDefault()
): LocalDate = Instant.ofEpochMilli(this.time).atZone(zoneId).toLocalDate()

fun Date.toLocalTime(
    zoneId: ZoneId = ZoneId.systemDefault()
): LocalTime = Instant.ofEpochMilli(this.time).atZone(zoneId).toLocalTime()
