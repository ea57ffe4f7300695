/*
 * Publishes connection state as pairs of a connected flag and an exception.
 */
package com.solvonia.app.model.repository.remote

import io.reactivex.subjects.PublishSubject

import kotlin.Pair

interface ConnectionMonitor {
    val state: PublishSubject<Pair<Boolean, Exception>>

    /**
     * Callers that omit the exception get a new empty ConnectionException.
     */
    fun connected(newConnectionState: Boolean, throwable: ConnectionException = ConnectionException())
}
