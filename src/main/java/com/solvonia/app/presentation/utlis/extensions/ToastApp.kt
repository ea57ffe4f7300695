/*
 * Shows a toast from any thread by posting its creation and display onto the main looper. Only
 * exceptions thrown while posting are caught and logged, not ones raised later inside the posted
 * block.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.solvonia.app.presentation.utlis.Log

class ToastApp {
    companion object {
        fun showFromBackground(context: Context, message: String, duration: Int) {
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, message, duration).show()
                }
            } catch (e: RuntimeException) {
                Log.e(e)
            }
        }
    }
}
