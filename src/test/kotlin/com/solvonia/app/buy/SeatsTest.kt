/*
 * Covers the seat screen on its way to an order: taken seats come from the server, Buy reserves
 * the seats, best-seat picks, the 10-seat limit, the lone-seat rule, the end of sales and 3D
 * glasses. Selection state is read from the seat screen's view model, so its saved selected
 * actions are what count as chosen. Prices are read from button labels, and reservations are
 * checked through the test server's transaction status.
 */
package com.solvonia.app.buy

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import android.widget.TextView

/** J23 choose seats and J24 3D glasses. */
class SeatsTest : com.solvonia.app.AppTest() {

    @Test
    fun `J23 the scheme shows the server's taken seats, and Buy reserves the chosen ones on the server`() {
        // The demo user's paid tickets (seed) are in this session: rows 5, seats 6 and 7.
        val session = Session("imax-kiev-2", 1, "18:00")
        // This session already holds the account's paid tickets, so the scheme must show those
        // seats as taken.
        val activity = openSeats("102", "imax-kiev", session.begin, IVAN_PHONE, IVAN_PASSWORD)
        // The id is the row followed by the seat padded to five digits, so "500006" is row 5, seat
        // 6.
        assertEquals("OCCUPIED", seats(activity)["500006"])
        assertEquals("OCCUPIED", seats(activity)["500007"])

        // The two seats are picked from free seats in one row, so they sit together without
        // leaving a gap.
        val chosen = freeSeatsInARow(activity, 2)
        chosen.forEach { tapSeat(activity, it) }
        val buy = view(activity, R.id.purchaseButton) as AppButton
        // Two seats at 150 make 300. The button only becomes visible once the selection is valid.
        assertTrue(waitFor { buy.text == "Оплатити 300 грн" && buy.visibility == View.VISIBLE })
        buy.performClick()

        // Ivan's bonuses cover no seat, so the order is created at once and the promo-code step follows.
        assertTrue(waitFor { screen(activity) is PurchasePromocodeFragment })
        // The transaction created by Buy is read from the promo-code step's view model.
        val transaction = (screen(activity) as PurchasePromocodeFragment).viewModel.data().transaction!!
        assertEquals("RESERVED", server.transactionStatus(transaction.id))
        // The order must reserve exactly the tapped seats, whatever order they are listed in.
        assertEquals(chosen.toSet(), transaction.seats.map { it.id }.toSet())
        assertEquals(session.id, transaction.showTimeId)
    }

    @Test
    fun `J23 best seats one then two, at most 10 seats, and a lone free seat between chosen ones is refused`() {
        val activity = openSeats("102", "kiev-blockbuster", Session("kiev-blockbuster-1", 2, "15:30").begin)
        // A seat counts as chosen when its saved action is SELECTED. Ids are returned, so the row
        // can be read from them.
        fun selected() = seatScreen(activity).viewModel.saveSelectedActions.values.filter { it.seatState == "SELECTED" }.map { it.id }
        val buy = view(activity, R.id.purchaseButton) as AppButton
        val best = view(activity, R.id.findBestPlaceButton)

        best.performClick()
        assertTrue(waitFor { selected().size == 1 })
        // The wait is longer than a second, so the second tap is not swallowed by the button's
        // one-tap-a-second limit.
        waitFor(1200) { false } // the button takes one tap a second
        best.performClick()
        assertTrue(waitFor { selected().size == 2 })
        // Dropping the five seat digits leaves the row, so a single distinct row means the two
        // best seats are in the same row.
        assertEquals(1, selected().map { it.dropLast(5) }.distinct().size) // side by side in one row

        // Eight more in another row make 10; an eleventh is not taken.
        val row = freeSeatsInARow(activity, 9)
        // Eight more seats after the two best make the limit of 10. Ten seats at 140 make 1400.
        row.take(8).forEach { tapSeat(activity, it) }
        assertTrue(waitFor { selected().size == 10 && buy.text == "Оплатити 1400 грн" })
        // An eleventh tap is ignored, and the count stays at 10.
        tapSeat(activity, row[8])
        assertEquals(10, selected().size)

        // Letting go of the fourth leaves it alone between chosen seats: refused until it is taken again.
        tapSeat(activity, row[3])
        // Releasing the fourth of the eight contiguous seats leaves it free between the third and
        // fifth. The alert shows and Buy hides.
        val alert = view(activity, R.id.alertNotifyText) as TextView
        assertTrue(waitFor { alert.text == "Не залишайте одне вільне місце між вибраними" && buy.visibility != View.VISIBLE })
        // Taking the seat again clears the alert and restores Buy with all 10 seats.
        tapSeat(activity, row[3])
        assertTrue(waitFor { alert.text.isEmpty() && buy.visibility == View.VISIBLE && selected().size == 10 })
    }

