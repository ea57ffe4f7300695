/*
 * This test checks the forced-update block: while the server reports the app as blocked, start-up
 * shows only the block screen. That screen stays after the time the intro would need, its button
 * opens the store page, and back closes the app. Once the block is lifted, the app starts at the
 * auth screen again.
 */
package com.solvonia.app.outside

import android.content.Intent
import android.widget.TextView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.auth.AuthFragment
import com.solvonia.app.presentation.scene.landing.BlockAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppBlockTest : AppTest() {

    @Test
    fun `a blocked app shows only the block screen, whose button opens the store, and unblocked it starts as usual`() {
        // The block is cleared in finally, so a failed assertion does not leave later launches
        // blocked.
        server.setAppBlocked(true)
        try {
            val activity = launch().get()
            assertTrue(screen(activity) is BlockAppFragment)
            // The block screen must be the only visible fragment, with nothing shown underneath
            // it.
            assertEquals(listOf(screen(activity)), activity.supportFragmentManager.fragments.filter { it.isVisible })
            assertEquals("Доступна нова версія", activity.findViewById<TextView>(R.id.header).text.toString())
            assertEquals("Ця версія застосунку більше не підтримується. Будь ласка, оновіть її.", activity.findViewById<TextView>(R.id.mainText).text.toString())
            val button = activity.findViewById<TextView>(R.id.linkButton)
            assertEquals("Оновити", button.text.toString())
            waitFor(3_000) { false } // the intro would have ended by now
            assertTrue(screen(activity) is BlockAppFragment)

            // Activities started during start-up are drained, so the next started activity is the
            // one from the button.
            while (shadowOf(activity).nextStartedActivity != null) Unit // the start-up's own (the notification permission)
            button.performClick()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.solvonia.app", store.dataString)
            activity.onBackPressed()
            // Back on the block screen finishes the activity instead of going to another screen.
            assertTrue(activity.isFinishing)
        } finally {
            server.setAppBlocked(false)
        }
        val activity = launch().get()
        assertTrue(waitFor { screen(activity) is AuthFragment })
    }
}
