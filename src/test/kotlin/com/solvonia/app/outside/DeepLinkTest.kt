/*
 * These tests check the app's own link scheme. A movie link with a film id opens that film's
 * details after start-up, both at launch and when it arrives in onNewIntent. A link that names a
 * film parameter without a usable id shows the movie-not-found message. A link without any film
 * parameter leaves the current screen as it is.
 */
package com.solvonia.app.outside

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.film.waitForMainWith
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkTest : AppTest() {

    /**
     * Each link arrives as a plain VIEW intent, the way a browser or another app would send it.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun `a pkapp movie link opens that film's details after start-up`() {
        // Film 103 together with a theater, which the details show by the film's title.
        val activity = launch(link("pkapp://cinema.example/movie?movieId=103&theaterId=imax-kiev")).get()
        assertTrue(waitFor { screen(activity) is MovieDetailsFragment })
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.title)?.text?.toString() == "Пригоди панди" })
    }

    @Test
    fun `a malformed link ends in movie not found, also when it arrives in onNewIntent, and one without a film id is left alone`() {
        // The path is capitalised and movieId has no value, so no film can be read from the link.
        val controller = launch(link("pkapp://cinema.example/Movie?movieId"))
        val notFound = controller.get().getString(R.string.movie_details_movie_not_found)
        assertTrue(waitForMainWith(controller.get(), notFound))
        // The first activity is destroyed, so the next activity's messages go to it.
        controller.pause().stop().destroy() // its snackbar messages would go to it otherwise

        val running = launch()
        // The link arrives in a running activity through onNewIntent, not at launch.
        running.newIntent(link("pkapp://cinema.example/movie?movieId=101"))
        assertTrue(waitFor { screen(running.get()) is MovieDetailsFragment })
        assertTrue(waitFor { running.get().findViewById<TextView>(R.id.title)?.text?.toString() == "Пісочна планета" })
        // A theaterId with no value and no film id also ends in not found.
        running.newIntent(link("pkapp://cinema.example/movie?theaterId"))
        assertTrue(waitForMainWith(running.get(), notFound))
        running.newIntent(link("pkapp://cinema.example/movie?theaterId=imax-kiev"))
        // This is checked at once, without waiting, since the link leaves the drawer screen as it
        // was.
        assertTrue(screen(running.get()) is MainProfileDrawerFragment)
    }
}
