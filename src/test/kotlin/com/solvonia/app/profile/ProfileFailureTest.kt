/*
 * Checks that a phone change the server refuses is rolled back: an error is shown on the code
 * step, and the locally stored user keeps the old phone. The demo user asks for Ivan's number,
 * which the server accepts as far as sending the SMS code and then refuses. The test then walks
 * back to the profile and checks that the screen and the server both still hold the demo number.
 */
package com.solvonia.app.profile

import android.widget.TextView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileFailureTest : AppTest() {

    @Test
    fun `a change the server refuses shows an error and the old value comes back`() {
        val activity = openProfile()
        v(activity, R.id.profilePhoneLayout).performClick()
        assertTrue(waitScreen<ProfilePhoneFragment>(activity))
        type(activity, R.id.phoneEditText, "+$IVAN_PHONE") // another user's number
        waitFor(200) { false }
        v(activity, R.id.saveButton).performClick()
        assertTrue(waitScreen<ProfilePhoneVerifyFragment>(activity))
        v(activity, R.id.enterCodeButton).performClick()
        assertTrue(waitScreen<ProfilePhoneVerifyInputFragment>(activity))
        // The code was sent to Ivan's number, so it is read from that record.
        type(activity, R.id.codeEditText, server.lastSmsCode(IVAN_PHONE)!!)
        waitFor(200) { false }
        v(activity, R.id.saveButton).performClick()
        // the server answers false: the stored user is restored and the step fails
        assertTrue(waitFor { text(activity, R.id.codeInputError).isNotEmpty() })
        // The local copy of the user is back to the demo phone with its plus sign.
        assertEquals("+$DEMO_PHONE", Injector.modelComponent().userDataModel().getUser()!!.phone)

        // Three back presses leave the code input, verify and phone screens in turn.
        activity.onBackPressed()
        activity.onBackPressed()
        activity.onBackPressed()
        assertTrue(waitScreen<ProfileInfoFragment>(activity))
        // Only digits are compared, so the profile's phone formatting does not matter.
        assertTrue(waitFor { text(activity, R.id.profilePhone).filter(Char::isDigit) == DEMO_PHONE })
        assertEquals("+$DEMO_PHONE", serverProfile(DEMO_PHONE, DEMO_PASSWORD).get("phone").asString)
    }
}
