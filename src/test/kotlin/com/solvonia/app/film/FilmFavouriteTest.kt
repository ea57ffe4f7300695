/*
 * Verifies that favouriting an announcement from its details is recorded on the test server, marks
 * the button, and survives leaving and reopening the details. openAnnouncement finds the
 * announcement card by creating and binding adapter items directly. It then taps the card's front
 * layout and waits for the details to load. The test uses it twice, before and after returning to
 * the feed.
 */
package com.solvonia.app.film

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FilmFavouriteTest : AppTest() {

    /** Taps the feed's announcement card [name] (bound by the feed's own adapter) and waits for its details. */
    private fun openAnnouncement(activity: com.solvonia.app.presentation.activity.RootActivity, name: String) {
        val list = view(activity, R.id.movieRecyclerView) as RecyclerView
        // card is evaluated on every poll, so it returns null until the feed holds a card with
        // that name.
        fun card() = list.adapter!!.let { a ->
            (0 until a.itemCount).filter { a.getItemViewType(it) == R.layout.item_category_feed_announcement_card }
                .map { a.createViewHolder(list, a.getItemViewType(it)).also { h -> a.bindViewHolder(h, it) }.itemView }
                .firstOrNull { it.findViewById<TextView>(R.id.name).text == name }
        }
        assertTrue(waitFor { card() != null })
        card()!!.findViewById<android.view.View>(R.id.frontLayout).performClick()
        assertTrue(waitFor { detailsLoaded(activity) })
    }

    @Test
    fun `J19 an announcement favourited from its details is recorded on the server and shown as favourite`() {
        val activity = launch().get()
        logInFromStart(activity, "380671234567", "Ivan12345")
        // This is checked before any click, so the later match shows the click added the id.
        assertFalse(serverFavourites().contains("105"))
        openAnnouncement(activity, "Небесний острів")
        val favourite = view(activity, R.id.addFavoriteAction)
        assertEquals("Додати в обране", (view(activity, R.id.favoriteStatus) as TextView).text)
        assertFalse(favourite.isSelected)

        favourite.performClick()
        // The test waits until the operation has run, the progress bar is no longer visible and
        // the button is selected, so later checks don't race the request.
        assertTrue(waitFor { server.operations().contains("addMovieToFavorites") && view(activity, R.id.progressBar).visibility != android.view.View.VISIBLE && favourite.isSelected })
        // The id is matched with its quotes, so a longer id that merely contains 105 cannot pass.
        assertTrue(waitFor { serverFavourites().contains("\"105\"") })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { screen(activity) is MainProfileDrawerFragment })
        openAnnouncement(activity, "Небесний острів")
        // On reopening, the details show the in-favourites label and a selected button.
        assertTrue(waitFor { (view(activity, R.id.favoriteStatus) as TextView).text == "В обраному" && view(activity, R.id.addFavoriteAction).isSelected })
    }
}
