/*
 * Edits the name and the birthday from the profile screen and checks two places: the value shown
 * back in the profile, and the same value as the server now holds it (read with serverProfile).
 * The birthday test also checks that a set birthday cannot be opened for editing a second time.
 */
package com.solvonia.app.profile

import android.widget.DatePicker
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.profile.birthday.ProfileBirthdayFragment
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment
import com.solvonia.app.presentation.scene.profile.name.ProfileNameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileEditTest : AppTest() {

    @Test
    fun `J40 the trimmed name is saved on the server and shown back`() {
        val activity = openProfile()
        v(activity, R.id.profileNameLayout).performClick()
        assertTrue(waitScreen<ProfileNameFragment>(activity))
        // The spaces around the name must be trimmed before saving, as the shown and stored
        // "Марія" prove.
        type(activity, R.id.profileName, "  Марія ")
        v(activity, R.id.saveButton).performClick()
        assertTrue(waitScreen<ProfileInfoFragment>(activity))
        assertTrue(waitFor { text(activity, R.id.profileName) == "Марія" })
        assertEquals("Марія", serverProfile(DEMO_PHONE, DEMO_PASSWORD).get("firstName").asString)
    }

    @Test
    fun `J41 the birthday is set once - saved on the server, shown back, then no longer editable`() {
        // Ivan has no birthday yet, so the row shows the "add" text.
        val activity = openProfile(IVAN_PHONE, IVAN_PASSWORD)
        assertEquals(activity.getString(R.string.profile_option_add), text(activity, R.id.profileBirthday))
        v(activity, R.id.profileBirthdayLayout).performClick()
        assertTrue(waitScreen<ProfileBirthdayFragment>(activity))
        (v(activity, R.id.birthday) as DatePicker).updateDate(1990, 4, 12)
        v(activity, R.id.saveButton).performClick()
        assertTrue(waitScreen<ProfileInfoFragment>(activity))
        assertTrue(waitFor { text(activity, R.id.profileBirthday) == "12.05.1990" })
        // Only the start is compared, so anything the server adds after the date does not matter.
        assertTrue(serverProfile(IVAN_PHONE, IVAN_PASSWORD).get("birthday").asString.startsWith("1990-05-12"))

        // A second tap on the row, half a second of waiting, and still the info screen: the
        // birthday no longer opens.
        v(activity, R.id.profileBirthdayLayout).performClick()
        waitFor(500) { false }
        assertTrue(screen(activity) is ProfileInfoFragment)
    }
}
