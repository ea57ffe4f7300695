/*
 * Covers the session side of film details. It checks a theater's notice shown once, the time and
 * tag filters, the all-sessions list, logging in before seats open, and the age prompts. The tests
 * change the home theater through the theaters screen and drive the time bar with synthetic touch
 * events. Dialogs are read through ShadowDialog, and instances are compared to tell a new dialog
 * from one already seen. Several steps depend on state that outlives a screen: the saved filter,
 * the dismissed notice and the profile birthday.
 */
package com.solvonia.app.film

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.calendar.CalendarFragment
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterTagFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsFragment
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimePurchaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.SystemClock
import android.view.MotionEvent
import com.solvonia.app.presentation.base.view.rangeBar.RangeSeekBar
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.UserDataModel
import java.util.Date
import org.junit.Assert.assertFalse
import com.solvonia.app.presentation.scene.category_feed.theaters.MainFeedTheatersFragment
import org.robolectric.shadows.ShadowDialog

class FilmSessionsTest : AppTest() {

    @Test
    fun `J21 the theater's quarantine notice shows once, when the sessions open`() {
        val controller = launch()
        val activity = controller.get()
        logInFromStart(activity)
        // the user's home theater becomes Кіно Форум Львів, which has a notice
        view(activity, R.id.theaterButton).performClick()
        assertTrue(waitFor { screen(activity) is MainFeedTheatersFragment })
        (view(activity, R.id.citiesRecyclerView) as RecyclerView).smoothScrollToPosition(1)
        assertTrue(waitFor { (view(activity, R.id.theatersRecyclerView) as RecyclerView).adapter!!.itemCount == 1 })
        view(activity, R.id.buttonDone).performClick()
        assertTrue(waitFor { (view(activity, R.id.theaterButton) as TextView).text == "Кіно Форум Львів" })

        // followLink sends the film link to the running activity through the same controller.
        followLink(controller, "101")
        view(activity, R.id.chooseSession).performClick()
        // The notice appears when the sessions are opened, not when the details load.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("Карантинні обмеження", notice.findViewById<TextView>(R.id.title).text)
        notice.findViewById<View>(R.id.buttonPositive).performClick()
        assertFalse(notice.isShowing)

        followLink(controller, "102")
        view(activity, R.id.chooseSession).performClick()
        // The condition never holds, so this is a fixed one-second wait that lets pending work
        // run.
        waitFor(1000) { false }
        // The latest dialog is still the dismissed notice, so no second notice was created.
        assertTrue(ShadowDialog.getLatestDialog() === notice && !notice.isShowing)
    }

    /** Drags the time bar's left thumb to mark [index] (marks: open, 11:00, 12:00 … 25:00, open). */
    private fun dragSinceTo(bar: RangeSeekBar, index: Int) {
        // The touch coordinates must land on the bar's track, so its geometry is read from private
        // int fields.
        fun field(name: String) = RangeSeekBar::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(bar).toFloat()
        val y = field("lineTop") + field("progressHeight") / 2
        val from = field("lineLeft")
        // Seventeen marks give 16 equal steps. Index 2 lies two sixteenths along the track: one
        // starting at 40 and 320 wide gives 40 + 320 × 2 / 16 = 80.
        val to = from + field("lineWidth") * index / 16
        val t = SystemClock.uptimeMillis()
        // The down, move and up events share one down time and are 50 ms apart, so the bar reads
        // them as one drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0))
    }

