/*
 * These tests cover the messages inbox the marketing cloud SDK keeps. They add messages to that
 * inbox directly and check what the app makes of them: the drawer's unread badge, the list rows,
 * the landing page, the message detail, and the data model's throttled refresh. Only unread
 * messages whose URL contains "pub." count. Counts are taken relative to the inbox before each
 * test adds its messages, because log-in may already have filled it.
 */
package com.solvonia.app.more

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.film.boundRows
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.view.AppNavigationDrawerLayout
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.landing.LandingFragment
import com.solvonia.app.presentation.scene.messages.MessagesFragment
import com.solvonia.app.presentation.scene.messages.detail.MessageDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Date
import java.util.UUID

/** J55 the messages inbox and J56 reading a message; the marketing cloud stand-in holds the inbox. */
class MessagesTest : AppTest() {

    /** The marketing cloud SDK's inbox, as the app set it up at log-in. */
    private fun inbox(): InboxMessageManager {
        // The SDK hands its instance to a callback. That callback must have run by the return, or
        // the !! throws.
        var inbox: InboxMessageManager? = null
        MarketingCloudSdk.requestSdk { inbox = it.inboxMessageManager }
        return inbox!!
    }

    /**
     * A random id keeps each message distinct, and the date lies minutesAgo minutes back, which
     * sets the list order.
     */
    private fun message(title: String, url: String, minutesAgo: Long = 0) =
        InboxMessage("msg-" + UUID.randomUUID(), Date(System.currentTimeMillis() - minutesAgo * 60_000), title, "$title text", url)

    private fun RootActivity.unreadBadge(): Int {
        val badge = (v(R.id.drawer_layout) as AppNavigationDrawerLayout).findViewById<TextView>(R.id.nav_item_messages_value)
        // A hidden badge reads as zero unread rather than as its stale text.
        return if (badge.visibility == View.VISIBLE) badge.text.toString().toInt() else 0
    }

