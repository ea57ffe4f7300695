/*
 * Tests changing a logged-in user's password from the profile. The current password is checked
 * first, then the new one and its confirmation, then an SMS code, after which the server must
 * accept only the new password. A second test runs each refusal of the new password and checks
 * that none of them reaches the SMS step. Typing is followed by a 200 ms pause before each click
 * so the screens' input checks have run.
 */
package com.solvonia.app.profile

import android.widget.EditText
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.profile.change_password.ChangePasswordFragment
import com.solvonia.app.presentation.scene.profile.change_password.CongratulationFragment
import com.solvonia.app.presentation.scene.profile.change_password.InputCodeFragment
import com.solvonia.app.presentation.scene.profile.change_password.InputPasswordFragment
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordTest : AppTest() {

    /** Profile → password row → the current password, checked by logging in again. */
    private fun openChangePassword(phone: String, password: String): RootActivity {
        val activity = openProfile(phone, password)
        v(activity, R.id.profilePasswordLayout).performClick()
        assertTrue(waitScreen<InputPasswordFragment>(activity))
        type(activity, R.id.passwordEditText, password)
        // The condition is never true, so this only lets 200 ms pass before the change button is
        // pressed.
        waitFor(200) { false }
        v(activity, R.id.changeButton).performClick()
        assertTrue(waitScreen<ChangePasswordFragment>(activity))
        return activity
    }

    /**
     * Fills both fields and pauses so that the submit button's enabled state reflects the new
     * values before it is read.
     */
    private fun RootActivity.enter(password: String, confirmation: String) {
        type(this, R.id.passwordEditText, password)
        type(this, R.id.confirmPasswordEditText, confirmation)
        waitFor(200) { false }
    }

    @Test
    fun `J45 password - current one checked, new one confirmed, SMS code, saved`() {
        val activity = openChangePassword(DEMO_PHONE, DEMO_PASSWORD)
        activity.enter("Kino2024", "Kino2024")
        v(activity, R.id.submitButton).performClick()
        assertTrue(waitScreen<InputCodeFragment>(activity))
        // The code is the one the test server recorded as sent to the demo number.
        type(activity, R.id.restoreCodeEditText, server.lastSmsCode(DEMO_PHONE)!!)
        waitFor(200) { false }
        v(activity, R.id.submitButton).performClick()
        assertTrue(waitScreen<CongratulationFragment>(activity))
        // The new password must now yield a server token, and the old one must not.
        assertNotNull(serverToken(DEMO_PHONE, "Kino2024"))
        assertNull(serverToken(DEMO_PHONE, DEMO_PASSWORD))
        v(activity, R.id.congratulationButton).performClick()
        assertTrue(waitScreen<ProfileInfoFragment>(activity))
    }

    @Test
    fun `password rules - wrong current one, short, unconfirmed and each checkValid refusal with its message`() {
        val activity = logInAndAskCurrent()
        val rules = activity.getString(R.string.auth_password_input_error_rules)
        // Five characters leave submit disabled, so this refusal happens before any click.
        activity.enter("Abc12", "Abc12")
        assertFalse(v(activity, R.id.submitButton).isEnabled)
        // Each pair passes the checks that enable submit, yet the click must end in the given
        // error on the password field while the screen stays put. So a mismatched confirmation is
        // reported on submit, not by disabling the button.
        for ((password, confirmation, message) in listOf(
            Triple("Abcdef12", "Abcdef13", activity.getString(R.string.auth_password_input_error_unconfirmed_pass)),
            Triple("abcdef12", "abcdef12", rules),   // no upper-case letter
            Triple("ABCDEF12", "ABCDEF12", rules),   // no lower-case letter
            Triple("Abcdefgh", "Abcdefgh", rules),   // no digit
            Triple("Abc-def12", "Abc-def12", rules), // a special character
            Triple("Abcdeж12", "Abcdeж12", rules),   // Cyrillic
            Triple("Abcdeff12", "Abcdeff12", rules), // two equal neighbours
        )) {
            activity.enter(password, confirmation)
            assertTrue(password, v(activity, R.id.submitButton).isEnabled)
            v(activity, R.id.submitButton).performClick()
            // A lambda, so each poll reads the field's current error.
            val error = { (v(activity, R.id.passwordEditText) as EditText).error?.toString() }
            assertTrue("$password: ${error()}", waitFor { error() == message })
            assertTrue(screen(activity) is ChangePasswordFragment)
        }
        // After every refusal no code request state exists, so none of the refused passwords led
        // to an SMS.
        assertNull("no SMS code asked for", (screen(activity) as ChangePasswordFragment).viewModel.sendCodeState())
    }

    /** Ivan's session: a wrong current password is refused, the right one opens the change screen. */
    private fun logInAndAskCurrent(): RootActivity {
        val activity = openProfile(IVAN_PHONE, IVAN_PASSWORD)
        v(activity, R.id.profilePasswordLayout).performClick()
        assertTrue(waitScreen<InputPasswordFragment>(activity))
        type(activity, R.id.passwordEditText, "Wrong1234")
        waitFor(200) { false }
        v(activity, R.id.changeButton).performClick()
        // The wrong current password must show an error on the layout while the screen does not
        // advance; the error's exact text is not checked.
        assertTrue(waitFor { (v(activity, R.id.passwordEditTextLayout) as com.google.android.material.textfield.TextInputLayout).error != null })
        assertTrue(screen(activity) is InputPasswordFragment)
        type(activity, R.id.passwordEditText, IVAN_PASSWORD)
        waitFor(200) { false }
        v(activity, R.id.changeButton).performClick()
        assertTrue(waitScreen<ChangePasswordFragment>(activity))
        return activity
    }
}
