/*
 * Drives the main feed for an account that has already logged in: cards for films, announcements
 * and tickets, a push counted in the drawer, changing theater, date, time and tag filters,
 * bonus-ticket filtering, search, and favouriting or dismissing announcements. loggedIn builds the
 * stored login state before launch, so every test starts on the drawer's feed. Cards and rows are
 * built straight from each list's adapter rather than read from laid-out children, so items
 * outside the visible area can be checked too. Results are checked in the views, in Realm and in
 * the test server's operation log.
 */
package com.solvonia.app.feed

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.repository.local.AuthService
import com.solvonia.app.model.service.firebase.MyFirebaseMessagingService
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.view.rangeBar.RangeSeekBar
import com.solvonia.app.presentation.scene.category_feed.calendar.CalendarFragment
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterTagFragment
import com.solvonia.app.presentation.scene.category_feed.search.FeedSearchFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.category_feed.theaters.MainFeedTheatersFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Calendar

/**
 * A returning user: logged in as LoginViewModel does (token, user and contact key stored), with
 * the status the drawer left behind, so the app opens on the drawer's feed.
 */
fun AppTest.loggedIn(): RootActivity {
    // Everything here runs synchronously through the model layer with blockingFirst, so the stored
    // state is complete before the activity launches.
    val model = Injector.modelComponent()
    // The token from logging in is needed to fetch the user in the next step.
    val token = model.authDataModel().login(AppTest.DEMO_PHONE, AppTest.DEMO_PASSWORD).blockingFirst()
    val user = model.userDataModel().getUser(token).blockingFirst()
    // The user is saved before the token and the status are set, so a screen that reads either
    // finds the user already stored.
    model.userDataModel().saveUser(user)
    model.authDataModel().setAuthToken(token)
    // The contact key is stored only when the user has a customer card.
    user.customerCard?.let { model.messageDataModel().setContactKey(it) }
    // With status MAIN and the token stored, launching skips log-in and opens the drawer.
    model.authDataModel().updateRegistrationStatus(AuthService.Status.MAIN)
    val activity = launch().get()
    assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
    return activity
}

class FeedTest : AppTest() {

    /**
     * The feed is the RecyclerView whose adapter holds all card types.
     */
    private fun RootActivity.feedList() = view(this, R.id.movieRecyclerView) as RecyclerView

