/*
 * Drives the info screens as a logged-in user and checks the intents they start, the dialogs they
 * show and the text they copy. Robolectric records started activities instead of running them, so
 * an action is followed by started(), after forgetStarted() has cleared what came before. Dialogs
 * are found as ShadowDialog's latest dialog, and the clipboard is read from the application's
 * ClipboardManager. The settings page is checked through its WebView shadow: the URL it loaded,
 * how its client handles links, and the error and retry path.
 */
package com.solvonia.app.more

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.buy.goTo
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.settings.pushSF.PushSettingsSFFragment
import com.solvonia.app.presentation.scene.support.SupportFragment
import com.solvonia.app.presentation.scene.theaters.TheatersFragment
import com.solvonia.app.presentation.scene.theaters.details.TheaterDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J52 theaters and their details, J53 support, J54 the notification settings page, J57 version info. */
class InfoScreensTest : AppTest() {

    private val clipboard get() = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * The first clip item's text, or null when nothing has been copied.
     */
    private fun clip() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

    /** Forgets the activities started so far, so the next [started] is the action's own. */
    private fun RootActivity.forgetStarted() = shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    /** Waits for the next activity the app starts. */
    private fun RootActivity.started(): Intent? =
        shadowOf(this).also { s -> waitFor { s.peekNextStartedActivity() != null } }.nextStartedActivity

    /** Presses a button of the dialog on screen (platform or AppCompat), once one shows. */
    private fun pressDialogButton(which: Int) {
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Both dialog classes have getButton but share no type that has it, hence one branch per
        // class; any other kind of dialog is left alone.
        when (val dialog: Dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
        }
    }

    /** The message of the dialog on screen, once one shows. */
    private fun dialogMessage(): String {
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // AlertDialog, platform or AppCompat, shows its message in the view with
        // android.R.id.message.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun `J52 theaters are listed by name and a theater's details offer photos, route, call, e-mail and copy`() {
        val activity = launchLoggedIn()
        openFromDrawer<TheatersFragment>(activity, R.id.nav_item_theaters)
        val list = activity.v(R.id.cinemaList) as RecyclerView
        // Three theaters from the server; after laidOut all three rows are attached, so the
        // children below give the names in order.
        assertTrue(waitFor { list.adapter?.itemCount == 3 })
        list.laidOut()
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        // The expected order is alphabetical by name, and the third row opened next is the IMAX
        // theater.
        assertEquals(listOf("Кіно Блокбастер", "Кіно Форум Львів", "Кінопалац IMAX"), names)
        list.getChildAt(2).performClick()
        assertTrue(waitFor { screen(activity) is TheaterDetailFragment && screen(activity)!!.view != null })

        assertEquals("Кінопалац IMAX", (activity.v(R.id.name) as TextView).text.toString())
        assertEquals("Київ, вул. Хрещатик, 1", (activity.v(R.id.location) as TextView).text.toString())
        // One position dot per photo, so both counts are 2.
        assertEquals(2, (activity.v(R.id.cinemaPhotoList) as RecyclerView).adapter!!.itemCount)
        assertEquals(2, (activity.v(R.id.photoPositionsLayout) as android.view.ViewGroup).childCount)

        activity.forgetStarted()
        activity.v(R.id.cinemaRoutLayout).performClick()
        // No map app resolves here, so the route opens the browser maps URL.
        assertEquals("https://www.google.com/maps/dir/Current+Location/50.4501,30.5234", activity.started()!!.data.toString())

        activity.v(R.id.cinemaCallLayout).performClick()
        val call = activity.started()!!
        assertEquals(Intent.ACTION_VIEW, call.action)
        // The number goes into a tel URI with ACTION_VIEW, spaces kept.
        assertEquals("tel:0 800 000 000", call.data.toString())

        activity.v(R.id.email).performClick()
        // E-mail asks first; the positive button sends an ACTION_SENDTO mailto intent.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val mail = activity.started()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@solvonia.app", mail.data.toString())

        // A long press on the address copies it as shown.
        activity.v(R.id.location).performLongClick()
        assertEquals("Київ, вул. Хрещатик, 1", clip())
    }

