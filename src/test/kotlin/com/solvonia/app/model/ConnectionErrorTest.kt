/*
 * Points the app's API at a local port where nothing listens and checks that a login then fails
 * with a ConnectionException carrying the localized unknown-host message. It also checks that the
 * connection monitor publishes that same error instance with the connection marked as down. The
 * property is set once in @BeforeClass, before any test of the class runs.
 */
package com.solvonia.app.model

import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.ConnectionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference

/** The app pointed at a port where nothing listens, as with no connection to the server. */
class ConnectionErrorTest : AppTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtClosedPort() {
            // Port 0 lets the system choose a free port; use closes the socket at once, so
            // connections to that port are refused.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("solvonia.api.url", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun `a refused connection becomes a ConnectionException and the monitor hears it`() {
        val model = Injector.modelComponent()
        val state = AtomicReference<Pair<Boolean, Exception>>()
        model.connectionMonitor().state.subscribe { state.set(it) }

        val error = awaitError(model.authDataModel().login(DEMO_PHONE, DEMO_PASSWORD))
        assertTrue(error is ConnectionException)
        assertEquals(model.resources().getString(R.string.exception_unknown_host), error.message)
        assertTrue(waitFor { state.get() != null })
        // The state pairs a connected flag with the error; false together with the very same
        // exception instance shows that the monitor got this failure and not some other one.
        assertFalse(state.get().first)
        assertTrue(state.get().second === error)
    }
}
