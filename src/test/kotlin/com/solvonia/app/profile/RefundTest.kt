/*
 * Drives the ticket refund flow against AppTest's server, from the list that openTickets opens
 * with its single two-seat ticket. RefundTest toggles seats, checks that the refund button's label
 * follows how many are chosen and that the button is off at zero, then refunds one seat and checks
 * that the server got the refund before a fresh ticket load and that the stored ticket keeps one
 * seat. RefundWindowTest pins the 30-minute cutoff of ShowTimeUtils.canRefundTicket, then moves
 * the show on the server after the list was loaded: the refund is refused with a dialog, and once
 * the list is reloaded the details hide the refund button.
 */
package com.solvonia.app.profile

import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimeUtils
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailFragment
import com.solvonia.app.presentation.scene.tickets.TicketsFragment
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundFragment
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.TextView
import org.threeten.bp.LocalDateTime

class RefundTest : AppTest() {

    @Test
    fun `J37 refund chosen seats - label by count, disabled at 0, server refunds and tickets reload`() {
        // openTickets has already waited for the list's one row, so row 0 is that ticket.
        val (activity, list) = openTickets()
        list.getChildAt(0).performClick()
        assertTrue(waitScreen<TicketDetailFragment>(activity))
        v(activity, R.id.refundTicketButton).performClick()
        assertTrue(waitScreen<TicketRefundFragment>(activity))
        val seats = v(activity, R.id.ticketsLayout) as RecyclerView
        // The ticket holds two seats; their rows are polled for because the RecyclerView may not
        // have laid them out yet when the screen appears.
        assertTrue(waitFor { seats.childCount == 2 })
        val button = v(activity, R.id.refundButton)
        // Each tap toggles one seat row; waitFor with a condition that is never true just runs out
        // its 200 ms, giving the screen time to update before the next tap or check.
        fun tap(row: Int) { seats.getChildAt(row).performClick(); waitFor(200) { false } }
        // With no seat chosen yet the refund button starts disabled.
        assertFalse(button.isEnabled)

        // Polls until the button's text equals the expected label, since the label changes only
        // after each toggle is handled.
        fun shows(label: String) = waitFor { text(activity, R.id.refundButton) == label }
        // One seat chosen gives the singular label.
        tap(0)
        assertTrue(shows(activity.getString(R.string.ticket_refund_one)))
        // Two seats give the form for two to four, filled with the count "2".
        tap(1)
        assertTrue(shows(activity.getString(R.string.ticket_refund_from_two_to_four, "2")))
        // Toggling both off brings the count back to 0: the plain label returns and the button is
        // disabled again.
        tap(0); tap(1)
        assertTrue(shows(activity.getString(R.string.ticket_refund)) && !button.isEnabled)

        // Choosing only the second seat refunds one of the two, so the ticket should end with one
        // seat.
        tap(1)
        assertTrue(waitFor { button.isEnabled })
        button.performClick()
        assertTrue(waitScreen<TicketRefundSuccessFragment>(activity))
        // The success screen names the film of the refunded ticket.
        assertTrue(text(activity, R.id.descriptionMovie).contains("Останній маяк"))
        // The id is read from the stored tickets so the same ticket can be looked up after the
        // reload.
        val transactionId = Injector.modelComponent().ticketsDataModel().getActualTickets().first()!!.transactionId!!
        // Requires a ticket load after the refund call: with operations ["tickets",
        // "returnTickets", "tickets"] the last "tickets" is at 2, after "returnTickets" at 1.
        assertTrue(waitFor { server.operations().let { it.lastIndexOf("tickets") > it.indexOf("returnTickets") } })
        // After that reload the stored ticket has 2 − 1 = 1 seat.
        assertTrue(waitFor { Injector.modelComponent().ticketsDataModel().getTicket(transactionId)!!.seats.size == 1 })
    }
}

class RefundWindowTest : AppTest() {