    @Test
    fun `J53 support's phone and e-mail open the dialler or mail or copy, and messenger links open`() {
        val activity = launchLoggedIn()
        openFromDrawer<SupportFragment>(activity, R.id.nav_item_support)
        activity.forgetStarted()

        activity.v(R.id.phoneSupport).performClick()
        // A tap shows the number in a dialog before dialling, while a long press copies it with no
        // dialog.
        assertEquals("0 800 000 000", dialogMessage())
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Uri.parse("tel:0 800 000 000"), activity.started()!!.data)
        activity.v(R.id.phoneSupport).performLongClick()
        assertEquals("0 800 000 000", clip())

        activity.v(R.id.emailSupport).performClick()
        // The negative button of the e-mail dialog copies the address instead of opening mail.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(waitFor { clip() == "support@solvonia.app" })
        waitFor(600) { false } // a second tap on the same row counts only after a pause
        activity.v(R.id.emailSupport).performClick()
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("mailto:support@solvonia.app", activity.started()!!.data.toString())

        activity.v(R.id.telegramTitle).performClick()
        assertEquals("https://t.me/ExampleCinemaSupportBot", activity.started()!!.data.toString())
        // No Viber app on this device: its page in the store opens instead.
        activity.v(R.id.imageViber).performClick()
        assertEquals(SupportFragment.VIBER_BROWSER, activity.started()!!.data.toString())
    }

    @Test
    fun `J54 the settings page loads with the user's card, handles its links, and retries after an error`() {
        val activity = launchLoggedIn()
        openFromDrawer<PushSettingsSFFragment>(activity, R.id.nav_item_settings)
        val webView = activity.v(R.id.pushSettingWebView) as WebView
        // The page URL carries the user's customer card as Base64; Base64.DEFAULT also appends a
        // newline, which goes into the URL with the rest.
        val card = Injector.modelComponent().userDataModel().getUser()!!.customerCard!!
        val page = "https://cloud.hello.cinema.example/profilecenter?cid=" +
            String(Base64.encode(card.toByteArray(), Base64.DEFAULT))
        // lastLoadedUrl shows the page was loaded with that card as soon as the screen opened.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // goTo reports whether the client took over the link; it is true for every case below.
        fun open(url: String) = goTo(webView, url)
        activity.forgetStarted()
        // mailto links and pages off the profile centre leave the WebView for another app, while
        // profile-centre links stay inside and start nothing.
        assertTrue(open("mailto:news@cinema.example"))
        assertEquals(Intent.ACTION_SENDTO, activity.started()!!.action)
        assertTrue(open("https://cinema.example/about/faq/push"))
        assertEquals("https://cinema.example/about/faq/push", activity.started()!!.data.toString())
        assertTrue("other links stay put", open("https://cloud.hello.cinema.example/profilecenter/other"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // A failed host lookup for the main page has to bring up the error layout.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", page)
        assertTrue(waitFor { activity.v(R.id.errorLayout).visibility == View.VISIBLE })
        // A blank page is loaded first so the wait below passes only once retry loads the card
        // page again.
        webView.loadUrl("about:blank")
        activity.v(R.id.retry).performClick()
        assertTrue(waitFor { shadowOf(webView).lastLoadedUrl == page })

        // The thank-you page ends the flow and returns to the main screen.
        assertTrue(open("https://cloud.hello.cinema.example/thankyou"))
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
    }

    @Test
    fun `J57 five quick taps on the drawer's bonus value show the version name and code`() {
        val activity = launchLoggedIn()
        val value = activity.v(R.id.nav_header_bonuses_value)
        // Five clicks in a row are far less than a second apart, so the counter fires once and the
        // dialog shows the version name and code.
        repeat(5) { value.performClick() }
        assertEquals("Версія 1.0 (збірка 1)", dialogMessage())
    }
}
