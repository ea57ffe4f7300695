package com.solvonia.app.profile

import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.presentation.scene.profile.email.ProfileEmailInputFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** E-mail and phone changes: each ends the session, so each logs in as its own user. */
class AccountChangeTest : AppTest() {

    @Test
    fun `J42 e-mail - an address in use is refused, a new one is saved, then log-out and log-in`() {
        val activity = openProfile()
        v(activity, R.id.profileEmailLayout).performClick()
        assertTrue(waitScreen<ProfileEmailInputFragment>(activity))
        type(activity, R.id.profileEmail, "ivan@example.com")
        v(activity, R.id.saveButton).performClick()
        // The description view shows the error in upper case, so the expected resource string is
        // upper-cased before comparing.
        assertTrue(waitFor { text(activity, R.id.description) == activity.getString(R.string.auth_email_input_error_is_exist).uppercase() })
        assertTrue(screen(activity) is ProfileEmailInputFragment)

        type(activity, R.id.profileEmail, "olena.new@example.com")
        v(activity, R.id.saveButton).performClick()
        // A saved e-mail ends the session, so the app lands on the login screen with no token
        // stored.
        assertTrue(waitScreen<LoginFragment>(activity))
        assertNull(Injector.modelComponent().authDataModel().authToken())
        // The phone is unchanged, so the demo credentials still log in and the server's profile
        // shows the new address.
        assertEquals("olena.new@example.com", serverProfile(DEMO_PHONE, DEMO_PASSWORD).get("email").asString)
    }

    @Test
    fun `J43 phone - invalid refused, SMS code from the server, then changed, log-out and log-in`() {
        val activity = openProfile(IVAN_PHONE, IVAN_PASSWORD)
        v(activity, R.id.profilePhoneLayout).performClick()
        assertTrue(waitScreen<ProfilePhoneFragment>(activity))
        type(activity, R.id.phoneEditText, "+38067123")
        // A number this short keeps the save button disabled; the test waits for that instead of
        // clicking.
        assertTrue(waitFor { !v(activity, R.id.saveButton).isEnabled })

        type(activity, R.id.phoneEditText, "+380931112244")
        // The result is ignored; the wait only lets the field's checks run before the click.
        waitFor(200) { false }
        v(activity, R.id.saveButton).performClick()
        assertTrue(waitScreen<ProfilePhoneVerifyFragment>(activity))
        val code = server.lastSmsCode("380931112244")
        assertNotNull(code)
        v(activity, R.id.enterCodeButton).performClick()
        assertTrue(waitScreen<ProfilePhoneVerifyInputFragment>(activity))
        type(activity, R.id.codeEditText, code!!)
        waitFor(200) { false }
        v(activity, R.id.saveButton).performClick()
        assertTrue(waitScreen<LoginFragment>(activity))
        assertNull(Injector.modelComponent().authDataModel().authToken())
        // After the change, only the new number logs in with Ivan's unchanged password and the old
        // number is refused.
        assertNotNull(serverToken("380931112244", IVAN_PASSWORD))
        assertNull(serverToken(IVAN_PHONE, IVAN_PASSWORD))
    }
}
