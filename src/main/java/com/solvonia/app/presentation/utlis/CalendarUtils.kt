/*
 * Writes events with reminders into the device calendar through the calendar content provider.
 * addEventToCalendar first asks isAddedToEvents whether a matching event exists. It then picks a
 * target calendar with getUsersCalendarId, inserts the event and attaches a reminder to the
 * returned id. createEventViaIntent instead hands a prefilled event to a calendar app.
 */
package com.solvonia.app.presentation.utlis

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract

import com.solvonia.app.presentation.utlis.extensions.isLookLike

import java.util.Calendar
import java.util.TimeZone

object CalendarUtils {
    /**
     * These are the columns requested when listing calendars; the PROJECTION_* indices read this
     * array by position, so their order must match it.
     */
    private val EVENT_PROJECTION: Array<String> = arrayOf(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,  // 0
            CalendarContract.Calendars.IS_PRIMARY,  // 1
            CalendarContract.Calendars._ID // 2

    )
    private const val PROJECTION_CALENDAR_ACCESS_LEVEL = 0
    private const val PROJECTION_IS_PRIMARY = 1
    private const val PROJECTION_ID_INDEX = 2
    private const val PROJECTION_ACCOUNT_NAME_INDEX = 3
    private const val PROJECTION_DISPLAY_NAME_INDEX = 4
    private const val PROJECTION_OWNER_ACCOUNT_INDEX = 5

    /**
     * Returns true when a matching event already exists or when the event and its reminder were
     * inserted. Only an SQLiteException becomes false; other exceptions reach the caller.
     */
    fun addEventToCalendar(context: Context,
                           startEvent: Long,
                           endEvent: Long,
                           title: String,
                           address: String): Boolean {
        try {
            // DTSTART is compared as text, so the start millis are passed as a decimal string; for
            // example, 5000 becomes "5000".
            if (isAddedToEvents(context, title, address, startEvent.toString())) {
                return true
            }
            val cr = context.contentResolver
            val values = ContentValues()
            val tz = TimeZone.getDefault()
            val calendarID = getUsersCalendarId(context)
            values.put(CalendarContract.Events.DTSTART, startEvent)
            values.put(CalendarContract.Events.DTEND, endEvent)

            values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.id)
            values.put(CalendarContract.Events.TITLE, title)
            values.put(CalendarContract.Events.CALENDAR_ID, calendarID)
            values.put(CalendarContract.Events.EVENT_LOCATION, address)
            // The insert returns the new event's URI, whose last path segment is the numeric id
            // that the reminder row must reference.
            val eventId = cr?.insert(CalendarContract.Events.CONTENT_URI, values)?.lastPathSegment!!.toLong()
            val reminders = ContentValues()
            // The alert fires 60 minutes before the event starts.
            reminders.put(CalendarContract.Reminders.MINUTES, 60)
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventId)
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders)
        } catch (e: SQLiteException) {
            return false
        }
        return true
    }

    /**
     * The query already filters on exact title, location and start. The loop checks each returned
     * row again, using isLookLike on title and location and string equality on start. It closes
     * the cursor and returns true on the first row that passes.
     */
    fun isAddedToEvents(context: Context, title: String, location: String, eventStart: String): Boolean {
        val cr = context.contentResolver
        val projection = arrayOf(CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DTSTART)
        val selection = "((${CalendarContract.Events.TITLE} = ?) AND (${CalendarContract.Events.EVENT_LOCATION} = ?) AND (${CalendarContract.Events.DTSTART} = ?))"
        val selectionArgs = arrayOf(title, location, eventStart)
        val cur = cr.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)
        while (cur?.moveToNext()!!) {
            val eventTitle = cur.getString(cur.getColumnIndex(CalendarContract.Events.TITLE))
            if (eventTitle.isLookLike(title))
                if (cur.getString(cur.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)).isLookLike(location))
                    if (cur.getString(cur.getColumnIndex(CalendarContract.Events.DTSTART)) == eventStart) {
                        cur.close()
                        return true
                    }
        }
        cur.close()
        return false
    }

    /**
     * Returns the id of the first calendar the user owns and marks as primary. A null cursor, or
     * no such row, gives the fallback id.
     */
    fun getUsersCalendarId(context: Context): Long {
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(uri, EVENT_PROJECTION, null, null, null)
        if (cursor == null) {
            return calendarIdFallback()
        }
        while (cursor.moveToNext()) { // Get the field values
            val level = cursor.getInt(PROJECTION_CALENDAR_ACCESS_LEVEL)
            // IS_PRIMARY is read as text, so only the exact string "1" counts as primary.
            val isPrimary: String = cursor.getString(PROJECTION_IS_PRIMARY)
            val calendarId = cursor.getLong(PROJECTION_ID_INDEX)

            if (level == CalendarContract.Calendars.CAL_ACCESS_OWNER && isPrimary == "1") {
                cursor.close()
                return calendarId
            }
        }
        cursor.close()
        return calendarIdFallback()
    }

    // Default calendar id depends on the Android version.
    private fun calendarIdFallback(): Long {
        // For example, this returns 3 on API 23 or later and 1 on API 22.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 3 else 1
    }

    /**
     * Starts an ACTION_INSERT intent so a calendar app shows a new event prefilled with fixed
     * times, title, description and location.
     */
    @Suppress("unused")
    fun createEventViaIntent(context: Context) {
        val cal = Calendar.getInstance()
        // The month argument is zero-based, so 0 is the first month. Seconds and milliseconds keep
        // their values from getInstance, because this set overload leaves them untouched.
        cal.set(2012, 0, 19, 7, 30)
        val nyu_game_beginTime = cal.timeInMillis

        val endCal = Calendar.getInstance()
        endCal.set(2012, 0, 19, 8, 30)
        val nyu_game_endTime = endCal.timeInMillis

        val intent: Intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, nyu_game_beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, nyu_game_endTime)
                .putExtra(CalendarContract.Events.TITLE, "Yoga")
                .putExtra(CalendarContract.Events.DESCRIPTION, "Group class")
                .putExtra(CalendarContract.Events.EVENT_LOCATION, "The gym")
        context.startActivity(intent)
    }

}
