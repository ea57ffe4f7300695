package com.solvonia.app.model

import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.repository.remote.ApiException
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.model.repository.remote.queries.HasBlockAppQL
import com.solvonia.app.model.repository.remote.queries.TicketQL
import com.solvonia.app.presentation.helper.ErrorAction
import com.solvonia.app.presentation.utlis.extensions.startOfDay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/** The model layer as the app's Dagger component joins it, against the server stand-in. */
class ModelTest : AppTest() {

    private val model get() = Injector.modelComponent()
    private fun string(id: Int) = model.resources().getString(id)

    @Test
    fun `a query builder's text goes to the server, and its answer is parsed through ApiModule's Gson`() {
        // The refund names its alias and variables after the transaction, so several can share a request.
        assertEquals(
            "mutation(\$authToken:AuthToken!,\$saleSource:SaleSource,\$transactionT7:ID!,\$seatIdsT7:[ID!]!)" +
                "{returnTicketsT7:returnTickets(authToken:\$authToken,saleSource:\$saleSource,transactionId:\$transactionT7,seatIds:\$seatIdsT7)}\n",
            TicketQL.refund("token", hashMapOf("T7" to arrayListOf("s1"))).query()
        )
        assertEquals(
            "query{updateBlock{blockAccess,header,btnHeader,btnLink,mainText}}\n",
            HasBlockAppQL.hasBlockApp().query()
        )
        val block = await(model.authDataModel().hasBlockApp())
        assertEquals("updateBlock", server.operations().last())
        assertEquals(false, block.blockAccess)
        assertEquals("Оновити", block.btnHeader)
        assertEquals("https://play.google.com/store/apps/details?id=com.solvonia.app", block.btnLink)
    }

    @Test
    fun `registration with the SMS code, then me, stores the token and the user`() {
        val auth = model.authDataModel()
        val phone = "380931234599"
        assertTrue(await(auth.sendSms(phone)))
        val code = server.lastSmsCode(phone)!!
        assertTrue(await(auth.verifyCode(phone, code)))

        assertTrue(await(auth.registration(AuthDataModel.RegistrationData(code, phone, "new@example.com", "Secret123"))))
        assertNotNull(auth.authToken())
        await(model.userDataModel().loadUser())
        val user = model.userDataModel().getUser()!!
        assertEquals("+$phone", user.phone)
        assertEquals("new@example.com", user.email)
        assertEquals(listOf("sendActivationSMS", "checkActivationSMSCode", "register", "me", "me"), server.operations().takeLast(5))
    }

    @Test
    fun `log-in with a wrong password fails as a wrong password, with the right one saves the user`() {
        val auth = model.authDataModel()
        val users = model.userDataModel()

        val wrong = awaitError(auth.login(DEMO_PHONE, "Wrong1234")) as ApiException
        assertEquals(string(R.string.error_login__wrong_password), wrong.message)
        assertEquals(401, wrong.code)
        assertEquals("Wrong password", wrong.graphQLErrors!![0].message)
        assertNull(auth.authToken())

        // As LoginViewModel joins them: log in, load the user with the token, save both.
        val token = await(auth.login(DEMO_PHONE, DEMO_PASSWORD))
        users.saveUser(await(users.getUser(token)))
        auth.setAuthToken(token)
        assertEquals(token, auth.authToken())
        assertEquals(5000, users.getUser()!!.bonuses)
    }

    @Test
    fun `the category feed is saved into DataStore and read back by dotted paths and text`() {
        val feed = model.feedDataModel()
        assertTrue(await(feed.queryCategoryFeed(FeedDataModel.FeedQueryParams("imax-kiev", null))))

        val all = feed.categorizedFeed()
        val names = all.mapNotNull { it.movie?.name }
        assertTrue(names.containsAll(listOf("Пісочна планета", "Пригоди панди", "Веселка емоцій")))
        // Tags are shared by films ("kids": 103 and 104) and upserted by their primary key.
        val tagIds = feed.tags().map { it.id }
        assertEquals(tagIds.distinct(), tagIds)
        assertTrue("kids" in tagIds)

        // A date filter keeps the items whose movie.id has a showtime that day: in five days
        // "Веселка емоцій" (104) has no show here any more (its IMAX shows run for three days).
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 5) }.time.startOfDay()
        val inFiveDays = feed.categorizedFeed(sinceDate = day, tillDate = day).mapNotNull { it.movie?.id }
        assertTrue("101" in inFiveDays)
        assertFalse("104" in inFiveDays)
        assertEquals(listOf("Пригоди панди"), feed.categorizedFeed(searchText = "ПАНД").mapNotNull { it.movie?.name })
    }

    @Test
    fun `a refund returns the seat on the server and drops it from the stored ticket`() {
        val auth = model.authDataModel()
        val token = await(auth.login(DEMO_PHONE, DEMO_PASSWORD))
        auth.setAuthToken(token)
        val tickets = model.ticketsDataModel()
        await(tickets.loadTickets(token, true))
        val ticket = tickets.getActualTickets().single()
        val txn = ticket.transactionId!!
        val seatIds = ticket.seats.map { it.seatId!! }
        assertEquals(2, seatIds.size)

        val refunded = seatIds.first()
        assertTrue(await(tickets.refund(token, hashMapOf(txn to arrayListOf(refunded)), txn, listOf(refunded), 0)))
        assertEquals(listOf(seatIds.last()), tickets.getTicket(txn)!!.seats.map { it.seatId })

        // The same seat again is no longer in the order on the server.
        val again = awaitError(tickets.refund(token, hashMapOf(txn to arrayListOf(refunded)), txn, listOf(refunded), 0))
        assertEquals(string(R.string.error_something_wrong), again.message)
        assertEquals(404, (again as ApiException).code)
    }

    @Test
    fun `ApiErrorHandlerImpl maps server errors, and a missing token to an auth error shown on top`() {
        val auth = model.authDataModel()
        auth.setAuthToken(await(auth.login(DEMO_PHONE, DEMO_PASSWORD)))
        // Without a mapper the server's own message stands, with its code.
        val unknown = awaitError(model.purchaseDataModel().transactionInfo("T-none").toObservable())
        assertEquals("Transaction not found", unknown.message)
        assertEquals(404, (unknown as ApiException).code)

        val shown = AtomicReference<ErrorAction>()
        model.errorConsumer().topErrors.subscribe { shown.set(it) }
        val expired = awaitError(model.userDataModel().getUser("no-such-token"))
        assertTrue(expired is AuthException)
        assertEquals(string(R.string.error_token), expired.message)
        assertEquals(403, (expired as AuthException).code)
        assertTrue(shown.get().error === expired && shown.get().showError)
    }
}

/** Subscribes and lets the app's threads and the main looper run until a value or an error. */
fun <T : Any> AppTest.await(source: Observable<T>): T = outcome(source).let { (v, e) -> e?.let { throw it }; v!! }

fun <T : Any> AppTest.await(source: Single<T>): T = await(source.toObservable())

fun AppTest.await(source: Completable) {
    await(source.andThen(Observable.just(Unit)))
}

fun AppTest.awaitError(source: Observable<*>): Throwable = outcome(source).second ?: throw AssertionError("no error")

private fun <T : Any> AppTest.outcome(source: Observable<T>): Pair<T?, Throwable?> {
    val value = AtomicReference<T>()
    val error = AtomicReference<Throwable>()
    val subscription = source.subscribe({ value.compareAndSet(null, it) }, { error.set(it) })
    assertTrue("no answer", waitFor(20_000) { value.get() != null || error.get() != null })
    subscription.dispose()
    return value.get() to error.get()
}
