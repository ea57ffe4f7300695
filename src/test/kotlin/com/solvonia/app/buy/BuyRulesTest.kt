/*
 * Checks the two pure rules behind seat selection without any screen: the seat-gap check in
 * SeatValidator and the sales-window arithmetic in ShowTimeUtils. Each case builds a fresh one-row
 * validator, so no selection or invalid-seat state carries from one assertion to the next. Seat
 * gaps are checked for plain rows and for 4DX rows, and the sales window is checked for buying,
 * for the start of the film and for arming the end-of-sales timer.
 */
package com.solvonia.app.buy

import com.solvonia.app.model.data.Seat
import com.solvonia.app.presentation.scene.purchase.showtime.SeatValidator
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimeUtils
import com.solvonia.app.presentation.utlis.extensions.ValidateSeat
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime

/** The rules the seat choice rests on: seat gaps (J23) and the sales window (J23). */
class BuyRulesTest : com.solvonia.app.AppTest() {

    /** One row of [n] seats; [states] maps seat numbers to OCCUPIED, the rest are VACANT. */
    private fun validator(technology: String, n: Int, occupied: Set<Int> = emptySet()) = SeatValidator().apply {
        // The scheme has to be set before validation, because every chosen seat is matched against
        // it by id and state.
        setScheme(RealmList<Seat>().apply {
            for (i in 1..n) add(Seat().apply {
                // Ids are the row followed by the seat padded to five digits, so seat 3 becomes
                // "100003". Seats are 36 apart on x, which keeps them in seat order.
                id = "1" + "%05d".format(i); row = "1"; seat = "$i"; x = i * 36f
                // Only the numbers in occupied start as taken, so a gap made of taken seats is not
                // a free gap.
                seatState = if (i in occupied) "OCCUPIED" else "VACANT"
            })
        })
        // The technology decides which gap rule applies, and the tests below show "4DX" behaving
        // differently from "2D".
        setTechnology(technology)
    }

    /**
     * Builds SELECTED seats whose ids, row and seat match the scheme built by validator, so each
     * chosen seat lands on a known scheme seat.
     */
    private fun chosen(vararg numbers: Int) = numbers.map { ValidateSeat("1" + "%05d".format(it), "1", "$it", "1", "SELECTED", 0) }

    /**
     * Runs the full check and then reads back the seats it marked invalid, sorted so the
     * comparison ignores the validator's order.
     */
    private fun invalid(v: SeatValidator, vararg numbers: Int): List<String> {
        v.validate(chosen(*numbers))
        // The seat numbers sort as strings, which matches numeric order here because every number
        // has one digit.
        return v.getAllInvalidSeat().map { it.seat }.sorted()
    }

    @Test
    fun `seat gaps - a lone free seat between chosen ones is refused, wider gaps, taken seats and row ends are not`() {
        // Choosing 3 and 5 leaves seat 4 as a lone free seat, so both sides of the gap are
        // reported as invalid.
        assertEquals(listOf("3", "5"), invalid(validator("2D", 8), 3, 5))
        assertFalse(validator("2D", 8).validateAll(chosen(3, 5)))
        assertTrue(validator("2D", 8).validateAll(chosen(3, 4)))
        assertTrue(validator("2D", 8).validateAll(chosen(3, 6)))
        // Seat 4 is already OCCUPIED here, so 3 and 5 leave no free gap and the choice passes.
        assertTrue(validator("2D", 8, occupied = setOf(4)).validateAll(chosen(3, 5)))
        // Seat 1 stays free alone at the row end, and that is allowed.
        assertTrue(validator("2D", 8).validateAll(chosen(2)))
        // A seat already marked invalid fails at once.
        assertFalse(validator("2D", 8).validateAll(listOf(ValidateSeat("100001", "1", "1", "1", "INVALID", 0))))
    }

    @Test
    fun `seat gaps in 4DX - rows go in blocks of 4, two chosen in a block's middle or a gap in a block are refused`() {
        // With blocks 1–4 and 5–8, choosing 2 and 3 takes the middle of a block, so both are
        // refused.
        assertEquals(listOf("2", "3"), invalid(validator("4DX", 8), 2, 3))
        // Seat 2 is left free inside the block between 1 and 3, so both chosen seats are refused.
        assertEquals(listOf("1", "3"), invalid(validator("4DX", 8), 1, 3))
        assertTrue(validator("4DX", 8).validateAll(chosen(1, 2)))
        assertTrue(validator("4DX", 8).validateAll(chosen(1, 2, 3, 4)))
        // A gap across two blocks (4 | 5 | 6) is allowed in 4DX, not elsewhere.
        assertTrue(validator("4DX", 8).validateAll(chosen(4, 6)))
        // In 2D the same choice of 4 and 6 leaves seat 5 alone and is refused.
        assertFalse(validator("2D", 8).validateAll(chosen(4, 6)))
    }

    @Test
    fun `sales window - open until 16 minutes after the start, a timer only within about 3 hours of that`() {
        val start = LocalDateTime.of(2026, 3, 10, 19, 0)
        assertTrue(ShowTimeUtils.canBuyTickets(start.minusDays(1), start))
        // At 15 minutes 59 seconds after the start, buying is still allowed.
        assertTrue(ShowTimeUtils.canBuyTickets(start.plusMinutes(15).plusSeconds(59), start))
        // At exactly 16 minutes after the start, sales are closed.
        assertFalse(ShowTimeUtils.canBuyTickets(start.plusMinutes(16), start))
        // At the start time itself the film does not yet count as started. One second later it
        // does.
        assertFalse(ShowTimeUtils.isMovieStarted(start, start))
        assertTrue(ShowTimeUtils.isMovieStarted(start.plusSeconds(1), start))

        var timeout: Long? = null
        assertTrue(ShowTimeUtils.shouldStartSellingTimeout(start.minusHours(2), start) { timeout = it })
        // Two hours before the start, the end of sales is 2 h + 16 min away: 136 minutes, which is
        // 8,160,000 ms.
        assertEquals((2 * 60 + 16) * 60_000L, timeout)
        timeout = null
        // Here the end of sales is exactly 3 hours away, which is already too early to arm the
        // timer.
        assertFalse(ShowTimeUtils.shouldStartSellingTimeout(start.minusHours(2).minusMinutes(44), start) { timeout = it })
        assertFalse(ShowTimeUtils.shouldStartSellingTimeout(start.plusMinutes(16), start) { timeout = it })
        // Neither refused case may call the callback, so timeout stays null.
        assertNull(timeout)
    }
}
