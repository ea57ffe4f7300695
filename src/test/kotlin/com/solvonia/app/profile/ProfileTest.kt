/*
 * Tests the profile screen's data, its photo upload and gender carousel, the secret word, the club
 * card barcode, and the input checks of the name, secret word and e-mail screens. openProfile logs
 * in, opens the profile from the drawer and waits for the server reload. The server's "me"
 * operations are counted before and after, so the user only acts once the profile has loaded. Each
 * result is checked twice: as the app shows it, and through serverProfile or the app's user model.
 */
package com.solvonia.app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.barcode.ClubCardFragment
import com.solvonia.app.presentation.scene.profile.email.ProfileEmailInputFragment
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment
import com.solvonia.app.presentation.scene.profile.name.ProfileNameFragment
import com.solvonia.app.presentation.scene.profile.secret_word.ProfileSecretWordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Logs in and opens the profile from the drawer. */
fun AppTest.openProfile(phone: String = AppTest.DEMO_PHONE, password: String = AppTest.DEMO_PASSWORD): RootActivity {
    val activity = logIn(phone, password)
    // The count before opening lets the wait below tell a new load from the login's own.
    val loads = AppTest.server.operations().count { it == "me" }
    openFromDrawer(activity, R.id.nav_item_profile)
    assertTrue(waitScreen<ProfileInfoFragment>(activity))
    // The profile reloads the user from the server when it opens; the user acts once that is shown.
    assertTrue(waitFor { AppTest.server.operations().count { it == "me" } > loads })
    // The result is ignored; this only gives the reloaded user time to reach the views.
    waitFor(500) { false }
    // At least one digit in the phone field shows the user's data has been bound.
    assertTrue(text(activity, R.id.profilePhone).any(Char::isDigit))
    return activity
}

class ProfileTest : AppTest() {

    @Test
    fun `J38 the profile shows the user's data and a photo from the gallery is uploaded`() {
        val activity = openProfile()
        assertEquals("Олена", text(activity, R.id.profileName))
        assertEquals("demo@example.com", text(activity, R.id.profileEmail))
        assertEquals(DEMO_PHONE, text(activity, R.id.profilePhone).filter(Char::isDigit))
        assertEquals("15.06.1992", text(activity, R.id.profileBirthday))

        v(activity, R.id.profilePhoto).performClick()
        // The second item of the photo dialog's list; what follows is a permission prompt and then
        // a pick intent.
        latestDialog().listView.performItemClick(null, 1, 1)
        waitFor(300) { false }
        answerPermissions(activity, grant = true)
        // The pick the app started, taken from Robolectric's record; it is null if no activity was
        // started for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(activity.cacheDir, "gallery.png")
        // A 640×480 black PNG in the cache directory serves as the picked photo.
        ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The picked file is returned as the result of the app's own pick intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(waitFor { "uploadPhoto" in server.operations() })
        // The server's avatar is no longer null once the upload is stored.
        assertTrue(waitFor { !serverProfile(DEMO_PHONE, DEMO_PASSWORD).get("avatar").isJsonNull })
    }

    @Test
    fun `J39 gender chosen in the carousel is saved on the server and shown back`() {
        val activity = openProfile()
        val genders = v(activity, R.id.profileGenderList) as RecyclerView
        // Scrolling the carousel to its first item selects MALE, which the app saves without a
        // save button.
        genders.smoothScrollToPosition(0)
        assertTrue(waitFor { serverProfile(DEMO_PHONE, DEMO_PASSWORD).get("gender").asString == "MALE" })
        // The app's stored user is updated too.
        assertEquals("MALE", Injector.modelComponent().userDataModel().getUser()!!.gender)
    }

    @Test
    fun `J44 secret word is saved on the server and shown back`() {
        val activity = openProfile()
        v(activity, R.id.profileSecretWordLayout).performClick()
        assertTrue(waitScreen<ProfileSecretWordFragment>(activity))
        // Spaces around the word are trimmed: the server keeps "попкорн", and the profile shows it
        // capitalised.
        type(activity, R.id.profileSecret, "  попкорн ")
        v(activity, R.id.saveButton).performClick()
        assertTrue(waitScreen<ProfileInfoFragment>(activity))
        assertTrue(waitFor { text(activity, R.id.profileSecretWord) == "Попкорн" })
        // The server keeps the secret word in the profile's password field.
        assertEquals("попкорн", serverProfile(DEMO_PHONE, DEMO_PASSWORD).get("password").asString)
    }

    @Test
    fun `J46 the club card shows the user's card number as an EAN-13 barcode`() {
        val activity = logIn()
        openFromDrawer(activity, R.id.nav_item_club_card)
        assertTrue(waitScreen<ClubCardFragment>(activity))
        val card = serverProfile(DEMO_PHONE, DEMO_PASSWORD).get("customerCard").asString
        // The card number is shown split over three text views; joined, they must give 13 digits.
        val shown = text(activity, R.id.barCode1) + text(activity, R.id.barCode2) + text(activity, R.id.barCode3)
        assertEquals(13, shown.length)
        // The shown digits begin with the server's card number.
        assertTrue(shown.startsWith(card))
        val image = (v(activity, R.id.clubCard) as ImageView).drawable as BitmapDrawable
        // The barcode image decodes to exactly the digits shown.
        assertEquals(shown, decodeEan13(image.bitmap))
    }

    @Test
    fun `field checks - name over 1 character, secret word over 3, e-mail pattern`() {
        val activity = openProfile()
        // A refused value disables save. Pressing Done on the keyboard puts the given message on
        // the field's layout.
        fun refuses(field: Int, layout: Int, value: String, error: Int) {
            type(activity, field, value)
            assertTrue(value, waitFor { !v(activity, R.id.saveButton).isEnabled })
            (v(activity, field) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
            assertTrue(value, waitFor { (v(activity, layout) as TextInputLayout).error?.toString() == activity.getString(error) })
        }
        fun accepts(field: Int, value: String) {
            type(activity, field, value)
            assertTrue(value, waitFor { v(activity, R.id.saveButton).isEnabled })
        }
        v(activity, R.id.profileNameLayout).performClick()
        assertTrue(waitScreen<ProfileNameFragment>(activity))
        // Trimmed, "  Я  " is one character, which is refused; " Ян " trims to two and is
        // accepted.
        refuses(R.id.profileName, R.id.profileNameLayout, "  Я  ", R.string.profile_name_error)
        accepts(R.id.profileName, " Ян ")
        activity.onBackPressed()
        assertTrue(waitScreen<ProfileInfoFragment>(activity))

        v(activity, R.id.profileSecretWordLayout).performClick()
        assertTrue(waitScreen<ProfileSecretWordFragment>(activity))
        // Trimmed, " кін " is three characters, which is refused; "кіно" has four and is accepted.
        refuses(R.id.profileSecret, R.id.profileSecretLayout, " кін ", R.string.profile_secret_word_error)
        accepts(R.id.profileSecret, "кіно")
        activity.onBackPressed()
        assertTrue(waitScreen<ProfileInfoFragment>(activity))

        v(activity, R.id.profileEmailLayout).performClick()
        assertTrue(waitScreen<ProfileEmailInputFragment>(activity))
        // Refused addresses: no at sign, no dot after the domain, a one-letter ending, and a
        // space.
        for (bad in listOf("olena", "olena@example", "olena@example.c", "olena example@mail.com")) {
            refuses(R.id.profileEmail, R.id.profileEmailLayout, bad, R.string.auth_email_input_error)
        }
        // A two-letter ending after the dot is enough to enable save.
        accepts(R.id.profileEmail, "olena@example.co")
    }
}
