/*
 * Walks the birthday checklist's e-mail change as a logged-in user. The save button follows
 * whether the address is well formed, an address already in use is refused with an error on the
 * field, and a new address leads back to the checklist in an unconfirmed state. Each step waits
 * for the target fragment and its view before it touches that screen's ids, and the last step
 * shows that asking to confirm too early leads to the not-confirmed screen.
 */
package com.solvonia.app.more

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.input.EmailInputFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm.EmailNotConfirmFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The birthday checklist's e-mail steps (J49): its checks and error paths. */
class EmailStepsTest : AppTest() {

    @Test
    fun `a malformed or taken address is refused, a new one waits for confirmation, and an early check says not confirmed`() {
        val activity = launchLoggedIn()
        openFromDrawer<BirthdayTicketFragment>(activity, R.id.nav_item_birthday_ticket)
        assertTrue(waitFor { activity.v(R.id.changeEmailButton).isShown })
        activity.v(R.id.changeEmailButton).performClick()
        assertTrue(waitFor { screen(activity) is EmailInputFragment && screen(activity)!!.view != null })
        val field = activity.v(R.id.profileEmail) as EditText
        val save = activity.v(R.id.saveButton)

        field.setText("olena@example.c")
        // A one-letter top-level domain counts as malformed, so save turns off; the wait gives the
        // field up to 1000 ms to react.
        assertTrue(waitFor(1000) { !save.isEnabled })
        field.setText("ivan@example.com")
        assertTrue(waitFor { save.isEnabled })
        save.performClick()
        val layout = activity.v(R.id.profileEmailLayout) as TextInputLayout
        // The address in use is refused by the server only after save, and the refusal shows as
        // the TextInputLayout error on the field.
        assertTrue(waitFor { layout.error?.toString() == "Цей e-mail уже зареєстровано" })

        field.setText("olena@example.com")
        assertTrue(waitFor { save.isEnabled })
        save.performClick()
        // A free address returns to the checklist, which now offers confirmation and no longer
        // offers a change of address.
        assertTrue(waitFor { screen(activity) is BirthdayTicketFragment && screen(activity)!!.view != null })
        assertTrue(waitFor { activity.v(R.id.confirmEmailButton).isShown })
        assertEquals("olena@example.com", (activity.v(R.id.emailTextView) as TextView).text.toString())
        assertFalse(activity.v(R.id.changeEmailButton).isShown)

        activity.v(R.id.confirmEmailButton).performClick()
        assertTrue(waitFor { screen(activity) is ConfirmEmailFragment && screen(activity)!!.view != null })
        // Next is tapped before the address was confirmed, so the not-confirmed screen follows.
        activity.v(R.id.nextButton).performClick()
        assertTrue(waitFor { screen(activity) is EmailNotConfirmFragment })
    }
}
