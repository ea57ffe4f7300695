/*
 * Drives the app's sign-up, log-in, password-restore, fingerprint and log-out journeys end to end
 * under Robolectric. Each test starts from onboarding or a demo log-in and acts on views by their
 * ids. After the UI steps, each journey checks the outcome on both sides: the token and choices
 * kept by the app's auth data model, and what the test server recorded or now answers. Server
 * answers arrive asynchronously, so checks that follow a network-bound click poll with waitFor
 * instead of asserting at once. J05 also changes the JVM-wide Security provider list and removes
 * its entry again in a finally block.
 */
package com.solvonia.app.access

import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayFragment
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayInputFragment
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeFragment
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeInputFragment
import com.solvonia.app.presentation.scene.auth.email.AuthEmailFragment
import com.solvonia.app.presentation.scene.auth.email.AuthEmailInputFragment
import com.solvonia.app.presentation.scene.auth.gender.AuthGenderFragment
import com.solvonia.app.presentation.scene.auth.name.AuthNameFragment
import com.solvonia.app.presentation.scene.auth.name.AuthNameInputFragment
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordFragment
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordInputFragment
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneFragment
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneInputFragment
import com.solvonia.app.presentation.scene.auth.selectTheater.SelectTheaterFragment
import com.solvonia.app.presentation.scene.auth.success.AuthSuccessFragment
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.presentation.scene.login.fingerprint.FingerprintDialog
import com.solvonia.app.presentation.scene.login.fingerprint.FingerprintView
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordByEmailFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordByPhoneCodeVerificationFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordByPhoneFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordCongratulationEmailFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordCongratulationPhoneFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordSwitchFragment
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import java.security.Security
import java.time.Duration
import java.util.Calendar

class AccessTest : AccessTestBase() {

    /**
     * A back press from the name step returns to the account choice instead of leaving the app,
     * and the log-in path is reached from that same screen.
     */
    @Test
    fun `J01 a new user chooses between log-in and registration`() {
        startOnboarding()
        click(R.id.registerButton)
        on<AuthNameFragment>()
        activity.onBackPressed()
        on<AuthAccountFragment>()
        click(R.id.loginButton)
        on<LoginFragment>()
    }

