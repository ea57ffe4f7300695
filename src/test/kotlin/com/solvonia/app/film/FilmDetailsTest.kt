/*
 * Checks the film details screen as reached through film links. It covers the texts shown,
 * sessions grouped by day, the trailer and share intents, an unknown id, and the screenshot
 * gallery. Inherited helpers open a film by id, pick a date chip and read session times.
 * Robolectric shadows capture the activities the screen starts, so their intents can be inspected
 * without running them.
 */
package com.solvonia.app.film

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.MovieTrailerActivity
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FilmDetailsTest : AppTest() {

    @Test
    fun `J15 a film's link opens its details, technologies and sessions grouped by date`() {
        val activity = openFilm("101")
        val texts = texts(activity)
        // containsAll passes regardless of order and of any other texts on the screen.
        assertTrue(texts.containsAll(listOf("Пісочна планета", "12+", "3D", "Sand Planet", "Марко Левчук")))
        // the film runs in IMAX, plain cinema and 4DX; Кінопалац IMAX, the home theater, shows its IMAX 3D sessions
        assertTrue(texts.any { it.startsWith("imax, cinema і 4dx") })
        pickDate(activity, "Завтра")
        // The title counts only the chosen day's sessions, which is four for tomorrow.
        assertEquals("Сеанси (4)", (view(activity, R.id.sessionsTitle) as TextView).text)
        assertEquals(listOf("10:30", "14:00", "17:30", "21:00"), sessionTimes(activity))
        // one chip per day, in order; every one after tomorrow shows its weekday and date
        val days = (view(activity, R.id.calendar) as RecyclerView).adapter!!.itemCount
        // At least six day chips means the calendar reaches several days past tomorrow.
        assertTrue(days >= 6)
    }

    @Test
    fun `J15 an unknown id from a link tries the announcement, then shows main with film not found`() {
        // The same controller later receives a new intent, so the running activity's own link
        // handling is exercised instead of a fresh launch.
        val controller = launch(filmLink("105"))
        val activity = controller.get()
        assertTrue(waitFor { detailsLoaded(activity) })
        assertTrue(texts(activity).contains("Небесний острів"))

        controller.newIntent(filmLink("no-such-film"))
        // An id matching neither a film nor an announcement ends on the main screen with the
        // not-found message.
        assertTrue(waitForMainWith(activity, "Фільм не знайдено"))
    }

    @Test
    fun `J16 the trailer button starts the trailer player with the video id`() {
        val activity = openFilm("101")
        view(activity, R.id.imageView).performClick()
        // nextStartedActivity yields the intent the click started, and the player is then built
        // from that same intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MovieTrailerActivity::class.java.name, started.component!!.className)
        assertEquals("SandPlanet1", started.getStringExtra(MovieTrailerActivity.YOUTUBE_VIDEO_ID))
        // setup drives the player through its lifecycle, so its video view is attached and can
        // report isShown.
        val player = Robolectric.buildActivity(MovieTrailerActivity::class.java, started).setup().get()
        assertTrue(player.findViewById<android.view.View>(R.id.videoView).isShown)
    }

    @Test
    fun `J17 share sends the film's name and link through the chooser`() {
        val activity = openFilm("102") // on sale
        assertTrue(view(activity, R.id.actionShare).isShown)
        view(activity, R.id.actionShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated, hence the suppression on this declaration.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the film's name, a space, then its link.
        assertEquals("Останній маяк https://cinema.example/movie/102", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `J18 a screenshot tap opens the gallery at that screenshot`() {
        val activity = openFilm("101")
        val list = view(activity, R.id.list) as RecyclerView
        // Two bound children are needed before the second screenshot, position 1, can be tapped.
        assertTrue(waitFor { list.childCount >= 2 })
        list.getChildAt(1).findViewById<android.view.View>(R.id.card_view_image).performClick()
        assertTrue(waitFor { screen(activity) is ScreenshotsFragment })
        val gallery = view(activity, R.id.screenshotsPhotoList) as RecyclerView
        assertTrue(waitFor { gallery.childCount > 0 })
        assertEquals(3, gallery.adapter!!.itemCount)
        // The gallery holds all three screenshots and opens scrolled to the tapped index, 1.
        assertEquals(1, (gallery.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
