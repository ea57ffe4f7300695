/*
 * All three showTopError overloads end in the ErrorAction one; plain text is wrapped in a
 * LocalException first. That overload reads authToken at the moment of publishing and then sends
 * the action through topErrors.
 */
package com.solvonia.app.presentation.helper

import com.solvonia.app.model.repository.local.AuthService
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.model.repository.remote.LocalException

import io.reactivex.subjects.PublishSubject

/**
 * Publishes the errors shown at the top of the screen (RootViewModel.topErrorObserver listens).
 * An auth error is shown, and so logs the user out there, only while there is a session: with no
 * auth token left there is nothing to log out of, so it goes out with showError false.
 */
class ErrorConsumerImpl(private val authService: AuthService) : ErrorConsumer {

    /**
     * A PublishSubject replays nothing, so an error published while no one is subscribed is lost.
     */
    override val topErrors: PublishSubject<ErrorAction> = PublishSubject.create()

    override fun showTopError(exception: Exception) {
        showTopError(ErrorAction(exception))
    }

    override fun showTopError(text: String) {
        showTopError(ErrorAction(LocalException(text)))
    }

    override fun showTopError(errorAction: ErrorAction) {
        if (errorAction.error is AuthException && authService.authToken == null) {
            // The caller's ErrorAction itself is changed, not a copy.
            errorAction.showError = false
        }
        topErrors.onNext(errorAction)
    }
}
