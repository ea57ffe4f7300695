/*
 * Thin wrapper over Firebase Crashlytics that records non-fatal throwables and writes breadcrumb
 * log lines. The constants serve as tag names for keyEvent.
 */
package com.solvonia.app.presentation.utlis.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsApp {

    const val TICKET_CHANGE = "TICKET_CHANGE"
    const val DATA_BASE_CHANGE = "DATA_BASE_CHANGE"
    const val PREFS_CHANGE = "PREFS_CHANGE"
    const val MESSAGE_DATA = "MESSAGE_DATA"
    const val START_LOAD = "START_LOAD"
    const val SCREEN_RESUME = "SCREEN_RESUME"
    const val SCREEN_PAUSE = "SCREEN_PAUSE"



    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun keyEvent(tag: String, msg: String? = null) {
        // The line reads E/ plus the tag and message. A null msg is printed as the text null.
        FirebaseCrashlytics.getInstance().log("E/$tag $msg")
    }
}
