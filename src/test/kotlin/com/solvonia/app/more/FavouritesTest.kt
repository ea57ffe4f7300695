/*
 * Checks the favourite films list as a logged-in user. The two films the server returns appear in
 * its order, each removal is sent to the server and drops the row, and once none are left the
 * empty layout shows. serverFavourites gives the server's stored favourites as text, so film ids
 * are matched together with their quotes and one id cannot match inside another.
 */
package com.solvonia.app.more

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesAdapter
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J51 favourite films, from the drawer. */
class FavouritesTest : AppTest() {

    /** Taps "remove" on the first card the list shows. */
    private fun removeFirst(list: RecyclerView) {
        // Always position 0: after the first removal the remaining film moves up, so calling this
        // twice removes both films.
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove).performClick()
    }

    @Test
    fun `J51 the server's favourites are listed, a removed one is gone from the list and the server, none left shows the empty state`() {
        val activity = launchLoggedIn()
        openFromDrawer<FavoriteMoviesFragment>(activity, R.id.nav_item_favorite)
        val list = activity.v(R.id.favoriteList) as RecyclerView
        val adapter = list.adapter as FavoriteMoviesAdapter
        assertTrue(waitFor { adapter.itemCount == 2 })
        assertEquals(listOf("Останній маяк", "Небесний острів"), adapter.getData().map { it.name })
        // The bound row shows the same first title as the adapter's data.
        assertEquals("Останній маяк", list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, activity.v(R.id.emptyLayout).visibility)

        removeFirst(list)
        assertTrue(waitFor { "removeMovieFromFavorites" in server.operations() })
        assertTrue(waitFor { adapter.getData().map { it.name } == listOf("Небесний острів") })
        // Film 102 is gone on the server while 105 is kept.
        assertTrue(waitFor { serverFavourites().let { "\"105\"" in it && "\"102\"" !in it } })

        removeFirst(list)
        assertTrue(waitFor { adapter.itemCount == 0 && activity.v(R.id.emptyLayout).visibility == View.VISIBLE })
        assertTrue(waitFor { !serverFavourites().contains("\"105\"") })
    }
}