    /**
     * Walks every wizard step. At most input steps it first provokes the refusal, from a local
     * check or a server answer, and then enters a value that passes, so both outcomes of those
     * steps run in one test.
     */
    @Test
    fun `J02 the registration wizard creates the user on the server and keeps its token`() {
        startOnboarding()
        click(R.id.registerButton)
        on<AuthNameFragment>()
        click(R.id.addNameButton)
        on<AuthNameInputFragment>()
        // A single letter padded with spaces must be refused on the keyboard's done action. The
        // accepted name below keeps its padding, and the final check trims firstName, so that
        // check holds whether or not the app trims.
        type(R.id.nameEditText, " О ")
        done(R.id.nameEditText)
        assertEquals(string(R.string.auth_name_input_error), errorOf(R.id.nameEditTextLayout))
        type(R.id.nameEditText, "  Олена ")
        assertTrue(enabled(R.id.submitButton))
        click(R.id.submitButton)

        on<AuthGenderFragment>()
        click(R.id.illustrationFemale)
        on<AuthPhoneFragment>()
        click(R.id.addPhoneButton)
        on<AuthPhoneInputFragment>()
        // The field takes the number without its 380 prefix. The demo account's number must make
        // the server answer that the phone already exists, and that answer also reveals the log-in
        // button.
        type(R.id.phoneEditText, DEMO_PHONE.removePrefix("380"))
        assertTrue(enabled(R.id.submitButton))
        click(R.id.submitButton)
        assertTrue(waitFor { textOf(R.id.errorTextView) == string(R.string.auth_phone_input_error_is_exist) })
        assertEquals(View.VISIBLE, v<View>(R.id.loginButton).visibility)
        // A number not yet taken. The user read back from the server must carry it as
        // "+380931234567", with a plus before the full number.
        val phone = "380931234567"
        type(R.id.phoneEditText, phone.removePrefix("380"))
        assertTrue(enabled(R.id.submitButton))
        click(R.id.submitButton)

        on<AuthVerifyCodeFragment>()
        click(R.id.addCodeButton)
        on<AuthVerifyCodeInputFragment>()
        // The code is the one the test server recorded as sent. The wrong attempt types "1111"
        // when the real code is "0000" and "0000" otherwise, so the first try can never match by
        // chance.
        val code = server.lastSmsCode(phone)!!
        type(R.id.codeEditText, if (code == "0000") "1111" else "0000")
        click(R.id.submitButton)
        assertTrue(waitFor { errorOf(R.id.codeEditTextLayout) == string(R.string.auth_verify_code_input_error) })
        type(R.id.codeEditText, code)
        click(R.id.submitButton)

        on<AuthEmailFragment>()
        click(R.id.addEmailButton)
        on<AuthEmailInputFragment>()
        // This address is already taken on the server and must be refused before a free one is
        // accepted.
        type(R.id.emailEditText, "demo@example.com")
        click(R.id.submitButton)
        assertTrue(waitFor { errorOf(R.id.emailEditTextLayout) == string(R.string.auth_email_input_error_is_exist) })
        type(R.id.emailEditText, "olena@example.com")
        click(R.id.submitButton)

        on<AuthPasswordFragment>()
        click(R.id.addPasswordButton)
        on<AuthPasswordInputFragment>()
        type(R.id.passwordEditText, "Secret123")
        type(R.id.confirmPasswordEditText, "Secret123")
        assertTrue(enabled(R.id.submitButton))
        // Changing only the first field after both matched must disable submit again. Validation
        // runs after typing, hence the poll with a one-second limit and a message naming the
        // expectation.
        type(R.id.passwordEditText, "Secret999")
        assertTrue("a changed password no longer matches", waitFor(1000) { !v<View>(R.id.submitButton).isEnabled })
        type(R.id.passwordEditText, "Secret123")
        assertTrue(enabled(R.id.submitButton))
        click(R.id.submitButton)

        on<AuthBirthdayFragment>()
        click(R.id.addBDayButton)
        on<AuthBirthdayInputFragment>()
        // Calendar months are zero-based, so MARCH is passed as the constant; the same year, month
        // and day are compared against the server's user below.
        v<DatePicker>(R.id.datePicker).updateDate(1995, Calendar.MARCH, 5)
        click(R.id.submitButton)
        on<AuthSuccessFragment>()

        // The app holds the new user's token; the server knows the user under that token.
        val token = model.authDataModel().authToken()
        assertNotNull(token)
        // getUser is asked with the app's own token, so the assertions prove the server stored the
        // wizard's data under that token, not merely that the screens were shown.
        val user = model.userDataModel().getUser(token!!).blockingFirst()
        assertEquals("+$phone", user.phone)
        assertEquals("olena@example.com", user.email)
        // Name and gender are compared as one list so that a failure shows both values. Gender
        // goes through fromStringValue because user.gender holds the raw value.
        assertEquals(listOf("Олена", UserUIModel.Gender.FEMALE), listOf(user.firstName?.trim(), UserUIModel.Gender.fromStringValue(user.gender)))
        val birthday = Calendar.getInstance().apply { time = user.birthday!! }
        assertEquals(listOf(1995, Calendar.MARCH, 5), listOf(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH)))

