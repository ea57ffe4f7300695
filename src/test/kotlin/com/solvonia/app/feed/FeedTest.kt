package com.solvonia.app.feed

import android.view.View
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
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.category_feed.theaters.MainFeedTheatersFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class FeedTest : AppTest() {

    /**
     * A returning user: logged in as LoginViewModel does (token, user and contact key stored), with
     * the status the drawer left behind, so the app opens on the drawer's feed.
     */
    private fun loggedIn(): RootActivity {
        val model = Injector.modelComponent()
        val token = model.authDataModel().login(DEMO_PHONE, DEMO_PASSWORD).blockingFirst()
        val user = model.userDataModel().getUser(token).blockingFirst()
        model.userDataModel().saveUser(user)
        model.authDataModel().setAuthToken(token)
        user.customerCard?.let { model.messageDataModel().setContactKey(it) }
        model.authDataModel().updateRegistrationStatus(AuthService.Status.MAIN)
        val activity = launch().get()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
        return activity
    }

    private fun RootActivity.view(id: Int): View = screen(this)!!.requireView().findViewById(id)

    private fun RootActivity.feedList() = view(R.id.movieRecyclerView) as RecyclerView

    /** Card [position] of the feed, built and bound by the feed's own adapter. */
    private fun RootActivity.card(position: Int): View {
        val list = feedList()
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun RootActivity.cards(layout: Int): List<View> =
        feedList().adapter!!.let { a -> (0 until a.itemCount).filter { a.getItemViewType(it) == layout }.map { card(it) } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `J08 the feed shows the theater's films, announcements and the user ticket, a film card opens its details`() {
        val activity = loggedIn()
        assertTrue(waitFor { activity.cards(R.layout.item_category_feed_movie_card).size == 4 })
        // Кінопалац IMAX (the default home theater) shows all four films on release, both announcements, the ticket.
        assertEquals(setOf("Пісочна планета", "Останній маяк", "Пригоди панди", "Веселка емоцій"),
            activity.cards(R.layout.item_category_feed_movie_card).map { it.text(R.id.title) }.toSet())
        assertEquals(setOf("Небесний острів", "Ліга захисників"),
            activity.cards(R.layout.item_category_feed_announcement_card).map { it.text(R.id.name) }.toSet())
        assertEquals(listOf("Останній маяк"), activity.cards(R.layout.item_category_feed_ticket_card).map { it.text(R.id.title) })
        // saved in DataStore
        val saved = Realm.getDefaultInstance().where(FeedItem::class.java).findAll()
        assertEquals(setOf("m1", "m2", "m3", "m4"), saved.mapNotNull { it.movie?.id }.toSet())
        assertEquals(setOf("m5", "m6"), saved.mapNotNull { it.announcement?.id }.toSet())

        // a Marketing Cloud inbox push arrives; the drawer counts the ticket's seats and the unread message
        val push = RemoteMessage.Builder("app").setData(mapOf("_sid" to "SFMC", "_m" to "feed-msg",
            "_x" to "https://pub.cinema.example/feed-msg", "title" to "Новини", "alert" to "Нові сеанси")).build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        activity.view(R.id.menuButton).performClick()
        assertTrue(waitFor { activity.view(R.id.nav_item_tickets_value).visibility == View.VISIBLE })
        assertEquals("2", (activity.view(R.id.nav_item_tickets_value) as TextView).text.toString())
        assertTrue(waitFor { activity.view(R.id.nav_item_messages_value).visibility == View.VISIBLE })
        assertEquals("1", (activity.view(R.id.nav_item_messages_value) as TextView).text.toString())

        val sand = activity.cards(R.layout.item_category_feed_movie_card).first { it.text(R.id.title) == "Пісочна планета" }
        sand.findViewById<View>(R.id.layout).performClick()
        assertTrue(waitFor { screen(activity) is MovieDetailsFragment })
    }

    @Test
    fun `J09 picking another city's theater reloads the feed for it and loads its bonus items`() {
        val activity = loggedIn()
        assertTrue(waitFor { activity.cards(R.layout.item_category_feed_movie_card).isNotEmpty() })
        activity.view(R.id.theaterButton).performClick()
        assertTrue(waitFor { screen(activity) is MainFeedTheatersFragment })
        // the user swipes the city carousel from Київ to Львів; its one theater comes up
        (activity.view(R.id.citiesRecyclerView) as RecyclerView).smoothScrollToPosition(1)
        val theaters = activity.view(R.id.theatersRecyclerView) as RecyclerView
        assertTrue(waitFor { theaters.adapter!!.itemCount == 1 })
        activity.view(R.id.buttonDone).performClick()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })

        assertTrue(waitFor { (activity.view(R.id.theaterButton) as TextView).text == "Кіно Форум Львів" })
        val realm = Realm.getDefaultInstance()
        assertTrue(waitFor {
            // a showtime's id begins with its hall's
            val sessions = realm.where(FeedItem::class.java).findAll().flatMap { it.movie?.showTimes.orEmpty() }.map { it.id }
            sessions.isNotEmpty() && sessions.all { it.startsWith("lviv-forum") }
        })
        assertTrue(waitFor { realm.where(BonusItem::class.java).findAll().let { b -> b.isNotEmpty() && b.all { it.theaterId == "lviv-forum" } } })
    }
}
