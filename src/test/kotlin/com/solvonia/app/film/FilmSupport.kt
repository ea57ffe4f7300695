/*
 * Test helpers that drive the app's film flows. They open a film's details through a pkapp deep
 * link, either when the app launches or by handing the link to an activity that is already
 * running, and then wait until the details screen shows its description. Text checks walk the
 * current screen's view tree, so they read what a user sees; the session helpers instead read the
 * session list's adapter to find a row's index before scrolling to it. The date and session
 * pickers wait for the wanted row to be attached before they click, because a RecyclerView holds
 * only the rows it has laid out.
 */
package com.solvonia.app.film

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import org.junit.Assert.assertTrue
import com.solvonia.app.presentation.scene.moviedetails.ShowTimePreviewAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import org.robolectric.android.controller.ActivityController

/** The film's pkapp link, the form landing pages use. */
fun filmLink(id: String, theater: String? = null): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("pkapp://cinema/movie?movieId=$id" + (theater?.let { "&theaterId=$it" } ?: "")))

/** Starts the app with the film's link and waits for its details to load. */
fun AppTest.openFilm(id: String, theater: String? = null): RootActivity {
    // get() hands back the launched RootActivity; the assertion fails the test if the details
    // never load within waitFor's limit.
    val activity = launch(filmLink(id, theater)).get()
    assertTrue(waitFor { detailsLoaded(activity) })
    return activity
}

/** Hands the running app the film's link, as Android does for a link followed while it runs. */
fun AppTest.followLink(controller: ActivityController<RootActivity>, id: String, theater: String? = null) {
    // newIntent delivers the link to the existing activity instead of starting a new one, so this
    // path goes through onNewIntent; controller.get() is read again for the check.
    controller.newIntent(filmLink(id, theater))
    assertTrue(waitFor { detailsLoaded(controller.get()) })
}

/**
 * The details only count as loaded when MovieDetailsFragment is the current screen and its
 * description block is shown; isShown also needs every ancestor to be visible, so a half-built
 * screen does not count.
 */
fun AppTest.detailsLoaded(activity: RootActivity) =
    screen(activity) is MovieDetailsFragment && view(activity, R.id.descriptionLayout).isShown

/**
 * Depth-first and pre-order: the root comes first, then each child's subtree in child order, so
 * collected texts follow the layout order.
 */
fun views(root: View): List<View> {
    val out = mutableListOf<View>()
    fun walk(v: View) {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/**
 * Only visible TextViews count, Buttons and EditTexts included since they extend TextView, and
 * each text is trimmed so padding spaces never break a comparison.
 */
fun shownTexts(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString().trim() }

/**
 * The !! makes this fail at once when there is no current screen, and requireView throws when that
 * fragment has no view yet.
 */
fun AppTest.texts(activity: RootActivity) = shownTexts(screen(activity)!!.requireView())

/**
 * Waits for the main screen and the snackbar [text]. The snackbar may show, and a LONG one end,
 * before main does, so it counts once it has shown at any step of the wait.
 */
fun AppTest.waitForMainWith(activity: RootActivity, text: String): Boolean {
    var shown = false
    return waitFor {
        // It searches the whole window's decor view, because the snackbar is not inside the
        // fragment's view.
        shown = shown || shownTexts(activity.window.decorView).contains(text)
        shown && screen(activity) is com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
    }
}


/**
 * Only the rows attached now, in display order, which is fewer than the adapter's items when the
 * list scrolls.
 */
fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

/** Every row of the list's adapter, bound off screen: those the screen shows and those it doesn't. */
fun RecyclerView.boundRows(): List<View> = adapter!!.let { a ->
    (0 until a.itemCount).map { a.createViewHolder(this, a.getItemViewType(it)).also { h -> a.bindViewHolder(h, it) }.itemView }
}

/** Taps the date chip with [label] in the details' calendar strip. */
fun AppTest.pickDate(activity: RootActivity, label: String) {
    val calendar = view(activity, R.id.calendar) as RecyclerView
    // Chips are matched by their trimmed label; waiting first lets the strip bind its rows,
    // otherwise first() below would throw NoSuchElementException.
    assertTrue(waitFor { calendar.children().any { it.findViewById<TextView>(R.id.textView).text.trim() == label } })
    calendar.children().first { it.findViewById<TextView>(R.id.textView).text.trim() == label }.performClick()
    // Used as a pause: the condition never holds, so the wait runs to its 500 ms limit and its
    // result is ignored.
    waitFor(500) { false }
}

/** Start times of the sessions the details list for the picked date. */
fun AppTest.sessionTimes(activity: RootActivity): List<String> {
    val adapter = (view(activity, R.id.sessions) as RecyclerView).adapter as ShowTimePreviewAdapter
    // Each begin time is formatted as 24-hour HH:mm in the default locale, so a session starting
    // at 19:05 gives "19:05", the same text its row shows.
    return (0 until adapter.itemCount).map { SimpleDateFormat("HH:mm", Locale.getDefault()).format(adapter.getItemByPosition(it).timeBegin) }
}

/** Swipes the sessions strip to the session at [time] and taps its scheme. */
fun AppTest.tapSession(activity: RootActivity, time: String) {
    val list = view(activity, R.id.sessions) as RecyclerView
    assertTrue(waitFor { time in sessionTimes(activity) })
    // The adapter index of the time scrolls that row into place; the next wait is needed because
    // the row is attached only on a later layout pass.
    list.scrollToPosition(sessionTimes(activity).indexOf(time))
    assertTrue(waitFor { list.children().any { it.findViewById<TextView>(R.id.sessionTime).text.trim() == time } })
    list.children().first { it.findViewById<TextView>(R.id.sessionTime).text.trim() == time }
        .findViewById<View>(R.id.showTimePreviewImage).performClick()
}

/** From onboarding: log in with the phone and password, as a user does; ends on the main screen. */
fun AppTest.logInFromStart(activity: RootActivity, phone: String = AppTest.DEMO_PHONE, password: String = AppTest.DEMO_PASSWORD) {
    // Onboarding, then the account choice, then the login form: each wait makes sure the next view
    // id belongs to the screen just reached.
    assertTrue(waitFor { screen(activity) is com.solvonia.app.presentation.scene.auth.AuthFragment })
    view(activity, R.id.actionButton).performClick()
    assertTrue(waitFor { screen(activity) is com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment })
    view(activity, R.id.loginButton).performClick()
    logIn(activity, phone, password)
    assertTrue(waitFor { screen(activity) is com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment })
}
