/*
 * Holds the shared steps for the ticket screens and tests of the list and the details against
 * AppTest's server. texts gathers the text of every TextView under a view, depth first;
 * openTickets logs in, opens the tickets screen from the drawer and returns the activity and list
 * once its single row is there, and RefundTest.kt reuses it. The tests check the list row, the
 * empty state for an account without tickets, and the details: an opaque screen, two seat rows
 * whose barcode images decode to the printed numbers, the VAT in the receipt, the calendar event
 * and the route intent.
 */
package com.solvonia.app.profile

import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.tickets.TicketsFragment
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Texts of [view] and everything in it. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Logs in, opens "my tickets" from the drawer and waits for the server's ticket. */
fun AppTest.openTickets(): Pair<RootActivity, RecyclerView> {
    // The account that logIn uses without arguments must have exactly one ticket on the server,
    // since the wait below expects one row.
    val activity = logIn()
    openFromDrawer(activity, R.id.nav_item_tickets)
    assertTrue(waitScreen<TicketsFragment>(activity))
    val list = v(activity, R.id.ticketsList) as RecyclerView
    // Polls until the list has laid out the server's ticket; any count other than 1 makes this
    // wait fail.
    assertTrue(waitFor { list.childCount == 1 })
    return activity to list
}

class TicketsTest : AppTest() {

    @Test
    fun `J35 my tickets lists the server's ticket and a tap opens its details`() {
        val (activity, list) = openTickets()
        assertEquals("Останній маяк", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // The place line holds the hall name among other text, hence contains rather than
        // equality.
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.place).text.contains("Зал 2"))
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.glasses).visibility) // a 2D session
        // With a ticket present the empty state stays hidden.
        assertEquals(View.GONE, v(activity, R.id.emptyLayout).visibility)
        list.getChildAt(0).performClick()
        assertTrue(waitScreen<TicketDetailFragment>(activity))
    }

    @Test
    fun `my tickets with none shows the empty state`() {
        // This account has no tickets on the server, so the list stays empty.
        val activity = logIn(IVAN_PHONE, IVAN_PASSWORD)
        openFromDrawer(activity, R.id.nav_item_tickets)
        assertTrue(waitScreen<TicketsFragment>(activity))
        // Polled, as the empty state shows only once the load has finished.
        assertTrue(waitFor { v(activity, R.id.emptyLayout).visibility == View.VISIBLE })
        // Checks the adapter's data rather than the laid-out rows, so an empty list cannot pass
        // for one not drawn yet.
        assertEquals(0, (v(activity, R.id.ticketsList) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun `J36 ticket details show film, hall, one EAN-13 barcode per seat, total, VAT, calendar and route`() {
        // CalendarStandIn is registered under the calendar authority, so events the app inserts
        // through CalendarContract land in its events list.
        Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        val (activity, list) = openTickets()
        list.getChildAt(0).performClick()
        assertTrue(waitScreen<TicketDetailFragment>(activity))
        // opened over the list: its own background hides the list's texts
        assertEquals(PixelFormat.OPAQUE, screen(activity)!!.requireView().background?.opacity)
        val seats = v(activity, R.id.ticketsLayout) as LinearLayout
        // Seats here are plain rows of a LinearLayout, one per seat, filled after the details
        // load.
        assertTrue(waitFor { seats.childCount == 2 })
        assertEquals("Останній маяк", text(activity, R.id.title))
        assertTrue(text(activity, R.id.hallName).contains("Зал 2"))
        // The digits printed under each seat's barcode.
        val shown = (0 until 2).map { seats.getChildAt(it).findViewById<TextView>(R.id.barCode).text.toString() }
        for (i in 0 until 2) {
            // Each barcode image is decoded as EAN-13 and must give the same digits as printed
            // beside it.
            val image = (seats.getChildAt(i).findViewById<ImageView>(R.id.scanCode).drawable as BitmapDrawable).bitmap
            assertEquals(shown[i], decodeEan13(image))
        }
        // The two seats must carry different codes.
        assertEquals(2, shown.distinct().size)

        // Tapping the receipt line opens the receipt group.
        v(activity, R.id.tvReceipt).performClick()
        assertTrue(waitFor { v(activity, R.id.group_receipt).visibility == View.VISIBLE })
        // The VAT list must contain "300.00" among its texts; the whole list of texts is the
        // failure message.
        assertTrue(texts(v(activity, R.id.rvVat)).toString(), "300.00" in texts(v(activity, R.id.rvVat)))

        // The tap asks for calendar permission; the pause lets that request appear before it is
        // granted.
        v(activity, R.id.addCalendarLayout).performClick()
        waitFor(300) { false }
        answerPermissions(activity, grant = true)
        // Polled, as the event is written only after the grant.
        assertTrue(waitFor { CalendarStandIn.events.isNotEmpty() })
        // The event is titled with the film.
        assertEquals("Останній маяк", CalendarStandIn.events[0].getAsString(CalendarContract.Events.TITLE))
        assertEquals(activity.getString(R.string.ticket_detail_added_to_calendar), text(activity, R.id.textCalendar))

        v(activity, R.id.cinemaRoutLayout).performClick()
        // The route tap starts an activity whose data must end with the cinema's coordinates; the
        // message shows that data on failure.
        val route = shadowOf(activity).nextStartedActivity
        assertTrue(route.dataString, route.dataString!!.endsWith("50.4501,30.5234"))
    }
}