    @Test
    fun `J23 sales close 16 minutes after the start, its dialog shows and seats can no longer be chosen`() {
        // A session that starts in 30 minutes: the screen sets its timer for the end of sales.
        val session = Session("kiev-blockbuster-1", 3, "20:30")
        // Now is rounded down to a whole minute and then 30 minutes are added, so the session
        // starts in 30 minutes.
        val begin = java.util.Date((System.currentTimeMillis() / 60_000 + 30) * 60_000)
        // The server's showtime is moved to match, so the app's timer works from the same start.
        server.moveShowtime(session.id, begin.time)
        val activity = openSeats("102", "kiev-blockbuster", begin)
        assertEquals(null, dialogText())

        // The clock moves to the end of sales (30 + 16 minutes).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(47))
        // Idling the main looper for 47 minutes passes the end of sales, 30 + 16 = 46 minutes in,
        // so the timer fires.
        assertTrue(waitFor { dialogText() == "Час на вибір місць вичерпано" })
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        // Even after the dialog is dismissed, a tap on a free seat brings the dialog back.
        tapSeat(activity, freeSeatsInARow(activity, 1).single())
        assertTrue(waitFor { dialogText() == "Час на вибір місць вичерпано" })
        // The refused tap leaves no saved action at all.
        assertTrue(seatScreen(activity).viewModel.saveSelectedActions.isEmpty())
    }

    @Test
    fun `J24 3D glasses bought for one of two seats, the price follows and the order carries them`() {
        val activity = openSeats("101", "imax-kiev", Session("imax-kiev-1", 1, "14:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        freeSeatsInARow(activity, 2).forEach { tapSeat(activity, it) }
        val buy = view(activity, R.id.purchaseButton) as AppButton
        assertTrue(waitFor { buy.visibility == View.VISIBLE })
        buy.performClick()
        assertTrue(waitFor { screen(activity) is com.solvonia.app.presentation.scene.purchase.glasses.PurchaseGlassesFragment })

        val go = view(activity, R.id.continueButton) as AppButton
        // Two seats at 220 give 440 before glasses.
        assertEquals("Оплатити 440 грн", go.text)
        view(activity, R.id.purchaseGlassesButton).performClick()
        // Adding glasses takes one pair per seat: 2 × 40 = 80 more, making 520.
        assertTrue(waitFor { go.text == "Оплатити 520 грн" })
        view(activity, R.id.decButton).performClick()
        // One pair less gives 480, and decButton is disabled once a single pair is left.
        assertTrue(waitFor { go.text == "Оплатити 480 грн" && !view(activity, R.id.decButton).isEnabled })
        go.performClick()

        assertTrue(waitFor { screen(activity) is PurchasePromocodeFragment })
        val transaction = (screen(activity) as PurchasePromocodeFragment).viewModel.data().transaction!!
        // The order carries the glasses as one item.
        assertEquals(1, transaction.items.size)
        assertEquals("RESERVED", server.transactionStatus(transaction.id))
        assertTrue(waitFor { (view(activity, R.id.choosePaymentButton) as TextView).text == "Оплатити 480 грн" })
    }
}
