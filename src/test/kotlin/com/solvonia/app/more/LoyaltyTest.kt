/*
 * These tests check the loyalty screens end to end: they log in through the UI, open each screen
 * from the drawer, and read what the user sees. The rows are bound by each list's own adapter
 * rather than by layout, so rows off screen can be checked too. The birthday flow runs through the
 * profile and e-mail screens and back, with the test server confirming the e-mail on its side
 * between the steps.
 */
package com.solvonia.app.more

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailFragment
import com.solvonia.app.presentation.scene.bonuses.BonusesFragment
import com.solvonia.app.presentation.scene.profile.birthday.ProfileBirthdayFragment
import com.solvonia.app.presentation.scene.promo.PromosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** J47 bonuses, J48 promos, J49 the birthday promo code. */
class LoyaltyTest : AppTest() {

    /** Row [position] of [list], made and bound by the list's own adapter. */
    private fun row(list: RecyclerView, position: Int): View {
        // The view type comes from the position, so rows of any type are created with their
        // matching holder.
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        // Binding straight through the adapter does not depend on the list having been laid out.
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Reads a text view's text under this row or screen view as a plain string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `J47 bonuses show the balance and the home theater's rewards, those within it available`() {
        // The default demo account, whose balance is 5000.
        val activity = launchLoggedIn()
        openFromDrawer<BonusesFragment>(activity, R.id.nav_item_bonuses)
        val toolbar = activity.v(R.id.toolbar) as Toolbar
        // The balance loads asynchronously, so the test waits for the title and does not read it
        // at once.
        assertTrue(waitFor { toolbar.title == "Бонуси: 5000" })
        val list = activity.v(R.id.bonusRecyclerView) as RecyclerView
        // The rows arrive after the fragment's view exists, so the test waits for the count.
        assertTrue(waitFor { list.adapter!!.itemCount == 5 })
        val tabs = activity.v(R.id.sliding_tabs) as TabLayout
        assertEquals(listOf("Доступні", "Недоступні"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The available tab is selected when the screen opens.
        assertEquals(0, tabs.selectedTabPosition)
        // Cheapest first; every reward is within 5000, so each card offers its details.
        val first = row(list, 0)
        assertEquals("600 бонусів", first.text(R.id.cost))
        // An affordable card shows its details and hides the not-available label; this is the
        // opposite of the out-of-reach case.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.details).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.notAvailableLabel).visibility)
        // The third row's cost text carries a prefix that the first row's lacks.
        assertEquals("Квиток за 1500 бонусів", row(list, 2).text(R.id.cost))
    }

    @Test
    fun `J48 promos show the three VIP discounts`() {
        val activity = launchLoggedIn()
        openFromDrawer<PromosFragment>(activity, R.id.nav_item_promos)
        val list = activity.v(R.id.promosList) as RecyclerView
        // The promos are counted without waiting, so they must already be in the list once the
        // fragment has its view.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Знижка 50% на 2 VIP-місця", row(list, 0).text(R.id.promoTitle))
        assertEquals("Знижка 30% на 2 VIP-місця", row(list, 2).text(R.id.promoTitle))
        // With promos listed, the empty state is not shown.
        assertTrue(activity.v(R.id.emptyLayout).visibility != View.VISIBLE)
    }

    @Test
    fun `J49 the birthday code appears once the birthday is near and the e-mail confirmed, and copies`() {
        // This account starts with an unconfirmed e-mail and no birthday, so the checklist has
        // steps left.
        val activity = launchLoggedIn(IVAN_PHONE, IVAN_PASSWORD)
        openFromDrawer<BirthdayTicketFragment>(activity, R.id.nav_item_birthday_ticket)
        // Ivan's checklist: an e-mail to confirm, no birthday yet.
        assertTrue(waitFor { activity.v(R.id.confirmEmailButton).isShown })
        assertEquals("ivan@example.com", (activity.v(R.id.emailTextView) as TextView).text.toString())
        assertTrue(activity.v(R.id.addBirthdayButton).isShown)
        // Until the checklist is done, neither the code nor the change-email button is shown.
        assertFalse(activity.v(R.id.changeEmailButton).isShown || activity.v(R.id.congratulationCode).isShown)

        activity.v(R.id.addBirthdayButton).performClick()
        assertTrue(waitFor { screen(activity) is ProfileBirthdayFragment && screen(activity)!!.view != null })
        val today = LocalDate.now()
        (activity.v(R.id.birthday) as DatePicker).updateDate(today.year - 30, today.monthValue - 1, today.dayOfMonth)
        activity.v(R.id.saveButton).performClick()
        assertTrue(waitFor { screen(activity) is BirthdayTicketFragment && screen(activity)!!.view != null })
        assertTrue(waitFor { activity.v(R.id.birthdayTextView).isShown })

        // The profile updates are counted first, so the resend on the confirm screen shows up as
        // exactly one more.
        val updates = server.operations().count { it == "updateProfile" }
        activity.v(R.id.confirmEmailButton).performClick()
        assertTrue(waitFor { screen(activity) is ConfirmEmailFragment && screen(activity)!!.view != null })
        assertTrue("the confirmation letter is sent again", waitFor { server.operations().count { it == "updateProfile" } == updates + 1 })
        // The server marks the e-mail confirmed, as a click in the letter would, before the user
        // goes on.
        server.confirmEmail("ivan@example.com")
        activity.v(R.id.nextButton).performClick()
        assertTrue(waitFor { screen(activity) is BirthdayTicketFragment && screen(activity)!!.view != null })
        // With both conditions met, the code and change-email appear and the confirm button goes.
        assertTrue(waitFor { activity.v(R.id.congratulationCode).isShown && activity.v(R.id.changeEmailButton).isShown && !activity.v(R.id.confirmEmailButton).isShown })
        val code = (activity.v(R.id.congratulationCode) as TextView).text.toString()
        assertTrue(code, code.startsWith("BD"))

        activity.v(R.id.copyButton).performClick()
        assertTrue(waitFor { activity.v(R.id.copiedTextView).isShown })
        // The clipboard must hold exactly the code shown on screen.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
