/*
 * Drives a ticket purchase through the app's screens as helpers on AppTest. openSeats opens a
 * film's deep link and taps the wanted session. If the app asks, it logs in and answers the age
 * dialog, then returns the activity once the seat scheme has loaded. The seat helpers read the
 * purchase screen's view model to pick adjacent vacant seats, tap them where the scheme draws
 * them, and chooseAndBuy ends by tapping Buy. Times are computed in Kyiv's zone so that session
 * starts here match what the screens show.
 */
package com.solvonia.app.buy

import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.view.theaterScheme.SchemeView
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.presentation.scene.moviedetails.DateAdapter
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.scene.moviedetails.ShowTimePreviewAdapter
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimePurchaseFragment
import com.solvonia.app.presentation.utlis.extensions.mapToShowDate
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

// The buying tests' own helpers: they drive the app's screens as a user does (open a film by its
// pkapp link, pick a session, log in when the app asks, tap seats where the scheme draws them).

val KIEV: ZoneId = ZoneId.of("Europe/Kiev")

/** A seed session (hall + day from today + time), as the stand-in names it, and its start. */
class Session(val hallId: String, val day: Long, val time: String) {
    // Recomputed on each read from today's date in Kyiv plus day, so a run that crosses midnight
    // there sees the next day.
    val begin: Date get() = Date.from(LocalDate.now(KIEV).plusDays(day).atTime(LocalTime.parse(time)).atZone(KIEV).toInstant())
    // Joins the hall id, the date as eight digits without dashes and the time without its colon;
    // time "19:30" gives "<hall>-<yyyyMMdd>-1930".
    val id: String get() = "$hallId-" + LocalDate.now(KIEV).plusDays(day).toString().replace("-", "") + "-" + time.replace(":", "")
}

/** Views of the visible screen, depth first. */
fun AppTest.views(activity: RootActivity): List<View> {
    val out = ArrayList<View>()
    fun walk(v: View) {
        out += v
        // Pre-order: each group comes before its children, and children follow in index order.
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    // Leaves the list empty when no screen is shown or its view does not exist yet.
    screen(activity)?.view?.let(::walk)
    return out
}


/** The texts the user can see on the screen. */
fun AppTest.texts(activity: RootActivity): List<String> =
    views(activity).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** The message of the dialog on top, if one shows. */
fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Clicks the nearest view that listens for clicks, from [v] up. */
fun click(v: View) {
    var c: View = v
    // Climbs parents until one has a click listener; the view needs such an ancestor within the
    // view tree, because the cast fails above its root.
    while (!c.hasOnClickListeners()) c = c.parent as View
    c.performClick()
}

/**
 * Opens the film by its pkapp link, picks the day and taps the session that begins at [begin]
 * (in Kiev time); logs in when the app asks (a session tap without a token) and answers the age
 * question with yes. Ends on the seat scheme, loaded.
 */
fun AppTest.openSeats(
    movieId: String, theaterId: String, begin: Date,
    phone: String = AppTest.DEMO_PHONE, password: String = AppTest.DEMO_PASSWORD
): RootActivity {
    // The deep link names both film and theater, and the helper then waits for that film's details
    // screen.
    val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("pkapp://cinema/movie?movieId=$movieId&theaterId=$theaterId"))).get()
    // The label of the session's cinema-day tab, trimmed because tab texts are compared trimmed.
    val day = DateAdapter.prepareDate(begin.mapToShowDate(), activity).trim() // the tab of the session's cinema day
    // "HH:mm" in Kyiv time, the form the session rows show and are matched by.
    val time = java.text.SimpleDateFormat("HH:mm").apply { timeZone = java.util.TimeZone.getTimeZone(KIEV) }.format(begin)
    fun tapSession() {
        // Waits for the details screen and its day tab, then taps the tab.
        assertTrue(waitFor { screen(activity) is MovieDetailsFragment && texts(activity).any { it.trim() == day } })
        click(views(activity).first { it is TextView && it.text.trim() == day })
        val sessions = view(activity, R.id.sessions) as RecyclerView
        fun item() = (0 until sessions.childCount).map { sessions.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.sessionTime).text.trim() == time }
        val adapter = sessions.adapter as ShowTimePreviewAdapter
        // Waits until the adapter holds the session whose start equals begin exactly, then scrolls
        // to it so its row gets bound.
        assertTrue(waitFor { (0 until adapter.itemCount).any { adapter.getItemByPosition(it).timeBegin == begin } })
        sessions.scrollToPosition((0 until adapter.itemCount).first { adapter.getItemByPosition(it).timeBegin == begin })
        // Finds the row among the bound children by its shown time.
        assertTrue(waitFor { item() != null })
        item()!!.findViewById<View>(R.id.showTimePreviewImage).performClick()
        // Within three seconds, either the screen changes (to log-in or seats) or a dialog shows;
        // a showing dialog is answered with yes.
        waitFor(3000) { screen(activity) !is MovieDetailsFragment || ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.yesButton)?.performClick()
    }
    tapSession()
    // A tap without a token opens log-in; after logging in, the session tap is repeated from the
    // details screen.
    if (waitFor(3000) { screen(activity) is LoginFragment }) {
        logIn(activity, phone, password)
        tapSession()
    }
    assertTrue(waitFor { screen(activity) is ShowTimePurchaseFragment })
    // The scheme counts as loaded once its seats are known and its progress bar no longer shows.
    assertTrue(waitFor { seats(activity).isNotEmpty() && !view(activity, R.id.progressBarScheme).isShown })
    return activity
}