    @Test
    fun `J55 the inbox lists the cloud pages with their unread marks, and a tap opens the landing page`() {
        val activity = launchLoggedIn()
        // The unread cloud pages already there, so the later checks add to this number.
        val before = inbox().messages.count { it.url().contains("pub.") && !it.read() }
        val newest = message("Прем'єра тижня", "https://pub.cinema.example/premiere")
        val older = message("Знижки вихідних", "https://pub.cinema.example/weekend", minutesAgo = 60)
        val seen = message("Вже прочитане", "https://pub.cinema.example/seen", minutesAgo = 120)
        val plain = message("Не сторінка", "https://cinema.example/news")
        // Three of the messages are added before one is marked read; the newest is added last,
        // after that change.
        listOf(seen, plain, older).forEach(inbox()::addMessage)
        inbox().setMessageRead(seen)
        inbox().addMessage(newest)
        // Only unread cloud pages count.
        assertTrue(waitFor { activity.unreadBadge() == before + 2 })

        openFromDrawer<MessagesFragment>(activity, R.id.nav_item_messages)
        fun rows(): List<View> {
            val list = activity.v(R.id.messagesList) as RecyclerView
            assertTrue(waitFor { list.adapter!!.itemCount > 0 })
            return list.boundRows()
        }
        fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.title).text.toString() }
        val rows = rows()
        val titles = titles(rows)
        // The rows are found by title, as the list order is only checked relative to other rows.
        fun row(title: String) = rows[titles.indexOf(title)]
        assertFalse("no row for a message that is no cloud page", "Не сторінка" in titles)
        assertTrue("newest first", titles.indexOf("Прем'єра тижня") < titles.indexOf("Знижки вихідних"))
        assertEquals(View.VISIBLE, row("Прем'єра тижня").findViewById<View>(R.id.unreadImage).visibility)
        assertEquals(View.INVISIBLE, row("Вже прочитане").findViewById<View>(R.id.unreadImage).visibility)
        assertEquals("Прем'єра тижня text", row("Прем'єра тижня").findViewById<TextView>(R.id.body).text.toString())

        row("Прем'єра тижня").performClick()
        assertTrue(waitFor { screen(activity) is LandingFragment && screen(activity)!!.view != null })
        val card = Injector.modelComponent().userDataModel().getUser()!!.customerCard
        val webView = activity.v(R.id.landingPageWebView) as WebView
        // The landing page loads the message URL with the customer card appended as clientId.
        assertEquals("https://pub.cinema.example/premiere?clientId=$card", shadowOf(webView).lastLoadedUrl)
        // J56: the landing page marks its message read.
        assertTrue(waitFor { inbox().messages.single { it.id() == newest.id() }.read() })

        // Back on the list, the message shows read, and the drawer counts one fewer, at once.
        activity.onBackPressed()
        assertTrue(waitFor { screen(activity) is MessagesFragment && screen(activity)!!.view != null })
        // The rows are read again, since the list rebinds them after coming back.
        assertTrue(waitFor { rows().let { it[titles(it).indexOf("Прем'єра тижня")] }.findViewById<View>(R.id.unreadImage).visibility == View.INVISIBLE })
        activity.onBackPressed()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment && screen(activity)!!.view != null })
        // Only the older message is still unread of the two, so the badge is before + 1.
        assertTrue(waitFor { activity.unreadBadge() == before + 1 })
    }

    @Test
    fun `J56 a message opened from its notification shows its title, text and image and is marked read`() {
        val controller = launchLoggedInController()
        val activity = controller.get()
        val note = message("Ваш бонус", "https://pub.cinema.example/bonus")
        inbox().addMessage(note)
        // A new intent with the message action and the message's id, as a notification tap
        // delivers it to the running activity.
        controller.newIntent(Intent(activity, RootActivity::class.java)
            .putExtra("action", RootActivity.MESSAGE_INTENT).putExtra("id", note.id()))
        assertTrue(waitFor { screen(activity) is MessageDetailFragment && screen(activity)!!.view != null })
        assertTrue(waitFor { (activity.v(R.id.title) as TextView).text.toString() == "Ваш бонус" })
        assertEquals("Ваш бонус text", (activity.v(R.id.body) as TextView).text.toString())
        // The detail shows an image view for the message.
        assertEquals(View.VISIBLE, activity.v(R.id.img).visibility)
        assertTrue(waitFor { inbox().messages.single { it.id() == note.id() }.read() })
        activity.onBackPressed()
        // Back from the detail leads to the inbox list, not to the previous screen.
        assertTrue(waitFor { screen(activity) is MessagesFragment })
    }

    @Test
    fun `the inbox refreshes at most every two minutes and counts only unread cloud pages`() {
        // The data model is driven directly, with no screens involved.
        val messages = Injector.modelComponent().messageDataModel()
        // A contact key is set before the model's streams are subscribed.
        messages.setContactKey("200000000099")
        val unread = messages.unreadMessageCount().test()
        val states = messages.refreshObservable().test()
        val page = message("Сторінка", "https://pub.cinema.example/a")
        val plain = message("Посилання", "https://cinema.example/b")
        val before = inbox().messages.count { it.url().contains("pub.") && !it.read() }
        listOf(page, plain).forEach(inbox()::addMessage)
        // Of the two added, only the page counts toward the unread number, hence before + 1.
        assertTrue(waitFor { unread.values().lastOrNull() == before + 1 })

        // The inbox just answered, so a refresh now is skipped; two minutes later it runs.
        assertFalse(messages.refresh())
        assertEquals(ViewModelState.Status.DEFAULT, states.values().last())
        // The clock is moved just past two minutes, so the next refresh is allowed.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2).plusSeconds(1))
        assertTrue(messages.refresh())
        // A refresh that runs reports in progress, then done.
        assertEquals(listOf(ViewModelState.Status.IN_PROGRESS, ViewModelState.Status.DONE), states.values().takeLast(2))
        // Right after a refresh ran, the next one is skipped again.
        assertFalse(messages.refresh())

        // Reading through the data model marks the message read in the SDK's inbox.
        messages.readMessage(page.id())
        assertTrue(inbox().messages.single { it.id() == page.id() }.read())
    }
}