    /** Card [position] of the feed, built and bound by the feed's own adapter. */
    private fun RootActivity.card(position: Int): View {
        // The holder is created and bound directly, without layout, so any position can be read
        // even if it is off screen.
        val list = feedList()
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * The adapter's view type for a position is compared with a layout id, so cards are grouped by
     * the layout they use.
     */
    private fun RootActivity.cards(layout: Int): List<View> =
        feedList().adapter!!.let { a -> (0 until a.itemCount).filter { a.getItemViewType(it) == layout }.map { card(it) } }

    /**
     * Reads a child TextView's text as a String, so it can be compared with plain strings.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Every row of a list, built and bound by the list's own adapter. */
    private fun RecyclerView.rows(): List<View> = adapter!!.let { a ->
        (0 until a.itemCount).map { position -> a.createViewHolder(this, a.getItemViewType(position)).also { a.bindViewHolder(it, position) }.itemView }
    }

    /**
     * A details screen counts as open for a film when its INITIAL_ARGS JSON contains that movieId.
     */
    private fun RootActivity.detailsOpen(movieId: String) = waitFor {
        (screen(this) as? MovieDetailsFragment)?.arguments?.getString("INITIAL_ARGS")?.contains("\"movieId\":\"$movieId\"") == true
    }

    /**
     * A set of film titles is used, because the tests compare which films show and not the order
     * of their cards.
     */
    private fun RootActivity.films() = cards(R.layout.item_category_feed_movie_card).map { it.text(R.id.title) }.toSet()

    /**
     * Both event times are 0, and metaState is 0. The return value is whether the bar took the
     * touch.
     */
    private fun RangeSeekBar.touch(action: Int, x: Float, y: Float) =
        onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /** Drags the left thumb (at the first mark) to mark [to] of [last], as a finger would. */
    private fun RangeSeekBar.dragLeftThumb(to: Int, last: Int) {
        // where a touch takes a thumb: the left one sits at the line's start, the right one at its end
        val hits = (0 until height step 2).flatMap { y -> (0 until width step 2).map { x -> x.toFloat() to y.toFloat() } }
            .filter { (x, y) -> touch(MotionEvent.ACTION_DOWN, x, y).also { if (it) touch(MotionEvent.ACTION_UP, x, y) } }
        // Every point on a 2-pixel grid is tried, and points that start a touch are thumb hits.
        // Each hit is released at once so the bar does not stay held.
        val y = hits.map { it.second }.average().toFloat()
        // The left thumb is found by averaging the hit x values in the left half of the bar.
        val start = hits.filter { it.first < width / 2 }.map { it.first }.average().toFloat()
        // The right thumb, at the line's end, is found the same way in the right half. The
        // distance between the two thumbs is the full scale.
        val end = hits.filter { it.first >= width / 2 }.map { it.first }.average().toFloat()
        touch(MotionEvent.ACTION_DOWN, start, y)
        // The finger moves to the chosen fraction of that distance. For to = 8 and last = 16 it
        // stops halfway along.
        touch(MotionEvent.ACTION_MOVE, start + (end - start) * to / last, y)
        touch(MotionEvent.ACTION_UP, start + (end - start) * to / last, y)
    }

    @Test
    fun `J08 the feed shows the theater's films, announcements and the user ticket, a film card opens its details`() {
        val activity = loggedIn()
        // The count is waited on first, because the feed fills after launch.
        assertTrue(waitFor { activity.cards(R.layout.item_category_feed_movie_card).size == 4 })
        // Кінопалац IMAX (the default home theater) shows all four films on release, both announcements, the ticket.
        assertEquals(setOf("Пісочна планета", "Останній маяк", "Пригоди панди", "Веселка емоцій"),
            activity.cards(R.layout.item_category_feed_movie_card).map { it.text(R.id.title) }.toSet())
        assertEquals(setOf("Небесний острів", "Ліга захисників"),
            activity.cards(R.layout.item_category_feed_announcement_card).map { it.text(R.id.name) }.toSet())
        assertEquals(listOf("Останній маяк"), activity.cards(R.layout.item_category_feed_ticket_card).map { it.text(R.id.title) })
        // saved in DataStore
        val saved = Realm.getDefaultInstance().where(FeedItem::class.java).findAll()
        // Films and announcements are stored as separate FeedItem records, each holding either a
        // movie or an announcement.
        assertEquals(setOf("101", "102", "103", "104"), saved.mapNotNull { it.movie?.id }.toSet())
        assertEquals(setOf("105", "106"), saved.mapNotNull { it.announcement?.id }.toSet())

        // a Marketing Cloud inbox push arrives; the drawer counts the ticket's seats and the unread message
        val push = RemoteMessage.Builder("app").setData(mapOf("_sid" to "SFMC", "_m" to "feed-msg",
            "_x" to "https://pub.cinema.example/feed-msg", "title" to "Новини", "alert" to "Нові сеанси")).build()
        // The messaging service is created by Robolectric, and the message is handed to it
        // directly, as a push would be.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        view(activity, R.id.menuButton).performClick()
        // The ticket badge shows 2, the seats on the ticket. The message badge below shows the one
        // unread push.
        assertTrue(waitFor { view(activity, R.id.nav_item_tickets_value).visibility == View.VISIBLE && (view(activity, R.id.nav_item_tickets_value) as TextView).text.toString() == "2" })
        assertTrue(waitFor { view(activity, R.id.nav_item_messages_value).visibility == View.VISIBLE && (view(activity, R.id.nav_item_messages_value) as TextView).text.toString() == "1" })

        val sand = activity.cards(R.layout.item_category_feed_movie_card).first { it.text(R.id.title) == "Пісочна планета" }
        sand.findViewById<View>(R.id.layout).performClick()
        // Clicking the card's layout opens details for film 101.
        assertTrue(activity.detailsOpen("101"))
    }

    @Test
    fun `J09 picking another city's theater reloads the feed for it and loads its bonus items`() {
        val activity = loggedIn()
        // The theater list is opened only after the first feed has loaded.
        assertTrue(waitFor { activity.cards(R.layout.item_category_feed_movie_card).isNotEmpty() })
        view(activity, R.id.theaterButton).performClick()
        assertTrue(waitFor { screen(activity) is MainFeedTheatersFragment })
        val theaters = view(activity, R.id.theatersRecyclerView) as RecyclerView
        // the home theater's city, Київ, is the first: its two theaters show at once
        assertTrue(waitFor { theaters.adapter!!.itemCount == 2 })
        // the user swipes the city carousel from Київ to Львів; its one theater comes up
        (view(activity, R.id.citiesRecyclerView) as RecyclerView).smoothScrollToPosition(1)
        // The second city has a single theater. Leaving with Done keeps it as the chosen theater.
        assertTrue(waitFor { theaters.adapter!!.itemCount == 1 })
        view(activity, R.id.buttonDone).performClick()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })

