/*
 * Drives the last purchase steps through the whole app against the test server, with one seat in a
 * one-seat order. The first test checks that an expired 15-minute reservation is cancelled on the
 * server and that the film details screen returns. It reads the basket's private timer map so the
 * test does not wait out real time. The second test completes a free purchase with a promo code,
 * then checks the success screen, the server calls that follow it, the route intent and the
 * calendar permission request.
 */
package com.solvonia.app.buy

import android.Manifest
import android.widget.TextView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.model.domain.BasketDataModelImpl
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputFragment
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

/** J33 reservation timeout and J34 purchase confirmation. */
class ConfirmTest : AppTest() {

    /**
     * Waits for the promo-code step and returns the transaction held in its view model. The tests
     * use this both to reach that step and to get the transaction id.
     */
    private fun promoTransaction(activity: RootActivity) =
        (screen(activity).also { assertTrue(waitFor { screen(activity) is PurchasePromocodeFragment }) }
            .let { screen(activity) as PurchasePromocodeFragment }).viewModel.data().transaction!!

    @Test
    fun `J33 when the 15-minute reservation runs out the server's transaction is cancelled and the film details come back`() {
        val activity = openSeats("103", "kiev-blockbuster", Session("kiev-blockbuster-1", 1, "13:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        // The time is taken before buying, so it can bound the moment the expiry task was
        // scheduled from below.
        val created = System.currentTimeMillis()
        chooseAndBuy(activity, 1)
        val transaction = promoTransaction(activity)
        assertEquals("RESERVED", server.transactionStatus(transaction.id))

        // The basket's java.util.Timer holds the task for 15 minutes of wall-clock time, which
        // Robolectric's clock does not move: the test checks when it is due and lets it run now.
        val basket = BasketDataModelImpl.instance()!!
        // The task map is private, so it is reached by reflection. It is keyed by transaction id.
        @Suppress("UNCHECKED_CAST")
        val tasks = BasketDataModelImpl::class.java.getDeclaredField("mTasks").apply { isAccessible = true }.get(basket) as ConcurrentHashMap<String, TimerTask>
        // scheduledExecutionTime is the time java.util.TimerTask last planned to run, in
        // wall-clock milliseconds.
        val due = tasks[transaction.id]!!.scheduledExecutionTime()
        // The due time must fall 15 minutes after some moment between created and now, which shows
        // the reservation timer started during the purchase.
        assertTrue(due >= created + 15 * 60_000 && due <= System.currentTimeMillis() + 15 * 60_000)
        // The test runs the expiry itself, and then expects the screen to go back and the server
        // status to become CANCELLED.
        basket.cancelFirst()

        assertTrue(waitFor { screen(activity) is MovieDetailsFragment })
        assertTrue(waitFor { server.transactionStatus(transaction.id) == "CANCELLED" })
    }

    @Test
    fun `J34 the confirmation shows the first-purchase picture, reloads tickets and profile, asks for the calendar and routes to the cinema`() {
        // bought in Кіно Блокбастер (50.4876, 30.4973), which the film's link names; the home theater is another
        val activity = openSeats("103", "kiev-blockbuster", Session("kiev-blockbuster-1", 2, "13:00").begin, IVAN_PHONE, IVAN_PASSWORD)
        chooseAndBuy(activity, 1)
        promoTransaction(activity)
        view(activity, R.id.enterButton).performClick()
        assertTrue(waitFor { screen(activity) is PurchasePromocodeInputFragment })
        submitPromocode(activity, "FREE100")
        assertTrue(waitFor { screen(activity) is PurchasePromocodeFragment })
        // The operation count is noted before paying, so the check below looks only at calls made
        // after the payment click.
        val paid = server.operations().size
        view(activity, R.id.choosePaymentButton).performClick()
        assertTrue(waitFor { screen(activity) is PurchaseSucceedFragment })

        assertEquals("Квитки збережено в розділі «Мої квитки»", (view(activity, R.id.illustrationDescription) as TextView).text)
        // After a successful purchase the app must call checkout, then reload tickets and the
        // profile. Only the presence of these calls is checked, not their order.
        assertTrue(waitFor { server.operations().drop(paid).containsAll(listOf("checkout", "tickets", "me")) })

        // No map app on the phone: the route opens in the browser.
        view(activity, R.id.cinemaRoutLayout).performClick()
        // With no map app installed, the started intent is a browser URL built from the cinema's
        // coordinates.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.data?.toString() == "https://www.google.com/maps/dir/Current+Location/50.4876,30.4973" })

        view(activity, R.id.addCalendarLayout).performClick()
        // Adding to the calendar first asks for WRITE_CALENDAR, and the shadow activity records
        // that request.
        assertTrue(waitFor { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.WRITE_CALENDAR) == true })
    }
}