        // Leaving the wizard: the theater choice opens main.
        click(R.id.successButton)
        on<SelectTheaterFragment>()
        // The theater list loads asynchronously, and two items must be present before the select
        // button is pressed.
        assertTrue(waitFor { v<RecyclerView>(R.id.rvTheaters).adapter!!.itemCount == 2 })
        click(R.id.btnSelect)
        on<MainProfileDrawerFragment>()
        // A non-empty theater button shows that main has loaded the chosen theater's name.
        assertTrue(waitFor { textOf(R.id.theaterButton).isNotEmpty() })
    }

    /**
     * Skipping from the name step bypasses the rest of the wizard. The chosen theater must then be
     * stored and shown by name.
     */
    @Test
    fun `J03 a skipped registration leads to the theater choice, which is stored and opens main`() {
        startOnboarding()
        click(R.id.registerButton)
        on<AuthNameFragment>()
        click(R.id.skipButton)
        on<SelectTheaterFragment>()
        val cities = v<RecyclerView>(R.id.rvCities)
        val theaters = v<RecyclerView>(R.id.rvTheaters)
        // Both lists fill asynchronously, and the scroll below needs the theater rows in place.
        assertTrue(waitFor { cities.adapter!!.itemCount == 2 && theaters.adapter!!.itemCount == 2 })
        // A swipe that brings Kyiv's second theater to the centre, where the snap helper finds it.
        waitFor { theaters.layoutManager!!.findViewByPosition(1) != null }
        val second = theaters.layoutManager!!.findViewByPosition(1)!!
        // Scrolls by the distance from the second row's centre to the list's centre. For example,
        // a row spanning 700 to 1100 in a 1080-wide list gives 900 − 540 = 360 pixels.
        theaters.scrollBy((second.left + second.right) / 2 - theaters.width / 2, 0)
        // The condition is never true, so this call only lets 300 ms pass, giving the snap time to
        // settle before the button reads the centred item.
        waitFor(300) { false }
        click(R.id.btnSelect)
        on<MainProfileDrawerFragment>()
        // The stored feed id must be the second Kyiv theater's, which proves that the centred
        // item, not the first one, was chosen.
        assertEquals("kiev-blockbuster", model.authDataModel().theaterFeedId())
        assertTrue(waitFor { textOf(R.id.theaterButton) == "Кіно Блокбастер" })
    }

    /**
     * Field errors come from local checks on the keyboard's next or done action, and the
     * wrong-password error comes from the server. No token may be stored until the right password
     * is given.
     */
    @Test
    fun `J04 log-in shows field errors and the server's refusal, then stores the token and opens main`() {
        startOnboarding()
        click(R.id.loginButton)
        on<LoginFragment>()
        // An empty login with the next action must show the login error. The password "123" below
        // must be refused in the same way on done.
        type(R.id.loginEditText, "")
        v<EditText>(R.id.loginEditText).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals(string(R.string.login_email_or_phone_input_error), errorOf(R.id.loginEditTextLayout))
        type(R.id.passwordEditText, "123")
        done(R.id.passwordEditText)
        assertEquals(string(R.string.login_password_input_error), errorOf(R.id.passwordEditTextLayout))

        type(R.id.loginEditText, DEMO_PHONE)
        type(R.id.passwordEditText, "Wrong1234")
        assertTrue(enabled(R.id.loginButton))
        click(R.id.loginButton)
        assertTrue(waitFor { errorOf(R.id.passwordEditTextLayout) == string(R.string.error_login__wrong_password) })
        // A refused log-in must leave no token behind.
        assertNull(model.authDataModel().authToken())

        type(R.id.passwordEditText, DEMO_PASSWORD)
        click(R.id.loginButton)
        on<MainProfileDrawerFragment>()
        assertNotNull(model.authDataModel().authToken())
        // A logged-in main shows the navigation menu, in contrast to the unregistered menu that
        // J07 checks after log-out.
        assertEquals(View.VISIBLE, v<View>(R.id.navigationMenu).visibility)
    }

    /**
     * Robolectric reports fingerprint hardware with one enrolled finger, and a key store provider
     * is added. The fingerprint icon must appear only while the login field holds the last saved
     * login.
     */
    @Test
    fun `J05 after a log-in, the same login offers the fingerprint, which fills the saved password`() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        // Security providers are JVM-wide, so the finally block removes the "AndroidKeyStore"
        // entry even when an assertion fails.
        Security.addProvider(DeviceKeyStore())
        try {
            logInAsDemo()
            // Log-out keeps the last login, which the log-in screen must then pre-fill.
            drawerRow(R.id.nav_item_logout)
            assertTrue(waitFor { v<View>(R.id.unregisteredMenu).visibility == View.VISIBLE })
            v<View>(R.id.unregisteredMenu).findViewById<View>(R.id.loginButton).performClick()
            on<LoginFragment>()

            val password = v<EditText>(R.id.passwordEditText)
            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-hand
            // icon. It counts as the fingerprint when it was built from ic_fingerprint.
            fun fingerprintShown() = shadowOf(password.compoundDrawables[2]!!).createdFromResId == R.drawable.ic_fingerprint
            val saved = textOf(R.id.loginEditText)
            assertEquals(model.authDataModel().lastLogin, saved)
            assertTrue(fingerprintShown())
            // A different login hides the icon, and restoring the saved login brings it back, so
            // the icon follows the field's text as it changes.
            type(R.id.loginEditText, "ivan@example.com")
            assertFalse(fingerprintShown())
            type(R.id.loginEditText, saved)
            assertTrue(fingerprintShown())

            // An ACTION_UP one pixel inside the right edge lands where the right-hand icon is
            // drawn, and that tap must open the fingerprint dialog found by its tag next.
            val x = password.right - 1f
            password.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1f, 0))
            assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag(FingerprintDialog.FRAGMENT_TAG)?.isResumed == true })
            // The shadow reports a successful scan. The saved password must then appear in the
            // field, and log-in must go on to main without another click.
            fingerprints.authenticationSucceeds()
            assertTrue(waitFor(2000) { password.text.toString() == DEMO_PASSWORD })
            on<MainProfileDrawerFragment>()
            assertNotNull(model.authDataModel().authToken())
            // The login button's delayed progress start comes after the screen has gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FingerprintView.SUCCESS_DELAY_MILLIS_LOGIN + 100))
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
    }

    /**
     * An unknown number must be refused by the server before the known number goes through the SMS
     * code step.
     */
    @Test
    fun `J06 a forgotten password is restored by phone with the SMS code, and an unknown phone is not found`() {
        startOnboarding()
        click(R.id.loginButton)
        on<LoginFragment>()
        click(R.id.forgetPasswordButton)
        on<RestorePasswordSwitchFragment>()
        click(R.id.restorePasswordByPhoneButton)
        on<RestorePasswordByPhoneFragment>()
        type(R.id.restorePhoneEditText, "380931112233")
        assertTrue(enabled(R.id.restoreByPhoneButton))
        click(R.id.restoreByPhoneButton)
        assertTrue(waitFor { errorOf(R.id.restorePhoneInputLayout) == string(R.string.exception_phone_not_found) })

        val phone = "380671234567"
        type(R.id.restorePhoneEditText, phone)
        click(R.id.restoreByPhoneButton)
        on<RestorePasswordByPhoneCodeVerificationFragment>()
        // The code is read from what the test server sent to that number.
        type(R.id.restoreCodeEditText, server.lastSmsCode(phone)!!)
        assertTrue(enabled(R.id.submitButton))
        click(R.id.submitButton)
        on<RestorePasswordCongratulationPhoneFragment>()
        // The server's newly issued password must log in through the data model with a non-empty
        // result, which shows that the restore changed the stored password.
        val newPassword = server.lastRestoredPassword(phone)!!
        assertTrue(model.authDataModel().login(phone, newPassword).blockingFirst().isNotEmpty())
    }

    /**
     * Only the server's record of a new password is checked here; unlike the phone path, no log-in
     * is tried with it.
     */
    @Test
    fun `J06 by e-mail, an unknown address is not found and a known one gets the new password`() {
        startOnboarding()
        click(R.id.loginButton)
        on<LoginFragment>()
        click(R.id.forgetPasswordButton)
        on<RestorePasswordSwitchFragment>()
        click(R.id.restorePasswordByEmailButton)
        on<RestorePasswordByEmailFragment>()
        type(R.id.restoreEmailEditText, "nobody@example.com")
        assertTrue(enabled(R.id.restoreByEmailButton))
        click(R.id.restoreByEmailButton)
        assertTrue(waitFor { errorOf(R.id.restoreEmailInputLayout) == string(R.string.exception_email_not_found) })
        type(R.id.restoreEmailEditText, "ivan@example.com")
        click(R.id.restoreByEmailButton)
        on<RestorePasswordCongratulationEmailFragment>()
        assertNotNull(server.lastRestoredPassword("ivan@example.com"))
    }

    /**
     * Log-out must reach the server, after which the old token can no longer read the user.
     */
    @Test
    fun `J07 log-out from the drawer clears the token, tells the server and shows the unregistered menu`() {
        logInAsDemo()
        val token = model.authDataModel().authToken()!!
        drawerRow(R.id.nav_item_logout)
        assertTrue(waitFor { "logout" in server.operations() })
        assertNull(model.authDataModel().authToken())
        assertTrue(waitFor { v<View>(R.id.unregisteredMenu).visibility == View.VISIBLE })
        assertEquals(View.GONE, v<View>(R.id.navigationMenu).visibility)
        // runCatching turns the expected error from the server call into a failed Result, so the
        // old token's rejection is asserted instead of thrown.
        assertTrue(runCatching { model.userDataModel().getUser(token).blockingFirst() }.isFailure)

        // Log-in asked for by the drawer goes back to that drawer (J04's other ending).
        val drawer = screen(activity)
        v<View>(R.id.unregisteredMenu).findViewById<View>(R.id.loginButton).performClick()
        on<LoginFragment>()
        // Only the password is typed: the login field must already hold the last login for the
        // button to become enabled.
        type(R.id.passwordEditText, DEMO_PASSWORD)
        assertTrue(enabled(R.id.loginButton))
        click(R.id.loginButton)
        on<MainProfileDrawerFragment>()
        // assertSame checks identity, so a freshly created drawer of the same class would fail
        // here.
        assertSame(drawer, screen(activity))
        assertTrue(waitFor { v<View>(R.id.navigationMenu).visibility == View.VISIBLE })
    }
}
