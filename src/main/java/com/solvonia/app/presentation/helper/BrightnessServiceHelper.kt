/*
 * Forces full window brightness while the activity is resumed and hands control back to the system
 * on pause. The value -1 means no override, and the attributes must be reassigned to the window
 * for either change to apply.
 */
package com.solvonia.app.presentation.helper

import android.app.Activity

class BrightnessServiceHelper {
    fun onResume(activity: Activity) {
        increaseBrightness(activity)
    }

    fun onPause(activity: Activity) {
        restoreBrightness(activity)
    }

    private fun increaseBrightness(activity: Activity) {
        val layout = activity.window.attributes
        layout.screenBrightness = 1F
        activity.window.attributes = layout
    }

    private fun restoreBrightness(activity: Activity) {
        val layout = activity.window.attributes
        layout.screenBrightness = -1F
        activity.window.attributes = layout
    }
}
