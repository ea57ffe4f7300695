/*
 * Builds and shows a Material Snackbar for a Message.SnackBar, anchored to the given view. The
 * text is resolved against the context, the feedback duration maps to the matching Snackbar
 * length, and the action text takes the primary color. The optional action and dismiss callback
 * are attached before show().
 */
package com.solvonia.app.presentation.feedback.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.solvonia.app.R
import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.feedback.Message

class SnackbarMessageHandler(
    private val context: Context,
    private val anchorView: View
) {
    fun handle(message: Message.SnackBar) {
        val data = message.data
        val text = data.text.toValue(context)
        val duration = when (data.duration) {
            Feedback.Duration.SHORT -> Snackbar.LENGTH_SHORT
            Feedback.Duration.LONG -> Snackbar.LENGTH_LONG
            Feedback.Duration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
        }
        val snack = Snackbar
            .make(anchorView, text, duration)
            .setActionTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        // With no action there is no button; a null actionText falls back to the OK string.
        data.action?.let { action ->
            snack.setAction(
                (data.actionText?.toValue(context) ?: context.getString(R.string.system_action_ok))
            ) { action.invoke() }
        }
        // onDismissed fires for any dismissal event, including an action click, a swipe or a
        // timeout.
        data.onDismiss?.let { onDismiss ->
            snack.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onDismiss()
            })
        }
        snack.show()
    }
}
