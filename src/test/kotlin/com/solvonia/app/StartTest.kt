/*
 * Checks the whole start path once: the application is an App, the launcher intent names
 * RootActivity, and a first launch ends on AuthFragment.
 */
package com.solvonia.app

import com.solvonia.app.presentation.scene.auth.AuthFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {

    @Test
    fun `the launcher starts App and RootActivity, and a new user lands on onboarding`() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launcher.component!!.className.endsWith("RootActivity"))

        val activity = launch(launcher).get()
        // Waits up to the default 10 s.
        assertTrue(waitFor { screen(activity) is AuthFragment })
    }
}