    @Test
    fun `refund window - refused from 30 minutes before the start, by the app and by the server`() {
        // A fixed start keeps these cutoff checks independent of the clock; the first argument of
        // canRefundTicket is the moment of asking, the second the start.
        val start = LocalDateTime.of(2030, 5, 10, 19, 0)
        assertTrue(ShowTimeUtils.canRefundTicket(start.minusHours(3), start))
        // 31 minutes before is still allowed while exactly 30 is not, so a refund is open only
        // while more than 30 minutes remain.
        assertTrue(ShowTimeUtils.canRefundTicket(start.minusMinutes(31), start))
        assertFalse(ShowTimeUtils.canRefundTicket(start.minusMinutes(30), start))
        assertFalse(ShowTimeUtils.canRefundTicket(start.minusMinutes(10), start))
        // Once the show has started it stays refused.
        assertFalse(ShowTimeUtils.canRefundTicket(start.plusMinutes(5), start))

        // The list was loaded the day before; meanwhile the show comes within 30 minutes.
        val (activity, list) = openTickets()
        val stored = Injector.modelComponent().ticketsDataModel().getActualTickets().first()!!
        // Both ids are kept now: the showtime id to move the show on the server, the transaction
        // id to find the ticket after the list is loaded again.
        val (transactionId, showtimeId) = stored.transactionId!! to stored.showtimeId!!
        list.getChildAt(0).performClick()
        assertTrue(waitScreen<TicketDetailFragment>(activity))
        // The show is moved to 20 minutes from now only after the details were opened, so the app
        // still holds the old start and offers the refund; 20 minutes is inside the cutoff, so the
        // attempt must be refused.
        server.moveShowtime(showtimeId, System.currentTimeMillis() + 20 * 60_000)
        v(activity, R.id.refundTicketButton).performClick()
        assertTrue(waitScreen<TicketRefundFragment>(activity))
        val seats = v(activity, R.id.ticketsLayout) as RecyclerView
        assertTrue(waitFor { seats.childCount == 2 })
        seats.getChildAt(0).performClick()
        // Pause so the seat selection has enabled the button before it is pressed.
        waitFor(200) { false }
        v(activity, R.id.refundButton).performClick()
        // The refusal comes as a dialog whose message is return_tickets_dialog_message.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.return_tickets_dialog_message),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No success screen follows; the app stays on the refund screen.
        assertTrue(screen(activity) is TicketRefundFragment)

        // Loaded again, the ticket's details no longer offer the refund.
        latestDialog().dismiss()
        // Three steps back, through details, list and drawer, leave the tickets screen so that
        // opening it again loads the tickets anew.
        activity.onBackPressed()
        assertTrue(waitScreen<TicketDetailFragment>(activity))
        activity.onBackPressed()
        assertTrue(waitScreen<TicketsFragment>(activity))
        activity.onBackPressed()
        assertTrue(waitScreen<MainProfileDrawerFragment>(activity))
        openFromDrawer(activity, R.id.nav_item_tickets)
        // The reloaded ticket must carry the moved start, now plus 20 minutes, which lies before
        // now plus 30; the old start, refundable earlier, did not.
        val soon = System.currentTimeMillis() + 30 * 60_000
        assertTrue(waitFor { Injector.modelComponent().ticketsDataModel().getTicket(transactionId)!!.movieDate!!.time < soon })
        assertTrue(waitScreen<TicketsFragment>(activity))
        val reloaded = v(activity, R.id.ticketsList) as RecyclerView
        // The moved show is still upcoming, so the list keeps its one ticket.
        assertTrue(waitFor { reloaded.childCount == 1 })
        reloaded.getChildAt(0).performClick()
        assertTrue(waitScreen<TicketDetailFragment>(activity))
        // With under 30 minutes left the details no longer show the refund button at all.
        assertTrue(waitFor { v(activity, R.id.refundTicketButton).visibility == View.GONE })
    }
}