/**
 * Throws ClassCastException when the visible screen is not the purchase screen.
 */
fun AppTest.seatScreen(activity: RootActivity) = screen(activity) as ShowTimePurchaseFragment

/** The seats the scheme was drawn from: id to state. */
fun AppTest.seats(activity: RootActivity): Map<String, String> =
    runCatching { seatScreen(activity).viewModel.showTime.seats.associate { it.id to it.seatState.toString() } }.getOrDefault(emptyMap())

/** [n] free seats side by side in one row. */
fun AppTest.freeSeatsInARow(activity: RootActivity, n: Int): List<String> {
    val all = seatScreen(activity).viewModel.showTime.seats
    // Groups seats into rows in order of first appearance, sorts each row by x and takes windows
    // of n consecutive seats. For a row VACANT, taken, VACANT, VACANT with n = 2, the first
    // all-vacant window is the last two seats. Throws NoSuchElementException when no row has such
    // a window.
    return all.groupBy { it.row }.values.map { row -> row.sortedBy { it.x } }
        .flatMap { row -> row.windowed(n) }
        .first { w -> w.all { it.seatState == "VACANT" } }.map { it.id }
}

/** Taps a seat where the scheme draws it. */
fun AppTest.tapSeat(activity: RootActivity, seatId: String) {
    val scheme = view(activity, R.id.baseSchemeView) as SchemeView
    val seat = seatScreen(activity).viewModel.showTime.seats.first { it.id == seatId }
    // The matrix the scheme last drew with maps the hall's coordinates to the view's.
    val matrix = SchemeView::class.java.getDeclaredField("tempBaseMatrix").apply { isAccessible = true }.get(scheme) as Matrix
    // Maps the seat's hall coordinates into view coordinates with that matrix.
    val p = floatArrayOf(seat.x, seat.y).also { matrix.mapPoints(it) }
    val t = SystemClock.uptimeMillis()
    // Subtracts the view's scroll offset so the touch lands on the drawn seat; a down and an up 50
    // ms apart make a tap.
    scheme.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0] - scheme.scrollX, p[1] - scheme.scrollY, 0))
    scheme.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0] - scheme.scrollX, p[1] - scheme.scrollY, 0))
    // A pause so the scheme can register the selection before the next tap.
    waitFor(300) { false }
}

/** Taps [n] free seats side by side and Buy, as soon as Buy shows. */
fun AppTest.chooseAndBuy(activity: RootActivity, n: Int): List<String> {
    val chosen = freeSeatsInARow(activity, n)
    chosen.forEach { tapSeat(activity, it) }
    val buy = view(activity, R.id.purchaseButton)
    // Waits until Buy shows and the view model holds exactly n selected seats, so every tap has
    // taken effect.
    assertTrue(waitFor { buy.visibility == View.VISIBLE && (seatScreen(activity).viewModel.saveSelectedActions.size == n) })
    buy.performClick()
    return chosen
}

/** Types a code on the promo-code input screen and submits it. */
fun AppTest.submitPromocode(activity: RootActivity, code: String) {
    (view(activity, R.id.editText) as EditText).setText(code)
    // A pause so the typed code is taken in before submitting.
    waitFor(300) { false }
    view(activity, R.id.submitButton).performClick()
}

/** The WebView hands its client a link the page goes to, as it does on a redirect. */
fun goTo(webView: android.webkit.WebView, url: String): Boolean {
    // A main-frame GET redirect with no headers and no user gesture.
    val request = object : android.webkit.WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    // Asks the WebView's client directly; true means the client took over the link, so the WebView
    // does not load it.
    return org.robolectric.Shadows.shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
}
