/*
 * This test points the app at a port where nothing listens before any launch in the class, then
 * checks that start-up still reaches the auth screen when the block check cannot reach a server.
 */
package com.solvonia.app.outside

import com.solvonia.app.AppTest
import com.solvonia.app.presentation.scene.auth.AuthFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.net.ServerSocket

/** The app pointed at a port where nothing listens: the block check fails. */
class OfflineStartTest : AppTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtClosedPort() {
            // Port 0 lets the system pick a free port; use closes the socket again, so nothing
            // listens there afterwards.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("solvonia.api.url", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun `a failed block check starts the app as usual`() {
        val activity = launch().get()
        assertTrue(waitFor { screen(activity) is AuthFragment })
        // The test server records no operations, so the check never reached it.
        assertTrue(server.operations().isEmpty()) // the check never reached a server
    }
}