        // The theater button's label shows the new home theater.
        assertTrue(waitFor { (view(activity, R.id.theaterButton) as TextView).text == "Кіно Форум Львів" })
        val realm = Realm.getDefaultInstance()
        assertTrue(waitFor {
            // a showtime's id begins with its hall's
            val sessions = realm.where(FeedItem::class.java).findAll().flatMap { it.movie?.showTimes.orEmpty() }.map { it.id }
            // Every showtime stored after the reload must belong to the new theater's halls, which
            // shows the old feed was replaced.
            sessions.isNotEmpty() && sessions.all { it.startsWith("lviv-forum") }
        })
        // Bonus items are loaded for the new theater alone.
        assertTrue(waitFor { realm.where(BonusItem::class.java).findAll().let { b -> b.isNotEmpty() && b.all { it.theaterId == "lviv-forum" } } })
    }

    @Test
    fun `J10 a date and a time range leave only the films with sessions in range, clearing restores them`() {
        val activity = loggedIn()
        assertTrue(waitFor { activity.films().size == 4 })
        view(activity, R.id.calendar).performClick()
        assertTrue(waitFor { screen(activity) is CalendarFragment })
        // the day three days ahead (Веселка емоцій plays here only today and the next two days)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }.get(Calendar.DAY_OF_MONTH).toString()
        val grid = view(activity, R.id.recyclerView) as RecyclerView
        assertTrue(waitFor { grid.adapter!!.itemCount > 0 })
        // The cell must show that day and have its badge visible, which marks a day with sessions.
        val cell = grid.rows().first { it.findViewById<TextView?>(R.id.dayTextView)?.text == day && it.findViewById<View>(R.id.badgeView).visibility == View.VISIBLE }
        cell.findViewById<View>(R.id.circleView).performClick()
        // from 18:00 on (marks: open end, 11:00 … 25:00, open end): Пригоди панди plays at 10:00 and 14:30 only
        (view(activity, R.id.timeRangBar) as RangeSeekBar).dragLeftThumb(8, 16)
        // The marks run from an open end through 11:00 to 25:00 and then another open end, 17
        // marks numbered 0 to 16. Mark 8 is 11 + 7 = 18:00.
        view(activity, R.id.saveDateFilter).performClick()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
        // Only films with sessions on that day from 18:00 on stay, and the calendar badge shows
        // that a filter is active.
        assertTrue(waitFor { activity.films() == setOf("Пісочна планета", "Останній маяк") && view(activity, R.id.calendarBadge).visibility == View.VISIBLE })

        view(activity, R.id.calendar).performClick()
        assertTrue(waitFor { screen(activity) is CalendarFragment })
        // Clearing drops both the date and the time filter, so all four films return.
        view(activity, R.id.clearButton).performClick()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
        assertTrue(waitFor { activity.films().size == 4 })
    }

    @Test
    fun `J11 a film tag together with the minimum price tag narrow the feed`() {
        val activity = loggedIn()
        assertTrue(waitFor { activity.films().size == 4 })
        view(activity, R.id.filter).performClick()
        assertTrue(waitFor { screen(activity) is FilterTagFragment })
        val chips = view(activity, R.id.recyclerView) as RecyclerView
        assertTrue(waitFor { chips.adapter!!.itemCount > 0 })
        // Дітям: Пригоди панди and Веселка емоцій; of them only Пригоди панди sells at the lowest bonus price
        chips.rows().first { it.text(R.id.chips) == "Дітям" }.findViewById<View>(R.id.layout).performClick()
        chips.rows().first { it.text(R.id.chips) == "Мінімальна ціна" }.findViewById<View>(R.id.layout).performClick()
        view(activity, R.id.chooseFilter).performClick()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
        // Both tags must hold at once, and the filter badge shows that tags are active.
        assertTrue(waitFor { activity.films() == setOf("Пригоди панди") && view(activity, R.id.filterBadge).visibility == View.VISIBLE })
    }

    @Test
    fun `bonus tickets tag keeps the films the balance pays for, none under the lowest bonus price`() {
        val activity = loggedIn()
        assertTrue(waitFor { activity.films().size == 4 })
        val model = Injector.modelComponent()
        // The feed is asked directly with one tag, without going through the screen.
        fun films(tag: String) = model.feedDataModel().categorizedFeed(tags = listOf(tag)).mapNotNull { it.movie?.name }.toSet()
        // A detached copy of the user is changed and saved, because the managed Realm object is
        // not edited in place.
        fun balance(bonuses: Int) = model.userDataModel().let { users ->
            users.saveUser(users.getUser()!!.let { it.realm.copyFromRealm(it) }.apply { this.bonuses = bonuses })
        }
        // A balance of 1400 covers the 1300 bonus price of one film only.
        balance(1400) // pays for Пригоди панди's 1300 alone
        assertEquals(setOf("Пригоди панди"), films("bonus_tickets"))
        // 1000 is below every film's bonus price, so the tag leaves nothing.
        balance(1000) // under the lowest bonus price: none
        assertEquals(emptySet<String>(), films("bonus_tickets"))
    }

    @Test
    fun `J12 search matches two or more letters of a film's names in any case, and a result opens its details`() {
        val activity = loggedIn()
        assertTrue(waitFor { activity.films().size == 4 })
        view(activity, R.id.search).performClick()
        assertTrue(waitFor { screen(activity) is FeedSearchFragment })
        val input = view(activity, R.id.searchEditText) as EditText
        val results = view(activity, R.id.recyclerView) as RecyclerView
        fun titles() = results.rows().map { it.text(R.id.titleLabel) }

        input.setText("п")
        waitFor(500) { false }
        // A single letter starts no search. The half-second wait gives any search time to show
        // results.
        assertEquals(emptyList<String>(), titles())
        input.setText("LIGHT")
        // "LIGHT" matches another of the film's names, and the match ignores case.
        assertTrue(waitFor { titles() == listOf("Останній маяк") })
        input.setText("ПаНд")
        // the result is laid out where the user sees it, and a tap on it opens the film
        assertTrue(waitFor { titles() == listOf("Пригоди панди") && results.childCount == 1 && results.getChildAt(0).height > 0 })
        // The test waits until the row is laid out with a height, so the click lands on a child
        // the user could see.
        results.getChildAt(0).performClick()
        // The found film's details open for its id, 103.
        assertTrue(activity.detailsOpen("103"))
    }

    @Test
    fun `J13 an announcement is favourited or dismissed on its card and on the server, and without a token log-in opens`() {
        val activity = loggedIn()
        fun announcements() = activity.cards(R.layout.item_category_feed_announcement_card)
        fun announcement(name: String) = announcements().first { it.text(R.id.name) == name }
        assertTrue(waitFor { announcements().size == 2 })

        val league = announcement("Ліга захисників")
        // A fresh announcement card starts not favourited.
        assertFalse(league.findViewById<View>(R.id.favorite).isSelected)
        league.findViewById<View>(R.id.favorite).performClick()
        // Tapping the star flips the card to a confirm side, and the action is applied only after
        // submit.
        assertEquals(activity.getString(R.string.main_feed_announcement_card_add_to_favorite_title), league.text(R.id.titleBack))
        league.findViewById<View>(R.id.submitAction).performClick()
        // After submit the star is selected on the card itself.
        assertTrue(league.findViewById<View>(R.id.favorite).isSelected)

        val sky = announcement("Небесний острів") // already among the demo user's favourites
        assertTrue(sky.findViewById<View>(R.id.favorite).isSelected)
        sky.findViewById<View>(R.id.notInterested).performClick()
        assertEquals(activity.getString(R.string.main_feed_announcement_card_not_interested_title), sky.text(R.id.titleBack))
        sky.findViewById<View>(R.id.submitAction).performClick()
        // Dismissing removes the card from the feed, and both changes reach the server.
        assertTrue(waitFor { announcements().map { it.text(R.id.name) } == listOf("Ліга захисників") })
        assertTrue(waitFor { server.operations().containsAll(listOf("addMovieToFavorites", "markAnnouncementsAsViewed")) })

        // what the server now answers
        val model = Injector.modelComponent()
        // The feed is queried again with the same token, so the cards are rebuilt from the
        // server's answer.
        model.feedDataModel().queryCategoryFeed(FeedDataModel.FeedQueryParams("imax-kiev", model.authDataModel().authToken())).blockingFirst()
        assertTrue(waitFor {
            // The server now keeps the favourite and no longer returns the dismissed announcement.
            announcements().map { it.text(R.id.name) to it.findViewById<View>(R.id.favorite).isSelected } == listOf("Ліга захисників" to true)
        })

        // logged out, the same tap asks to log in
        view(activity, R.id.nav_item_logout).performClick()
        // Logging out swaps the drawer for the logged-out menu.
        assertTrue(waitFor { view(activity, R.id.unregisteredMenu).visibility == View.VISIBLE })
        assertTrue(waitFor { announcements().any { it.text(R.id.name) == "Ліга захисників" } }) // the feed reloads without the token
        // Without a token, the favourite tap cannot be applied and the log-in screen opens
        // instead.
        announcement("Ліга захисників").findViewById<View>(R.id.favorite).performClick()
        assertTrue(waitFor { screen(activity) is LoginFragment })
    }
}