    @Test
    fun `J20 the film's sessions filter by time and tag, all sessions list by date, a session tap logs in first, then opens seats`() {
        // Кіно Блокбастер shows the panda film in 2D at 10:00 and 13:00 and in 4DX at 10:00
        val activity = openFilm("103", "kiev-blockbuster")
        pickDate(activity, "Завтра")
        assertEquals(listOf("10:00", "10:00", "13:00"), sessionTimes(activity).sorted())

        view(activity, R.id.actionTimeFilter).performClick()
        assertTrue(waitFor { screen(activity) is CalendarFragment })
        // Mark 2 is 12:00, so only sessions from 12:00 on remain.
        dragSinceTo(view(activity, R.id.timeRangBar) as RangeSeekBar, 2)
        view(activity, R.id.saveDateFilter).performClick()
        assertTrue(waitFor { screen(activity) is MovieDetailsFragment })
        pickDate(activity, "Завтра")
        // The test also waits for the time-filter indicator to show.
        assertTrue(waitFor { sessionTimes(activity) == listOf("13:00") && view(activity, R.id.filterTimeEnable).visibility == View.VISIBLE })

        view(activity, R.id.actionTagFilter).performClick()
        assertTrue(waitFor { screen(activity) is FilterTagFragment })
        val chips = view(activity, R.id.recyclerView) as RecyclerView
        // The chips are bound asynchronously, so the test waits for the 4DX chip before clicking
        // it.
        assertTrue(waitFor { chips.children().any { it.findViewById<TextView>(R.id.chips).text == "4DX" } })
        chips.children().first { it.findViewById<TextView>(R.id.chips).text == "4DX" }.performClick()
        view(activity, R.id.chooseFilter).performClick()
        assertTrue(waitFor { screen(activity) is MovieDetailsFragment })
        // 4DX runs only at 10:00, before the time picked
        assertTrue(waitFor { view(activity, R.id.not_found_layout).isShown })
        view(activity, R.id.clearFiltersButton).performClick()
        pickDate(activity, "Завтра")
        // Clearing the filters brings back all three sessions for tomorrow.
        assertTrue(waitFor { sessionTimes(activity).sorted() == listOf("10:00", "10:00", "13:00") })

        view(activity, R.id.allSessions).performClick()
        assertTrue(waitFor { screen(activity) is AllSessionsFragment })
        val all = view(activity, R.id.allSessions) as RecyclerView
        assertTrue(waitFor { all.childCount > 0 })
        // a date header, then that day's sessions: today's still to come (after 06:00) under "Сьогодні", then tomorrow's
        val dated = all.boundRows().flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString().trim() }
            .filter { it == "Сьогодні" || it == "Завтра" || it.contains(":") }
        // Today's header shows only while sessions remain today, so either header may come first.
        assertTrue(dated.first() == "Сьогодні" || dated.first() == "Завтра")
        // Dropping everything before the tomorrow header isolates tomorrow's section whatever
        // today holds.
        assertEquals(listOf("Завтра", "10:00", "10:00", "13:00"), dated.dropWhile { it != "Завтра" }.take(4))
        all.children().first { it.findViewById<TextView>(R.id.sessionTime)?.text?.trim() == "13:00" }.performClick()
        // A logged-out tap leads to login; afterwards the details reload and the session must be
        // tapped again.
        logIn(activity)
        assertTrue(waitFor { detailsLoaded(activity) })
        pickDate(activity, "Завтра")
        tapSession(activity, "13:00")
        assertTrue(waitFor { screen(activity) is ShowTimePurchaseFragment })
    }

    @Test
    fun `J22 an age-limited film asks a user without a birthday for the age, yes opens seats, a too young user is blocked`() {
        val activity = openFilm("102")
        pickDate(activity, "Завтра")
        tapSession(activity, "18:00")
        // This user's profile has no birthday, so the age question is asked instead of a block.
        logIn(activity, "380671234567", "Ivan12345")
        assertTrue(waitFor { detailsLoaded(activity) })
        pickDate(activity, "Завтра")
        tapSession(activity, "18:00")
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Вам уже виповнилося 16?", ask.findViewById<TextView>(R.id.title).text)
        // Answering no closes the question and stays on the details screen.
        ask.findViewById<View>(R.id.noButton).performClick()
        waitFor(500) { false }
        assertTrue(screen(activity) is MovieDetailsFragment)
        tapSession(activity, "18:00")
        // The identity check makes sure a fresh question dialog is the one shown.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() !== ask && ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        assertTrue(waitFor { screen(activity) is ShowTimePurchaseFragment })

        // the user gives the profile a birthday ten years back (the profile screen's own call)
        var saved = false
        // The birthday is about ten years back, counting 365-day years, so the user is under 16.
        Injector.modelComponent().userDataModel()
            .updateProfile(UserDataModel.InputProfile(birthday = Date(System.currentTimeMillis() - 10 * 365L * 24 * 3600 * 1000)))
            .subscribe { saved = true }
        assertTrue(waitFor { saved })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { detailsLoaded(activity) })
        // The current dialog is remembered so the block dialog can be told apart from it.
        val asked = ShadowDialog.getLatestDialog()
        tapSession(activity, "18:00")
        assertTrue(waitFor { ShadowDialog.getLatestDialog() !== asked && ShadowDialog.getLatestDialog()?.isShowing == true })
        val blocked = ShadowDialog.getLatestDialog()
        assertEquals("Вам ще немає 16 років", blocked.findViewById<TextView>(R.id.tooYoungTitle).text)
        // Dismissing the block leaves the user on the details screen.
        blocked.findViewById<View>(R.id.okButton).performClick()
        waitFor(500) { false }
        assertTrue(screen(activity) is MovieDetailsFragment)
    }
}
