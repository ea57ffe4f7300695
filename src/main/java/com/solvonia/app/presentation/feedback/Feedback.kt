/*
 * Defines a channel for user-facing messages: show posts a Message, and events exposes each one
 * wrapped in Event through LiveData.
 */
package com.solvonia.app.presentation.feedback

import androidx.lifecycle.LiveData

import com.solvonia.app.presentation.scene.Event

interface Feedback {

    fun events(): LiveData<Event<Message>>

    fun show(message: Message)

    /**
     * Carries the text, duration, optional action label and callbacks shared by both Message
     * kinds.
     */
    data class Data(
        val text: TextResource,
        val duration: Duration = Duration.SHORT,
        val actionText: TextResource? = null,
        val action: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null
    )

    enum class Duration {
        SHORT,
        LONG,
        INDEFINITE
    }
}
