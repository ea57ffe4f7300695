/*
 * Maps a stream of reset and validate events to field states: a reset yields DEFAULT, and a
 * validated string yields VALID or INVALID from the supplied predicate.
 */
package com.solvonia.app.presentation.utlis.validation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class InputValidator(private val validator: (String) -> Boolean) {

    enum class State {
        DEFAULT,
        INVALID,
        VALID
    }

    sealed class Event {
        class Reset : Event()
        class Validate(val value: String) : Event()
    }

    /**
     * Emits exactly one state per incoming event, in the same order.
     */
    fun handleEvent() = ObservableTransformer<Event, State> { events: Observable<Event> ->
        events.map {
            when (it) {
                is Event.Reset -> State.DEFAULT
                is Event.Validate -> if (validator(it.value)) State.VALID else State.INVALID
            }
        }
    }

}
