package com.solvonia.app.profile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.EAN13Reader
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.view.AppNavigationDrawerLayout
import com.solvonia.app.presentation.scene.auth.AuthFragment
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import java.net.HttpURLConnection
import java.net.URL


/** A view of the visible screen. */
fun AppTest.v(activity: RootActivity, id: Int): View = screen(activity)!!.requireView().findViewById(id)

/**
 * Throws ClassCastException if the view is not a TextView.
 */
fun AppTest.text(activity: RootActivity, id: Int): String = (v(activity, id) as TextView).text.toString()

/**
 * setText fires the field's text watchers, as typing would.
 */
fun AppTest.type(activity: RootActivity, id: Int, value: String) = (v(activity, id) as EditText).setText(value)

/** Waits until the visible screen is a [T] with its view made. */
inline fun <reified T> AppTest.waitScreen(activity: RootActivity): Boolean =
    waitFor { val s = screen(activity); s != null && s is T && s.view != null }

/** Starts the app and logs in the way a user does: onboarding, account, login form. */
fun AppTest.logIn(phone: String = AppTest.DEMO_PHONE, password: String = AppTest.DEMO_PASSWORD): RootActivity {
    val activity = launch().get()
    // The onboarding screen comes first, and it asks for the notifications permission.
    assertTrue(waitScreen<AuthFragment>(activity))
    // The prompt is asked asynchronously, so the test waits for it before answering.
    assertTrue(waitFor { shadowOf(activity).lastRequestedPermission != null })
    answerPermissions(activity, grant = false) // the notifications prompt at start
    v(activity, R.id.actionButton).performClick()
    assertTrue(waitScreen<AuthAccountFragment>(activity))
    v(activity, R.id.loginButton).performClick()
    assertTrue(waitScreen<LoginFragment>(activity))
    type(activity, R.id.loginEditText, phone)
    type(activity, R.id.passwordEditText, password)
    // The wait's result is ignored: the click follows even if the button never became enabled, and
    // the drawer check below then fails.
    waitFor(1000) { v(activity, R.id.loginButton).isEnabled }
    v(activity, R.id.loginButton).performClick()
    assertTrue("drawer after login", waitScreen<MainProfileDrawerFragment>(activity))
    return activity
}

/**
 * Opens the drawer and taps its row [rowId]. Robolectric draws no frames, so each wait step does
 * what a frame does for the drawer (computeScroll moves its slide on).
 */
fun AppTest.openFromDrawer(activity: RootActivity, rowId: Int) {
    val drawer = v(activity, R.id.drawer_layout) as AppNavigationDrawerLayout
    drawer.close() // back from a screen, the drawer comes back as it was left
    assertTrue(waitFor { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) })
    waitFor(300) { false } // the slide's end is posted; reopening before it stops the new slide
    drawer.open()
    // Each poll calls computeScroll, which moves the opening slide on until the drawer counts as
    // open.
    assertTrue(waitFor { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) })
    // The row is looked up inside the drawer, because the screen below may have views with the
    // same id.
    drawer.findViewById<View>(rowId).performClick()
}

/** The user answers the app's last permission prompt; the answer comes back as Android delivers it. */
fun AppTest.answerPermissions(activity: Activity, grant: Boolean) {
    // Fails with a NullPointerException if the app has asked for no permission.
    val asked = shadowOf(activity).lastRequestedPermission!!
    // A grant is also recorded in the shadow application, so later permission checks agree with
    // the answer.
    if (grant) shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
    // Carries the names and results in the extras Android uses for a permission answer: one result
    // per name, all granted or all denied.
    val answer = Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) {
            if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        })
    // dispatchActivityResult is hidden, so it is called by reflection; the who prefix routes the
    // answer to the permission result callbacks and not to onActivityResult.
    Activity::class.java.getDeclaredMethod("dispatchActivityResult", String::class.java, Int::class.java,
        Int::class.java, Intent::class.java, String::class.java).apply { isAccessible = true }
        .invoke(activity, "@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer, "test")
    // The answer's handling may post more work; this short wait lets it run.
    waitFor(300) { false }
}

/** The dialog the app shows last (AppCompat's AlertDialog). */
fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

/** A call of the test's own to the server stand-in (as another client would make). */
fun AppTest.gql(query: String): JsonObject {
    // A plain HTTP POST outside the app's own client, so it shares none of the app's session
    // state.
    val c = URL(AppTest.server.baseUrl() + "graphql").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    // The body is the JSON object {"query": query}.
    c.outputStream.use { it.write(JsonObject().apply { addProperty("query", query) }.toString().toByteArray()) }
    // Reads the whole reply and parses it as a JSON object.
    return c.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
}

/** Logs in on the server as another client; null when the server refuses. */
fun AppTest.serverToken(login: String, password: String): String? =
    gql("mutation { login(login: \"$login\", password: \"$password\") }").getAsJsonObject("data")
        ?.get("login")?.takeIf { !it.isJsonNull }?.asString

/** The profile as the server holds it. */
fun AppTest.serverProfile(login: String, password: String): JsonObject =
    gql("{ me(authToken: \"${serverToken(login, password)}\") { firstName gender birthday email phone password avatar customerCard } }")
        .getAsJsonObject("data").getAsJsonObject("me")

/** The digits an EAN-13 barcode image holds. */
fun decodeEan13(bitmap: Bitmap): String {
    // getPixels fills one ARGB int per pixel, row by row, as RGBLuminanceSource expects.
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
    // The ZXing reader throws if it finds no EAN-13 code in the image.
    return EAN13Reader().decode(image).text
}

/** The device's calendar as the app reaches it (CalendarContract), with no accounts' calendars. */
class CalendarStandIn : ContentProvider() {
    companion object { val events = ArrayList<ContentValues>() }
    override fun onCreate() = true
    /**
     * Always an empty cursor, with the asked columns or none when projection is null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection ?: arrayOf())
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Only inserts whose path contains "events" are kept; any other insert still gets a Uri.
        if (uri.path!!.contains("events")) events += values!!
        // The new row's id is the count of kept events, so the first event gets 1.
        return Uri.withAppendedPath(uri, events.size.toString())
    }
    override fun getType(uri: Uri): String? = null
    /**
     * Nothing is stored for these to act on, so they report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
