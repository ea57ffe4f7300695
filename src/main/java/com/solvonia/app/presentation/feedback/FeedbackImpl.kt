/*
 * Backs Feedback with a MutableLiveData that receives each shown message wrapped in a new Event.
 */
package com.solvonia.app.presentation.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvonia.app.presentation.scene.Event

class FeedbackImpl : Feedback {

    private var mEventMessage = MutableLiveData<Event<Message>>()

    override fun events(): LiveData<Event<Message>> = mEventMessage

    override fun show(message: Message) {
        // Setting value must happen on the main thread, and observers see only the latest message.
        mEventMessage.value = Event(message)
    }
}
