/*
 * Turns each incoming data message into one notification that opens RootActivity with an action
 * extra saying where to go. It also forwards new push tokens to SalesForceUtils. onMessageReceived
 * reads the title, alert, _m and _x keys. It then builds the tap intent through
 * buildPendingIntent, makes sure the channel exists and posts the notification. Any exception
 * while reading the payload or parsing the link falls back to default texts and the default
 * screen.
 */
package com.solvonia.app.model.service.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.solvonia.app.R
import com.solvonia.app.model.repository.remote.SalesForceUtils
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.utlis.Log
import java.util.Properties

/**
 * Shows every data message as a notification, and hands Marketing Cloud payloads to the SDK's push
 * manager too. New tokens are passed to SalesForceUtils, which hands them to the SDK.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lazy because the service's Context can only be used after the system has created the
     * service, not while it is being constructed.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (PushMessageManager.isMarketingCloudPush(message.data)) {
            SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.handleMessage(message.data) } }
        }
        val builder = NotificationCompat.Builder(this, "com.seltarel.imax")
                .setSmallIcon(R.drawable.ill_launcher)

        try {
            val map = message.data

            // A Properties lookup returns null for a missing key, so a missing title or alert
            // leaves that text null instead of throwing.
            val prop = Properties().apply {
                putAll(map)
            }

            val title = prop.getProperty(TITLE)
            val body = prop.getProperty(MESSAGE)

            val id = prop.getProperty(ID)
            // A missing link becomes empty, which buildPendingIntent treats as the default screen.
            val link = prop.getProperty(LINK) ?: ""

            builder
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(buildPendingIntent(id, link))

        } catch (e: Exception) {
            // Also reached when buildPendingIntent throws, for example on a movie link with no ?
            // or with a non-numeric id.
            Log.e(e)

            builder
                    .setContentTitle(getString(R.string.push_default_title))
                    .setContentText(getString(R.string.push_default_description))
                    .setContentIntent(buildPendingIntent(null, null))
        }

        createNotificationChannel()

        builder.setAutoCancel(true)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .priority = NotificationCompat.PRIORITY_MAX

        // The fixed id 1 makes each new notification replace the one already shown.
        notificationManager.notify(1, builder.build())
    }

    private fun buildPendingIntent(id: String?, appLink: String?): PendingIntent {
        val intent = Intent(this, RootActivity::class.java)

        // A missing or empty link opens the default screen
        if (appLink.isNullOrEmpty()) {
            intent.putExtra("action", "DEFAULT_INTENT")
            intent.putExtra("id", id)
        } else {
            // The checks run in order, so a link that matches a land prefix is sent as LAND even
            // if it also contains pub.
            when {
                isMovie(appLink) -> {
                    intent.putExtra("action", "MOVIE_INTENT")
                    // For a movie link ending in ?id=042, links[1] is id=042, ids[1] is 042 and
                    // movie_id becomes 42. A missing ? or = throws into the caller's catch.
                    val links = appLink.split("?")
                    val ids = links[1].split("=")
                    intent.putExtra("movie_id", ids[1].toLong().toString())
                }
                isLand(appLink) -> {
                    intent.putExtra("action", "LAND_INTENT")
                    intent.putExtra("land_link", appLink)
                }
                isPub(appLink) -> {
                    intent.putExtra("action", "PUB_INTENT")
                    intent.putExtra("pub_link", appLink)
                    intent.putExtra("id", id)
                }
                else -> {
                    intent.putExtra("action", "URL_INTENT")
                    intent.putExtra("url_link", appLink)
                }
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means the same pending intent is reused, and
        // each new notification overwrites its extras. FLAG_IMMUTABLE is added from M on.
        return PendingIntent.getActivity(
                this,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun onNewToken(newToken: String) {
        SalesForceUtils.refreshFirebaseToken(newToken)
    }

    private fun createNotificationChannel() {
        // Channels exist only from O on. Creating one again with an existing id keeps it and only
        // updates its name and description, so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_name)
            val description = getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                        this.description = description
                    }

            val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun isMovie(appLink: String) = appLink.startsWith("pkapp://movie")

    private fun isLand(appLink: String): Boolean =
            appLink.startsWith("https://cloud.hello.cinema.example") || appLink.startsWith("https://pub.s10.exacttarget.com")

    private fun isPub(appLink: String) = appLink.contains("pub.")

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "solvonia.notifications"
        const val TITLE = "title"
        const val MESSAGE = "alert"
        const val ID = "_m"
        const val LINK = "_x"
    }
}
