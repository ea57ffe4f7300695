/*
 * Tests the rules behind film details: the age check when a session is picked, grouping sessions
 * into show days, and taking a trailer's video id from a link. at parses "yyyy-MM-dd HH:mm" in the
 * default time zone. show builds a ShowTime whose id is that same text, so grouped results can be
 * compared by id.
 */
package com.solvonia.app.film

import com.solvonia.app.AppTest
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.presentation.activity.MovieTrailerActivity
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel.MovieUIModel
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsViewModel
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsViewModel.AgeStatus
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

class FilmRulesTest : AppTest() {

    private fun at(time: String) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time)!!

    private fun show(time: String) = ShowTime().apply { id = time; timeBegin = at(time) }

    @Test
    fun `J22 the age check asks to log in first, then weighs the film's limit against the user's age at the session's start`() {
        val activity = launch().get()
        val vm = Injector.presentationComponent().movieDetailsViewModel()
        // the screen's arguments (onCreate would also start loading the film)
        MovieDetailsViewModel::class.java.getDeclaredField("mArgs").apply { isAccessible = true }
            .set(vm, MovieDetailsViewModel.InitialArgs("m", false, false))
        fun check(limit: String?, session: String): Pair<AgeStatus, Int> {
            vm.mMovieUIModel.value = MovieUIModel(id = "m", ageLimit = limit)
            // selectShowTime is applied as a transformer to a single show; the first result's
            // first two parts are the status and the limit in years.
            return Observable.just(show(session)).compose(vm.selectShowTime()).blockingFirst().let { it.first to it.second }
        }
        // Before any login the status is NO_USER, with limit 0.
        assertEquals(AgeStatus.NO_USER to 0, check("16+", "2026-05-10 18:00"))

        logInFromStart(activity)
        val users = Injector.modelComponent().userDataModel()
        fun bornOn(day: String?) {
            // The stored user is copied out of Realm so it can be changed here and then saved
            // back.
            val user = users.getUser()!!.let { it.realm.copyFromRealm(it) }
            user.birthday = day?.let { at("$it 00:00") }
            users.saveUser(user)
        }
        bornOn(null)
        assertEquals(AgeStatus.OK to 0, check("0+", "2026-05-10 18:00"))
        // a film without a limit (the server's "-")
        assertEquals(AgeStatus.OK to 0, check(null, "2026-05-10 18:00"))
        // Without a birthday, a limited film asks and reports its limit of 16.
        assertEquals(AgeStatus.ASK to 16, check("16+", "2026-05-10 18:00"))
        bornOn("2010-05-11")
        // Born 2010-05-11, the user is 15 on 2026-05-10 and turns 16 the next day, so the 10:00
        // session on the 11th passes.
        assertEquals(AgeStatus.BLOCK to 16, check("16+", "2026-05-10 18:00"))
        assertEquals(AgeStatus.OK to 16, check("16+", "2026-05-11 10:00"))
        // A 12+ film is allowed for the same 15-year-old, and the reported limit is 12.
        assertEquals(AgeStatus.OK to 12, check("12+", "2026-05-10 18:00"))
        // the 18th birthday falls on the session day; and the day before it, in a leap year
        bornOn("2012-03-01")
        // Born 2012-03-01, the 18th birthday is 2030-03-01, the session day itself, so the result
        // is OK; born 2010-03-01, the session on 2028-02-29 is the day before turning 18, so it is
        // blocked.
        assertEquals(AgeStatus.OK to 18, check("18+", "2030-03-01 18:00"))
        bornOn("2010-03-01")
        assertEquals(AgeStatus.BLOCK to 18, check("18+", "2028-02-29 18:00"))
    }

    @Test
    fun `J15 sessions group by show day, which runs till 6 in the morning, in start order`() {
        val grouped = MovieDetailsViewModel.groupByDate(listOf(
            show("2026-05-11 06:30"), show("2026-05-10 23:30"), show("2026-05-11 01:30"), show("2026-05-10 10:00")
        ))!!
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        assertEquals(listOf("2026-05-10", "2026-05-11"), grouped.keys.map { day.format(it) })
        // The 01:30 session on the 11th joins the 10th's show day because the day runs until
        // 06:00, while 06:30 opens the 11th. Within each day, the out-of-order input comes back in
        // start order.
        assertEquals(listOf(listOf("2026-05-10 10:00", "2026-05-10 23:30", "2026-05-11 01:30"), listOf("2026-05-11 06:30")),
            grouped.values.map { list -> list.map { it.id } })
        // A null list gives null instead of an empty map.
        assertNull(MovieDetailsViewModel.groupByDate(null))
    }

    @Test
    fun `J16 the trailer's video id is the link's last path part`() {
        assertEquals("SandPlanet1", MovieTrailerActivity.videoIdFromUrl("https://youtu.be/SandPlanet1"))
        assertEquals("SandPlanet1", MovieTrailerActivity.videoIdFromUrl("https://www.youtube.com/embed/SandPlanet1?autoplay=1"))
        // A bare id with no link path gives null.
        assertNull(MovieTrailerActivity.videoIdFromUrl("SandPlanet1"))
    }
}
