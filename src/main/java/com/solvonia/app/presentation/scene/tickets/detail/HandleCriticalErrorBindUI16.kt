/*
 * Adapts a Throwable callback so each error reaches the fragment's handleCriticalError.
 */
package com.solvonia.app.presentation.scene.tickets.detail

internal class HandleCriticalErrorBindUI16(val receiver: TicketDetailFragment) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = receiver.handleCriticalError(p1)
}
