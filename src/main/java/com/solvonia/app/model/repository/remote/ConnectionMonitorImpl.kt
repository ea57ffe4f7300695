/*
 * Logs each reported connection state and pushes it, paired with its exception, onto a shared
 * subject.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.presentation.utlis.Log

import io.reactivex.subjects.PublishSubject

import kotlin.Pair

class ConnectionMonitorImpl : ConnectionMonitor {
    /**
     * A PublishSubject keeps no current value, so subscribers only see states reported after they
     * subscribe.
     */
    override val state: PublishSubject<Pair<Boolean, Exception>> = PublishSubject.create()

    override fun connected(newConnectionState: Boolean, throwable: ConnectionException) {
        Log.d("newConnectionState +$newConnectionState")
        state.onNext(Pair(newConnectionState, throwable))
    }

}
