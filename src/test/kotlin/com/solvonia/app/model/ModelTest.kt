/*
 * Exercises the model layer through the app's Dagger component. The feed model fetches a theater's
 * category feed, stores it and is queried back by a date range and by search text, and the API
 * error handler turns server replies into ApiException or AuthException and publishes auth errors.
 * The helpers at the end subscribe to an Rx source, wait for its first value or an error, dispose
 * the subscription and then return the value or rethrow the error, so the tests read like blocking
 * calls.
 */
package com.solvonia.app.model

import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.repository.remote.ApiException
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.presentation.helper.ErrorAction
import com.solvonia.app.presentation.utlis.extensions.startOfDay
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/** The model layer as the app's Dagger component joins it, against the server stand-in. */
class ModelTest : AppTest() {

    /**
     * A getter, so every use asks Injector for the component again instead of keeping one from
     * construction time.
     */
    private val model get() = Injector.modelComponent()
    private fun string(id: Int) = model.resources().getString(id)

    @Test
    fun `the category feed is saved into DataStore and read back by dotted paths and text`() {
        val feed = model.feedDataModel()
        // await returns the query's Boolean success flag, which has to be true before the stored
        // feed is read back.
        assertTrue(await(feed.queryCategoryFeed(FeedDataModel.FeedQueryParams("imax-kiev", null))))

        val all = feed.categorizedFeed()
        val names = all.mapNotNull { it.movie?.name }
        assertTrue(names.containsAll(listOf("Пісочна планета", "Пригоди панди", "Веселка емоцій")))
        // Tags are shared by films ("kids": 103 and 104) and upserted by their primary key.
        val tagIds = feed.tags().map { it.id }
        // A list equals its own distinct() only when no tag id occurs twice.
        assertEquals(tagIds.distinct(), tagIds)
        assertTrue("kids" in tagIds)

        // A date filter keeps the items whose movie.id has a showtime that day: in five days
        // "Веселка емоцій" (104) has no show here any more (its IMAX shows run for three days).
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 5) }.time.startOfDay()
        // The same day as both bounds selects that one day, starting from the startOfDay computed
        // above.
        val inFiveDays = feed.categorizedFeed(sinceDate = day, tillDate = day).mapNotNull { it.movie?.id }
        assertTrue("101" in inFiveDays)
        assertFalse("104" in inFiveDays)
        // The search matches part of the name regardless of case: the upper-case fragment still
        // finds exactly one film.
        assertEquals(listOf("Пригоди панди"), feed.categorizedFeed(searchText = "ПАНД").mapNotNull { it.movie?.name })
    }

    @Test
    fun `ApiErrorHandlerImpl maps server errors, and a missing token to an auth error shown on top`() {
        val auth = model.authDataModel()
        // A real token is stored first, so the failures below come from the server's answers and
        // not from a missing login.
        auth.setAuthToken(await(auth.login(DEMO_PHONE, DEMO_PASSWORD)))
        // Without a mapper the server's own message stands, with its code.
        val unknown = awaitError(model.purchaseDataModel().transactionInfo("T-none").toObservable())
        assertEquals("Transaction not found", unknown.message)
        assertEquals(404, (unknown as ApiException).code)

        val shown = AtomicReference<ErrorAction>()
        model.errorConsumer().topErrors.subscribe { shown.set(it) }
        // An unknown token gets a 403, which becomes an AuthException with the localized token
        // message and is also sent to topErrors with showError set.
        val expired = awaitError(model.userDataModel().getUser("no-such-token"))
        assertTrue(expired is AuthException)
        assertEquals(string(R.string.error_token), expired.message)
        assertEquals(403, (expired as AuthException).code)
        assertTrue(shown.get().error === expired && shown.get().showError)
    }
}

/** Subscribes and lets the app's threads and the main looper run until a value or an error. */
fun <T : Any> AppTest.await(source: Observable<T>): T = outcome(source).let { (v, e) -> e?.let { throw it }; v!! }

/**
 * A Single is turned into an Observable so both kinds share outcome's wait and disposal.
 */
fun <T : Any> AppTest.await(source: Single<T>): T = await(source.toObservable())

/**
 * Fails with AssertionError when the source gives a value instead of an error.
 */
fun AppTest.awaitError(source: Observable<*>): Throwable = outcome(source).second ?: throw AssertionError("no error")

private fun <T : Any> AppTest.outcome(source: Observable<T>): Pair<T?, Throwable?> {
    val value = AtomicReference<T>()
    val error = AtomicReference<Throwable>()
    // compareAndSet keeps only the first value, so later emissions during the wait do not change
    // the result; a later error replaces an earlier one.
    val subscription = source.subscribe({ value.compareAndSet(null, it) }, { error.set(it) })
    // Up to 20 seconds for either result; after that the test fails with "no answer".
    assertTrue("no answer", waitFor(20_000) { value.get() != null || error.get() != null })
    // Disposing stops sources that keep emitting from delivering after the test has moved on.
    subscription.dispose()
    return value.get() to error.get()
}
