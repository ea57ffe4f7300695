/*
 * These tests cover push messages. The Firebase messaging service turns a data message into a
 * notification on its channel and passes marketing cloud pushes and new tokens to that SDK. The
 * message's link decides which action the tap intent carries. RootActivity then runs that action,
 * but only once a token exists, and logIn provides one the way the login flow does.
 */
package com.solvonia.app.outside

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.await
import com.solvonia.app.model.service.firebase.MyFirebaseMessagingService
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.landing.LandingFragment
import com.solvonia.app.presentation.scene.messages.MessagesFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

class PushTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Getters, so every read goes to the current application's notification manager.
     */
    private val notifications get() = context.getSystemService(NotificationManager::class.java)

    @Test
    fun `a data message is posted on the channel, and its tap opens the landing page, and a new token reaches the SDK`() {
        logIn()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The title and alert become the notification's text; _m is the message id and _x its
        // link.
        service.handleIntent(fcm("title" to "Нова акція", "alert" to "Знижка 20%", "_m" to "msg-7", "_x" to "https://pub.cinema.example/promo", "_sid" to "SFMC"))
        // A Marketing Cloud push also goes to the SDK, whose inbox keeps it.
        assertTrue(sdk { it.inboxMessageManager.messages.any { m -> m.id() == "msg-7" && m.url() == "https://pub.cinema.example/promo" } }!!)

        val posted = notifications.activeNotifications.single()
        assertEquals(1, posted.id)
        val notification = posted.notification
        assertEquals(MyFirebaseMessagingService.NOTIFICATION_CHANNEL_ID, notification.channelId)
        assertEquals(context.getString(R.string.notification_channel_name), notifications.getNotificationChannel(notification.channelId).name)
        assertEquals("Нова акція", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Знижка 20%", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Robolectric keeps the intent a PendingIntent wraps, which is what a tap would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RootActivity::class.java.name, tap.component!!.className)
        val activity = launch(tap).get()
        assertTrue(waitFor { screen(activity) is LandingFragment })
        // The tapped link reaches the landing page as its argument.
        assertEquals("https://pub.cinema.example/promo", screen(activity)!!.requireArguments().getString(LandingFragment.APP_LINK))

        service.onNewToken("fcm-token-2")
        // A new token is passed on to the SDK's push manager.
        assertTrue(waitFor { sdk { it.pushMessageManager.pushToken } == "fcm-token-2" })
    }

    @Test
    fun `the link decides the action, and a bad movie link falls back to the default text`() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Posts a message with the given link (none for null) and returns the tap intent of the
        // single active notification. single() holds only while each post replaces the one before.
        fun tap(link: String?): Intent {
            val data = listOfNotNull("title" to "T", "alert" to "A", "_m" to "m-1", link?.let { "_x" to it }).toTypedArray()
            service.handleIntent(fcm(*data))
            return shadowOf(notifications.activeNotifications.single().notification.contentIntent).savedIntent
        }

        // A movie link with a numeric x gives the movie action with that id, "42".
        tap("pkapp://movie?x=42").let {
            assertEquals(RootActivity.MOVIE_INTENT, it.getStringExtra("action"))
            assertEquals("42", it.getStringExtra("movie_id"))
        }
        // A cloud host link opens as a landing page.
        tap("https://cloud.hello.cinema.example/spring").let {
            assertEquals(RootActivity.LAND_INTENT, it.getStringExtra("action"))
            assertEquals("https://cloud.hello.cinema.example/spring", it.getStringExtra("land_link"))
        }
        // This pub host still opens as a landing page and not as a pub message.
        tap("https://pub.s10.exacttarget.com/page").let { assertEquals(RootActivity.LAND_INTENT, it.getStringExtra("action")) }
        // Other pub links carry the message id with them, so the message can be marked read.
        tap("https://pub.cinema.example/p").let {
            assertEquals(RootActivity.PUB_INTENT, it.getStringExtra("action"))
            assertEquals("https://pub.cinema.example/p", it.getStringExtra("pub_link"))
            assertEquals("m-1", it.getStringExtra("id"))
        }
        tap("https://cinema.example/news").let {
            assertEquals(RootActivity.URL_INTENT, it.getStringExtra("action"))
            assertEquals("https://cinema.example/news", it.getStringExtra("url_link"))
        }
        // Without a link, the tap opens the default action.
        tap(null).let { assertEquals(RootActivity.DEFAULT_INTENT, it.getStringExtra("action")) }

        // A non-numeric film id falls back to the default action, and the title "T" gives way to
        // the default title.
        val fallback = tap("pkapp://movie?x=abc")
        assertEquals(RootActivity.DEFAULT_INTENT, fallback.getStringExtra("action"))
        val notification = notifications.activeNotifications.single().notification
        assertEquals(context.getString(R.string.push_default_title), notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun `RootActivity runs each push action only with a token`() {
        val controller = launch()
        val activity = controller.get()
        // Sends the action with its extras to the running activity, then pauses a second for it to
        // act.
        fun push(action: String, vararg extras: Pair<String, String>) {
            val intent = Intent(context, RootActivity::class.java).putExtra("action", action)
            extras.forEach { (k, v) -> intent.putExtra(k, v) }
            controller.newIntent(intent)
            waitFor(1_000) { false }
        }

        // The activities start-up launched are drained, so later checks see only those the pushes
        // start.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start-up's own (the notification permission)
        val before = screen(activity)
        push(RootActivity.DEFAULT_INTENT)
        // The screen is the same instance, so the push did nothing without a token.
        assertTrue(screen(activity) === before) // no token: dropped

        logIn()
        push(RootActivity.MOVIE_INTENT, "movie_id" to "102")
        assertTrue(waitFor { screen(activity) is MovieDetailsFragment })
        push(RootActivity.PUB_INTENT, "pub_link" to "https://pub.cinema.example/p", "id" to "m-1")
        assertTrue(waitFor { screen(activity) is LandingFragment })
        // Both the landing and URL actions show the inbox and open their link in an outside VIEW
        // activity.
        for (action in listOf(RootActivity.LAND_INTENT to "land_link", RootActivity.URL_INTENT to "url_link")) {
            push(action.first, action.second to "https://cinema.example/${action.second}")
            assertTrue(waitFor { screen(activity) is MessagesFragment })
            val browser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("https://cinema.example/${action.second}", browser.dataString)
        }
        push(RootActivity.DEFAULT_INTENT)
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
        // The default action only shows the drawer and starts no outside activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The intent FCM hands the messaging service for a data message. */
    private fun fcm(vararg data: Pair<String, String>) = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        // The nanoTime keeps each message id new between posts.
        putExtra("google.message_id", "0:${System.nanoTime()}")
        putExtra("from", "1234567890")
        data.forEach { (k, v) -> putExtra(k, v) }
    }

    private fun <T> sdk(read: (MarketingCloudSdk) -> T): T? {
        // A holder the callback can write into; it stays empty if the callback has not run by the
        // return.
        val value = AtomicReference<T>()
        MarketingCloudSdk.requestSdk { value.set(read(it)) }
        return value.get()
    }
}

/** Logs the demo user in as LoginViewModel joins it (token, user, the marketing SDK's contact key). */
fun AppTest.logIn() {
    val model = Injector.modelComponent()
    // The token comes first, since the user is fetched with it.
    val token = await(model.authDataModel().login(AppTest.DEMO_PHONE, AppTest.DEMO_PASSWORD))
    val user = await(model.userDataModel().getUser(token))
    model.userDataModel().saveUser(user)
    // The user is saved before the token is set.
    model.authDataModel().setAuthToken(token)
    // The SDK's contact key is the customer card, so logIn requires a user who has one.
    model.messageDataModel().setContactKey(user.customerCard!!)
}
