/*
 * The flag starts false, the first getContentIfNotHandled call sets it, and nothing resets it;
 * getHasBeenHandled reads the flag without consuming the content.
 */
package com.solvonia.app.presentation.scene;

/**
 * Wraps a value published through LiveData so that it is acted on once: a re-delivered value
 * (after rotation, or to a second observer) is no longer returned by getContentIfNotHandled.
 * Kotlin callers use it as contentIfNotHandled / hasBeenHandled as well as by the method names.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time it is asked for and null every time after.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        // To callers, a null content looks the same as an event that was already handled.
        return content;
    }

    public boolean getHasBeenHandled() {
        return hasBeenHandled;
    }
}
