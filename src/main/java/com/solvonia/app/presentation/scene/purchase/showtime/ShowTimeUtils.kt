/*
 * Applies time rules for a show: tickets sell until 16 minutes after the start, and refunds stop
 * 30 minutes before it. shouldStartSellingTimeout offers a countdown once the sales cutoff is
 * near. The LocalDateTime checks take the current time as a parameter rather than reading a clock,
 * and minusGracePeriod shifts a java.util.Date.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import com.solvonia.app.presentation.utlis.Log
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

object ShowTimeUtils {
    private const val PURCHASE_GRACE_PERIOD_MINUTES = 16L
    private const val NO_REFUND_PERIOD_MINUTES = 30L

    /**
     * Example: a 20:00 start gives a 20:16 cutoff. At exactly 20:16, isBefore is false, so sales
     * are closed.
     */
    fun canBuyTickets(now: LocalDateTime, movieStart: LocalDateTime): Boolean {
        return now.isBefore(purchaseGracePeriod(movieStart))
    }

    /**
     * This method checks if we can refund tickets
     */
    fun canRefundTicket(now: LocalDateTime, movieStart: LocalDateTime): Boolean {
        // For a 20:00 start, refunds are allowed only before 19:30.
        return now.isBefore(movieStart.minusMinutes(NO_REFUND_PERIOD_MINUTES))
    }

    fun isMovieStarted(now: LocalDateTime, movieStart: LocalDateTime): Boolean {
        return now.isAfter(movieStart)
    }

    fun shouldStartSellingTimeout(now: LocalDateTime, movieStart: LocalDateTime, onTrue: ((Long) -> Unit)?): Boolean {
        Log.d("SellingTimeout shouldStartSellingTimeout")
        if (!canBuyTickets(now, movieStart)) return false
        val gracePeriodDuration = Duration.between(now, purchaseGracePeriod(movieStart))
        // toHours truncates, so any time left under three hours passes. Example: with now at 18:00
        // and a 20:00 start, 2h16m remain, toHours gives 2, and onTrue receives 8,160,000 ms.
        if (gracePeriodDuration.toHours() > 2) return false
        onTrue?.invoke(gracePeriodDuration.toMillis())
        return true
    }

    private fun purchaseGracePeriod(movieStart: LocalDateTime): LocalDateTime {
        return movieStart.plusMinutes(PURCHASE_GRACE_PERIOD_MINUTES)
    }

    fun minusGracePeriod(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Moves the date back 15 minutes using a calendar in the default time zone.
        calendar.add(Calendar.MINUTE, 15 * -1)
        return calendar.time
    }
}
