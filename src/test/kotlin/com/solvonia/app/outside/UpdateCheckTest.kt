/*
 * Checks what the app does when the Play in-app update check cannot run, and then when an
 * immediate update is cancelled. The update manager answers asynchronously, so one listener stores
 * its result or failure in an AtomicReference and the test polls until it is set. It then checks
 * three things: the app still reaches the auth screen, the activity is not finishing, and a
 * RESULT_CANCELED delivered for RootActivity.RC_IMMEDIATE_APP_UPDATE finishes the activity.
 */
package com.solvonia.app.outside

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.solvonia.app.AppTest
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.auth.AuthFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

class UpdateCheckTest : AppTest() {

    @Test
    fun `with no update the app goes on, and a cancelled immediate update closes it`() {
        val controller = launch()
        val activity = controller.get()
        val outcome = AtomicReference<String>()
        AppUpdateManagerFactory.create(activity).appUpdateInfo
            .addOnSuccessListener { outcome.set("availability ${it.updateAvailability()}") }
            .addOnFailureListener { outcome.set("failure $it") }
        // Here the served library answers that there is no Play Store (so no update).
        assertTrue(waitFor { outcome.get() != null })
        // The outcome string is also the assertion message, so a failed check shows the actual
        // availability code or exception text.
        assertTrue(outcome.get(), outcome.get().startsWith("failure") && "ERROR_PLAY_STORE_NOT_FOUND" in outcome.get())
        assertTrue(waitFor { screen(activity) is AuthFragment })
        assertFalse(activity.isFinishing)

        // callOnActivityResult delivers the result as if the update flow had returned to the
        // activity, so the app's own onActivityResult handling decides to finish.
        shadowOf(activity).callOnActivityResult(RootActivity.RC_IMMEDIATE_APP_UPDATE, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }
}
