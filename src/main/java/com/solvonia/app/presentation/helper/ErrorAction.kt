/*
 * Wraps an exception with display flags and captures its creation time.
 */
package com.solvonia.app.presentation.helper

import android.os.SystemClock

class ErrorAction(var error: Exception, var showError: Boolean = true, var priority: Int = 0) {
    val time = SystemClock.elapsedRealtimeNanos()
}
